/*
 * Shows and edits a shop's single front-face picture and up to three environment pictures, loading
 * them from the server and saving them back. On create it queries the shop's base info, splits its
 * comma-joined environment URLs into a list, fills the slot-to-URL map and draws each slot. The
 * title button first switches the page into edit mode, then acts as save. Tapping a slot opens a
 * camera/album sheet; the picked file is uploaded and the returned URL is stored against the slot
 * that was tapped. Saving compares the slots with the loaded values and either finishes cancelled
 * or submits them, returning the new values as result extras on success.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.EasyPermissionHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityShopEnvironmentBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopEnvironmentActivity extends StateFulActivity implements EasyPermissionHelper.OpenAlbumListener, EasyPermissionHelper.OpenCameraListener {
    ActivityShopEnvironmentBinding mBinding;
    TitleRightBtnBinding mTitleBtnBinding;
    /**
     * Single request code shared by both the camera and the album picker; onActivityResult accepts
     * a result only when it matches this value.
     */
    private int requestCode = 273;
    /**
     * Slot most recently tapped in choosePic, read by uploadImage to decide which slot receives
     * the uploaded URL.
     */
    private ImageView imageView;
    /**
     * Current URL per slot ImageView, keyed by the four add views; a missing key or null value
     * means the slot is empty, and this map, not the displayed bitmap, is what gets saved.
     */
    private Map<ImageView, String> stringMap = new HashMap<>();
    /**
     * False shows pictures read-only with the title button acting as edit; true enables the slots
     * and makes the button save.
     */
    private boolean isEdit = false;
    /**
     * Face URL as loaded from the server, kept so save can tell whether the face slot changed.
     */
    private   String shopFace;
    /**
     * Environment URLs as loaded, in server order; null until a non-null base info arrives.
     */
    private  ArrayList<String> mListShopPic;
    private ShopBaseInfo shopBaseInfo;
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();

    @Override
    public String initTitle() {
        // The right-hand button starts labelled as edit; initView relabels it to save when the
        // shop has no pictures yet.
        mTitleBtnBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.title_right_btn, null, false);
        mTitleBtnBinding.btnSetting.setText("修改");
        mTitleBtnBinding.btnSetting.setTextColor(getResources().getColor(R.color.bg_btn_blue));
        addRightTitleView(mTitleBtnBinding);
        mTitleBtnBinding.btnSetting.setOnClickListener((v) -> {

            // The first tap only enters edit mode and returns, so nothing is submitted until a
            // second tap.
            if (!isEdit) {
                isEdit = true;
                mTitleBtnBinding.btnSetting.setText("保存");
                changeEditState(isEdit);
                return;
            }
            String tempShopFace = stringMap.get(mBinding.ivAdd1);
            boolean isChaged = false;
            // TextUtils.equals is null-safe, so a face that was empty before and is still empty
            // counts as unchanged.
            if (!TextUtils.equals(shopFace, tempShopFace)) {
                isChaged = true;
            }
            String shopEnv1 = stringMap.get(mBinding.ivAdd21);
            String shopEnv2 = stringMap.get(mBinding.ivAdd22);
            String shopEnv3 = stringMap.get(mBinding.ivAdd23);

            // Empty slots are skipped, so the list is compacted: with slots 1 and 3 filled and
            // slot 2 deleted it becomes [url1, url3].
            ArrayList<String> tempEnvironmentList = new ArrayList<>();
            if (!TextUtils.isEmpty(shopEnv1)) {
                tempEnvironmentList.add(shopEnv1);
            }

            if (!TextUtils.isEmpty(shopEnv2)) {
                tempEnvironmentList.add(shopEnv2);
            }
            if (!TextUtils.isEmpty(shopEnv3)) {
                tempEnvironmentList.add(shopEnv3);
            }

            // ArrayList.equals compares element by element in order, so moving a picture to
            // another slot position also counts as a change.
            if (!tempEnvironmentList.equals(mListShopPic)) {
                isChaged = true;
            }


            // With no change, the activity closes with RESULT_CANCELED and makes no request.
            if (!isChaged) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            // A deleted face is sent as an empty string rather than null.
            if (tempShopFace == null) {
                tempShopFace = "";
            }
            submitChange(tempShopFace, joinString(tempEnvironmentList, ","));
        });
        return "店铺环境";
    }

    /**
     * Joins with the separator between entries only, so ["a","b","c"] with "," gives "a,b,c", a
     * single entry gives just that entry, and an empty list gives "".
     */
    private String joinString(List<String> stringList, String joinChar) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            stringBuilder.append(stringList.get(i));
            if (i != stringList.size() - 1) {
                stringBuilder.append(joinChar);
            }

        }
        return stringBuilder.toString();
    }

    /**
     * Sends the face URL and the comma-joined environment URLs in one update request; the caller
     * passes only values already known to differ from what was loaded.
     */
    private void submitChange(final String shopFace, final String shopEnv) {
        // Disabled while the request is in flight so repeated taps cannot send duplicate updates;
        // every callback below re-enables it.
        mTitleBtnBinding.btnSetting.setEnabled(false);
        mDisposables.add(RxUtils.rx(DataManager.getInstance()
                .getHttpHelper().updateShopFaceAndEnvironment(shopFace, shopEnv), new OnNextOnErrorNoMatch<Response<Object>>() {

            @Override
            public void notMatch(Response<Object> objectResponse) {
                mTitleBtnBinding.btnSetting.setEnabled(true);
                ToastUtil.show(objectResponse.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                mTitleBtnBinding.btnSetting.setEnabled(true);
                ToastUtil.show(e.toString());
            }

            @Override
            public void onNext(Response<Object> objectResponse) {
                mTitleBtnBinding.btnSetting.setEnabled(true);
                // The server message is shown whatever the outcome; the activity only returns data
                // and finishes when success is set, otherwise it stays open for another try.
                ToastUtil.show(objectResponse.errorMsg);
                if (objectResponse.success) {
                    Intent intent = new Intent();
                    // Extras carry the same values that were submitted, so the caller can refresh
                    // without reloading.
                    intent.putExtra("picEnvironment", shopEnv);
                    intent.putExtra("shopFace", shopFace);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }));
    }

    /**
     * Applies the mode to all four add views and their delete buttons.
     */
    private void changeEditState(boolean isEdit) {
        mBinding.ivAdd1.setEnabled(isEdit);
        mBinding.ivDel1.setEnabled(isEdit);

        mBinding.ivAdd21.setEnabled(isEdit);
        mBinding.ivAdd22.setEnabled(isEdit);
        mBinding.ivAdd23.setEnabled(isEdit);

        mBinding.ivDel21.setEnabled(isEdit);
        mBinding.ivDel22.setEnabled(isEdit);
        mBinding.ivDel23.setEnabled(isEdit);
        if (isEdit) {
            // In edit mode a delete button appears only over a slot that holds a URL; empty slots
            // keep it hidden but still take up its space.
            mBinding.ivDel1.setVisibility(TextUtils.isEmpty(stringMap.get(mBinding.ivAdd1)) ? View.INVISIBLE : View.VISIBLE);
            mBinding.ivDel21.setVisibility(TextUtils.isEmpty(stringMap.get(mBinding.ivAdd21)) ? View.INVISIBLE : View.VISIBLE);
            mBinding.ivDel22.setVisibility(TextUtils.isEmpty(stringMap.get(mBinding.ivAdd22)) ? View.INVISIBLE : View.VISIBLE);
            mBinding.ivDel23.setVisibility(TextUtils.isEmpty(stringMap.get(mBinding.ivAdd23)) ? View.INVISIBLE : View.VISIBLE);

        } else {
            mBinding.ivDel1.setVisibility(View.INVISIBLE);
            mBinding.ivDel21.setVisibility(View.INVISIBLE);
            mBinding.ivDel22.setVisibility(View.INVISIBLE);
            mBinding.ivDel23.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_shop_environment, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding must already be inflated here, since it is dereferenced right after
        // super.onCreate; loading then starts immediately.
        mBinding.setViewModel(new ShopEnvironmentViewModel());
        loadBaseInfo();

    }

    /**
     * Runs once base info has arrived; it copies loaded URLs into slots and registers the
     * permission callbacks, so slot-driven picking depends on this having run.
     */
    private void initView() {
        // Stays true only when both the face and the environment list are empty, in which case the
        // page opens straight in edit mode.
        boolean changeEdit = true;
        if (!TextUtils.isEmpty(shopFace)) {
            stringMap.put(mBinding.ivAdd1, shopFace);
            changeEdit = false;

        }
        if (mListShopPic != null && !mListShopPic.isEmpty()) {
            changeEdit = false;
            // Fills environment slots in order from the first; for example a two-entry list fills
            // slots 1 and 2 and leaves slot 3 on the add icon.
            switch (mListShopPic.size()) {
                case 1:
                    stringMap.put(mBinding.ivAdd21, mListShopPic.get(0));
                    break;
                case 2:
                    stringMap.put(mBinding.ivAdd21, mListShopPic.get(0));
                    stringMap.put(mBinding.ivAdd22, mListShopPic.get(1));
                    break;
                case 3:
                    stringMap.put(mBinding.ivAdd21, mListShopPic.get(0));
                    stringMap.put(mBinding.ivAdd22, mListShopPic.get(1));
                    stringMap.put(mBinding.ivAdd23, mListShopPic.get(2));
                default:
                    break;
            }
        }
        if (changeEdit) {
            mTitleBtnBinding.btnSetting.setText("保存");
            isEdit = true;
        }
        changeEditState(isEdit);
        // A null URL draws the add-photo icon, since it is both the placeholder and the error
        // image passed to Glide.
        updateImageView(stringMap.get(mBinding.ivAdd1), mBinding.ivAdd1, mBinding.ivDel1);
        updateImageView(stringMap.get(mBinding.ivAdd21), mBinding.ivAdd21, mBinding.ivDel21);
        updateImageView(stringMap.get(mBinding.ivAdd22), mBinding.ivAdd22, mBinding.ivDel22);
        updateImageView(stringMap.get(mBinding.ivAdd23), mBinding.ivAdd23, mBinding.ivDel23);
        // Registers this activity as the listener the helper uses for album and camera.
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenCameraListener(this);

    }

    private void loadBaseInfo() {
        // Tied to this activity through RxUtils; a failure, or a response reported through
        // notMatch, switches the page to the retry state via error().
        RxUtils.rx(this, DataManager.getInstance().getHttpHelper().queryShopBaseInfo(), new OnNextOnErrorNoMatch<Response<ShopBaseInfo>>() {

            @Override
            public void notMatch(Response<ShopBaseInfo> shopBaseInfoResponse) {
                ToastUtil.show(shopBaseInfoResponse.errorMsg);
                ShopEnvironmentActivity.this.error();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
                ShopEnvironmentActivity.this.error();
            }

            @Override
            public void onNext(Response<ShopBaseInfo> shopBaseInfoResponse) {
                if (shopBaseInfoResponse.success) {
                    shopBaseInfo = shopBaseInfoResponse.result;
                    if (shopBaseInfo != null) {
                        shopFace = shopBaseInfo.shopFace;
                        String shopEnv = shopBaseInfo.shopEnv;
                        // A fresh list is made on every load, so a retry does not append to a
                        // previous result.
                        mListShopPic = new ArrayList<>();
                        if (!TextUtils.isEmpty(shopEnv)) {
                            // Split on commas: "u1,u2" gives [u1, u2]; an empty or null value
                            // leaves the list empty.
                            String[] images = shopEnv.split(",");
                            for (String s : images) {
                                mListShopPic.add(s);
                            }
                        }

                    }
                    initView();
                }
            }
        });
    }

    @Override
    public void error() {
        // 数据返回失败时,再次发请求显示加载中
        mBaseBinding.stateful.showError("点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is shown again before reloading so the page leaves the error state
                // during the retry.
                mBaseBinding.stateful.showContent();
                loadBaseInfo();
            }
        });
    }

    /**
     * Bound to the layout through setViewModel in onCreate; its methods are the click handlers for
     * the slots, delete buttons and hint links.
     */
    public class ShopEnvironmentViewModel {
        public void choosePic(View v) {
            // Remembers which slot was tapped. The upload result from the camera or album is later
            // written into the slot that was current when that upload started.
            imageView = (ImageView) v;
            showBottomSheetList();
        }

        /**
         * Relies on the layout keeping each slot's image as child 0 of the delete button's
         * FrameLayout parent.
         */
        public void deletePic(View v) {
            FrameLayout frameLayout = (FrameLayout) v.getParent();
            ImageView imageView = (ImageView) frameLayout.getChildAt(0);
            // Null is stored instead of removing the key; both count as empty when saving and when
            // showing delete buttons.
            stringMap.put(imageView, null);
            imageView.setImageDrawable(ContextCompat.getDrawable(ShopEnvironmentActivity.this, R.mipmap.ic_add_photo));
            v.setVisibility(View.INVISIBLE);
        }

        public void showShopFace(View v) {
            showHintPic(R.mipmap.shop_face_hint);
        }

        public void showShopEnvironment(View v) {
            showHintPic(R.mipmap.shop_environment_hint);
        }
    }

    /**
     * The custom layout is set after show(), because AlertDialog installs its own content when
     * first shown and would replace content set earlier.
     */
    private void showHintPic(int resId) {
        AlertDialog alertDialog = new AlertDialog.Builder(ShopEnvironmentActivity.this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_card_dialog);
        ImageView imageView = (ImageView) window.findViewById(R.id.img);
        imageView.setImageResource(resId);
    }

    /**
     * Loads as a bitmap with centre crop and assigns it to the slot directly through setResource.
     */
    public void updateImageView(String url, final ImageView toImg, final ImageView deleteImg) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_add_photo).error(R.mipmap.ic_add_photo).centerCrop())
                .into(new ImageViewTarget<Bitmap>(toImg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        toImg.setImageBitmap(resource);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                    }
                });
    }

    /**
     * A fresh dialog and binding are built each time, styled full width at the bottom of the
     * screen; every option dismisses it.
     */
    private void showBottomSheetList() {
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(ShopEnvironmentActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the helper for the camera permission first instead of opening the camera
                // directly.
                permissionHelper.preCamera(ShopEnvironmentActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(ShopEnvironmentActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void openCamera() {
        // Uses the same request code as the album, so the result handler cannot tell the two
        // sources apart and treats both alike.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);

    }

    @Override
    public void openAlbum() {
        // Single selection mode means at most one item is expected back, which onActivityResult
        // relies on by taking only the first entry.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (ShopEnvironmentActivity.this.requestCode == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() <= 0) {
                return;
            }
            // Only the local path of the first item is used; its upload fills whichever slot was
            // tapped last.
            uploadImage(selectList.get(0).getPath());

        }
    }

    /**
     * Wraps the file as a multipart part named "file" and uploads it through the watermark
     * endpoint, passing true.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Snapshot of the tapped slot, so the response lands in the slot chosen for this upload
        // even if another slot is tapped before it returns.
        final ImageView targetImageView = imageView;
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body,true), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                String url = response.result;
                SiBuImageLoader.displayImage(targetImageView, url);
                // Recording the URL in the map is what makes the new picture part of the next
                // save.
                stringMap.put(targetImageView, url);
                FrameLayout frameLayout = (FrameLayout) targetImageView.getParent();
                // Relies on the delete button being child 1 of the slot's FrameLayout, beside the
                // image at child 0.
                ImageView del = (ImageView) frameLayout.getChildAt(1);
                del.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the helper so it can continue to openCamera or openAlbum once the
        // permission outcome is known.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
