/*
 * Collects a legal person's name, ID number, ID type and three ID photos for an entry application,
 * then submits them as one form. On start it fetches the ID type list and the saved shop data.
 * When the server copy has no name, it falls back to a local JSON draft, and onDestroy writes that
 * draft back with the three photo URLs joined by commas. Photos come from the camera or album
 * through the permission helper, arrive in onActivityResult and are uploaded. The returned string
 * is kept in stringMap under the slot's ImageView. saveShopData reads stringMap and statusCode, so
 * a photo or type only counts once it is uploaded, restored or chosen.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.EasyPermissionHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.SavePackage;
import com.pritera.socialelectronicbusiness.data.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.data.model.ShopData;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopDataBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectStatusCodePop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalShopDataActivity extends StateFulActivity implements EasyPermissionHelper.OpenAlbumListener,
        EasyPermissionHelper.OpenCameraListener {

    /**
     * Request code given to both the camera and the album picker. onActivityResult only handles
     * results that carry it.
     */
    private int requestCode = 0X111;
    private ContentPersonalShopDataBinding mBinding;
    /**
     * Photo slot the user tapped last. uploadImage copies it when an upload starts.
     */
    private ImageView imageView;
    /**
     * Uploaded URL for each photo slot. A missing key or a null value means the slot is empty:
     * saveShopData rejects it and onDestroy stores an empty string.
     */
    private Map<ImageView, String> stringMap = new HashMap<>();
    /**
     * Chosen ID type, whose id is sent as cardType. It stays null until the user picks a type or
     * restored data carries a type name.
     */
    private StatusCode statusCode;
    /**
     * Type list from the server. It stays null until getDocumentType succeeds.
     */
    private ArrayList<StatusCode> statusCodes;

    @Override
    public String initTitle() {

        return "入驻申请";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_personal_shop_data, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding routes the layout's click handlers to this Presenter.
        mBinding.setPresenter(new Presenter());
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenCameraListener(this);
        // Loads the types early without showing the picker, so a later tap can use the cached
        // list.
        getDocumentType(false);
        queryShopData();

    }

    @SuppressWarnings("unchecked")
    private void queryShopData() {

        // Fills the form from the server data, or from the local draft when the server copy has no
        // name.
        mDisposables.add(RxUtils.rx(false, DataManager.getInstance().getHttpHelper().queryShopData(), new OnNextOnError<Response<ShopData>>() {
            @Override
            public void onNext(Response<ShopData> shopDataResponse) {
                ShopData data = shopDataResponse.result;
                // An empty name is taken to mean the server has nothing yet, so the draft is read.
                // If there is no draft either, the method returns and all views stay blank.
                if (TextUtils.isEmpty(data.artificialPerson)) {
                    String json = SPUtil.getString(PersonalShopDataActivity.this, ShopData.class.getName());
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    data = HttpModule.GSON.fromJson(json, new TypeToken<ShopData>() {
                    }.getType());
                }
                mBinding.artificialPerson.setText(data.artificialPerson);
                mBinding.idcard.setText(data.idcard);

                mBinding.IDType.setText(data.cardTypeName);
                // Restoring data that has a card type also sets the selected card type, so
                // selectCardType then opens the cached list instead of fetching it again.
                if (!TextUtils.isEmpty(data.cardTypeName)) {
                    statusCode = new StatusCode(data.cardType + "", data.cardTypeName);
                }
                if (!TextUtils.isEmpty(data.artificialPerson)) {
                    // Puts the cursor at the end of the restored name.
                    mBinding.artificialPerson.setSelection(data.artificialPerson.length());
                }
                if (!TextUtils.isEmpty(data.idcardPic)) {
                    // A limit of -1 keeps trailing empty parts, so ",url2," splits into "", "url2"
                    // and "", which is three parts. Each non-empty part fills its slot. Any count
                    // other than three leaves all photo slots untouched.
                    String[] idcardPics = data.idcardPic.split(",", -1);
                    if (idcardPics.length == 3) {
                        if (!TextUtils.isEmpty(idcardPics[0])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic1, idcardPics[0]);
                            showDeleteImg(mBinding.idcardPic1);
                            stringMap.put(mBinding.idcardPic1, idcardPics[0]);
                        }
                        if (!TextUtils.isEmpty(idcardPics[1])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic2, idcardPics[1]);
                            showDeleteImg(mBinding.idcardPic2);
                            stringMap.put(mBinding.idcardPic2, idcardPics[1]);
                        }
                        if (!TextUtils.isEmpty(idcardPics[2])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic3, idcardPics[2]);
                            showDeleteImg(mBinding.idcardPic3);
                            stringMap.put(mBinding.idcardPic3, idcardPics[2]);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the local draft is shown, as when the server holds nothing yet.
                Response<ShopData> none = new Response<>();
                none.result = new ShopData();
                onNext(none);
            }
        }));
    }

    private void showDeleteImg(ImageView imageView) {

        // Expects the image to sit in a FrameLayout whose second child is the delete icon.
        // deletePic and uploadImage rely on the same layout.
        FrameLayout frameLayout = (FrameLayout) imageView.getParent();
        View imageViewDelete = frameLayout.getChildAt(1);
        imageViewDelete.setVisibility(View.VISIBLE);
    }

    /**
     * 获取证件类型
     */
    @SuppressWarnings("unchecked")
    private void getDocumentType(final boolean isShow) {
        // Stores the type list and, when isShow is true, opens the picker anchored at IDType once
        // the list arrives. No-match and error responses are ignored, so statusCodes keeps its
        // previous value.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCardTypeEnum(), new OnNextOnErrorNoMatch<Response<ArrayList<StatusCode>>>() {
            @Override
            public void notMatch(Response<ArrayList<StatusCode>> statusCodeResponseList) {

            }

            @Override
            public void onNext(Response<ArrayList<StatusCode>> responseList) {

                PersonalShopDataActivity.this.statusCodes = responseList.result;
                if (isShow) {
                    showSelectPop("请选择证件类型", mBinding.IDType, statusCodes, mBinding.IDType);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }


    public class Presenter {
        public void storeInfo(View view) {
            // Closing the screen leads to onDestroy, which saves the current input as the draft.
            finish();
        }

        public void choosePic(View view) {
            // Remembers which slot was tapped, so the picked photo is uploaded for that slot.
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        public void deletePic(View view) {

            FrameLayout frameLayout = (FrameLayout) view.getParent();
            ImageView ivPic = (ImageView) frameLayout.getChildAt(0);
            // Storing null instead of removing the key has the same effect: saveShopData sees the
            // slot as empty and onDestroy writes "".
            stringMap.put(ivPic, null);
            ivPic.setImageDrawable(ContextCompat.getDrawable(PersonalShopDataActivity.this, R.mipmap.ic_add_photo));
            frameLayout.getChildAt(1).setVisibility(View.GONE);
        }

        public void nextStep(View view) {
            saveShopData();
        }

        public void selectCardType(View view) {
            // With no type chosen, the list is fetched again and shown when it arrives. Otherwise
            // the cached list is shown, and nothing opens if that cache is null or empty.
            if (statusCode == null) {
                getDocumentType(true);
            } else {
                showSelectPop("请选择证件类型", mBinding.IDType, statusCodes, view);
            }
        }
    }

    /**
     * Opens a bottom picker over the list, preselecting the entry whose text equals the field's
     * current trimmed text. A picked entry becomes statusCode and its text replaces the field's
     * text.
     */
    private void showSelectPop(String title, TextView textView, final List<StatusCode> list, View view) {

        if (list == null || list.size() <= 0) {
            return;
        }
        String beforContent = textView.getText().toString().trim();
        final SelectStatusCodePop dialogPop = new SelectStatusCodePop(this, list);
        dialogPop.setPopTitle(title);
        int size = list.size();
        // For example, if the field shows the text of entry 2, the picker starts at index 2. With
        // no match, the popup keeps its own default.
        for (int i = 0; i < size; i++) {
            if (beforContent.equals(list.get(i).text)) {
                dialogPop.setCurrentItem(i);
                break;
            }
        }
        dialogPop.showAtScreenBottom(view);
        dialogPop.setOnSelectListener(new SelectStatusCodePop.OnSelectedListener() {
            @Override
            public void onSelected(int selectedPosition) {
                // A negative position is ignored and the popup stays open.
                if (selectedPosition >= 0) {
                    statusCode = list.get(selectedPosition);
                    textView.setText(list.get(selectedPosition).text);
                    dialogPop.dismiss();
                }
            }
        });


    }

    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying 0X111 from the camera or album are handled. Other codes are left
        // to the superclass call above.
        if (this.requestCode == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // The picker is set to single selection, so only the first returned path is
                // uploaded.
                uploadImage(selectList.get(0).getPath());
            }
        }
    }

    public void uploadImage(String filePath) {

        File file = new File(filePath);
        // Sends the file as the multipart field "file" under its own name.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photoBody = MultipartBody.Part.createFormData("file", file.getName(), photo);

        // Copied now so that tapping another slot during the upload does not redirect this result.
        final ImageView targetImageView = imageView;
        mDisposables.add(RxUtils.rx(PersonalShopDataActivity.this, DataManager.getInstance()
                        .getHttpHelper().photoUploadWaterMark(photoBody, true),
                new OnNext<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {

                        String data = stringResponse.result;
                        // The response's result string is shown in the slot and stored as its
                        // value. Then the delete icon is revealed.
                        SiBuImageLoader.displayImage(targetImageView, data);
                        stringMap.put(targetImageView, data);
                        FrameLayout frameLayout = (FrameLayout) targetImageView.getParent();
                        ImageView imageViewDelete = (ImageView) frameLayout.getChildAt(1);
                        imageViewDelete.setVisibility(View.VISIBLE);
                    }
                }));
    }

    private void showBottomSheetList() {

        // Builds a full-width dialog pinned to the bottom of the screen, offering camera, album or
        // cancel.
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper was registered in onCreate as this activity's camera and album
                // listener. Each choice dismisses the sheet right after handing off.
                permissionHelper.preCamera(PersonalShopDataActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });

        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(PersonalShopDataActivity.this);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the helper can continue the camera or album request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void openCamera() {
        // The photo comes back in onActivityResult under requestCode.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    @Override
    public void openAlbum() {
        // Picks a single image from the gallery, with compression and no cropping. The result goes
        // through the same requestCode path as the camera.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true)//裁剪是否可旋转图片
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .forResult(requestCode);
    }


    /*保存*/
    public void saveShopData() {

        // Checks run in this order: type, name, ID number, then photos 1 to 3. The first failure
        // shows a message and stops with no request. The name and ID messages reuse the fields'
        // hints.
        if (statusCode == null) {
            Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
            return;

        }
        String artificialPerson = mBinding.artificialPerson.getText().toString().trim();
        if (TextUtils.isEmpty(artificialPerson)) {
            ToastUtil.show(mBinding.artificialPerson.getHint().toString());
            return;
        }
        String idcard = mBinding.idcard.getText().toString().trim();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.show(mBinding.idcard.getHint().toString());
            return;
        }

        String idcardPic1 = stringMap.get(mBinding.idcardPic1);
        if (TextUtils.isEmpty(idcardPic1)) {
            ToastUtil.show("请上传" + mBinding.idcardPic1Tip.getText().toString());
            return;

        }
        String idcardPic2 = stringMap.get(mBinding.idcardPic2);
        if (TextUtils.isEmpty(idcardPic2)) {
            ToastUtil.show("请上传" + mBinding.idcardPic2Tip.getText().toString());
            return;

        }
        String idcardPic3 = stringMap.get(mBinding.idcardPic3);
        if (TextUtils.isEmpty(idcardPic3)) {
            ToastUtil.show("请上传" + mBinding.idcardPic3Tip.getText().toString());
            return;

        }

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("artificialPerson", artificialPerson);
        builder.add("idcard", idcard);
        // Joins the URLs with commas, the same form that queryShopData splits.
        builder.add("idcardPic", idcardPic1 + "," + idcardPic2 + "," + idcardPic3);
        builder.add("cardType", statusCode.id);

        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().saveShopData(builder.build()),
                new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void notMatch(Response<Object> objectResponse) {

                    }

                    @Override
                    public void onNext(Response<Object> responseList) {

                        // On success, opens the result screen with 2 and removes the three cached
                        // entries, including the ShopData draft.
                        SubmittedSuccessfullyActivity.newInstance(2);
                        SPUtil.remove(PersonalShopDataActivity.this, SavePackage.class.getName());
                        SPUtil.remove(PersonalShopDataActivity.this, ShopBaseInfo.class.getName());
                        SPUtil.remove(PersonalShopDataActivity.this, ShopData.class.getName());

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the name, ID number and photo URLs as the local draft. The card type is not part
        // of it, so a restored draft leaves statusCode unset.
        ShopData nativeSave = new ShopData();
        nativeSave.artificialPerson = mBinding.artificialPerson.getText().toString().trim();
        nativeSave.idcard = mBinding.idcard.getText().toString().trim();
        String idcardOnePic = stringMap.get(mBinding.idcardPic1) == null ? "" : stringMap.get(mBinding.idcardPic1);
        String idcardTwoPic = stringMap.get(mBinding.idcardPic2) == null ? "" : stringMap.get(mBinding.idcardPic2);
        String idcardPic3 = stringMap.get(mBinding.idcardPic3) == null ? "" : stringMap.get(mBinding.idcardPic3);
        // Missing photos become empty strings, so the value always has three parts; if only the
        // second is uploaded it becomes ",url2,".
        nativeSave.idcardPic = idcardOnePic + "," + idcardTwoPic + "," + idcardPic3;
        SPUtil.putString(this, ShopData.class.getName(), HttpModule.GSON.toJson(nativeSave));
    }
}
