/*
 * Lets the user fill one storefront photo slot or three interior photo slots, uploads each chosen
 * image, and hands the resulting URLs back to the caller. newIntent packs the existing URL list
 * and a flag (1 or 2). onCreate reads them, and initView seeds stringMap and the slot images from
 * that list. A tap on a slot stores it in imageView and opens a camera/album sheet. The chosen
 * file then goes through permissionHelper, PictureSelector and onActivityResult into uploadImage,
 * which records the returned URL in stringMap for that slot. The save button rebuilds the list
 * from stringMap and finishes with the flag as result code.
 */
package com.pritera.socialelectronicbusiness.ui.entrance.openingshop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityUploadShopPicBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传的店铺图片(店铺门面,店内环境)
 */

public class UploadShopPicActivity extends StateFulActivity implements EasyPermissionHelper.OpenAlbumListener,
        EasyPermissionHelper.OpenCameraListener {

    private ActivityUploadShopPicBinding mBinding;
    /**
     * Holds the list received from the caller and is reused as the returned list: the save handler
     * clears it and refills it from stringMap.
     */
    private ArrayList<String> mListShopPic;
    /**
     * 1 selects the single storefront slot and 2 the three interior slots; any other value gives
     * an empty title and configures no slots. It is also passed to setResult as the result code.
     */
    private int mFromBtnFlag;

    /**
     * Slot most recently tapped in choosePic; uploadImage reads it when the upload starts.
     */
    private ImageView imageView;

    /**
     * One request code shared by the camera and gallery pickers; onActivityResult handles only
     * results carrying it.
     */
    private int requestCode = 273;

    /**
     * Maps each slot ImageView to its uploaded image URL; a missing key or null value means the
     * slot is empty, which the save handler skips via TextUtils.isEmpty.
     */
    private Map<ImageView, String> stringMap = new HashMap<>();

    //图像选择相关
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();

    TitleRightBtnBinding mTitleBtnBinding;

    /**
     * The extra keys used here must match the ones read back in getExtraData.
     */
    public static Intent newIntent(Context context, ArrayList<String> listShopPic, int fromBtnFlag) {

        Intent intent = new Intent(context, UploadShopPicActivity.class);
        intent.putStringArrayListExtra(Intent.EXTRA_RETURN_RESULT, listShopPic);
        intent.putExtra("fromBtnFlag", fromBtnFlag);

        return intent;
    }

    @Override
    public String initTitle() {

        String title = "";

        switch (mFromBtnFlag) {
            case 1:
                title = "店铺门面";
                break;

            case 2:
                title = "店内环境";
                break;
            default:
                break;
        }

        // Builds the title bar's right-hand save button; its click handler below turns the slot
        // map into the returned list.
        mTitleBtnBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.title_right_btn, null, false);

        mTitleBtnBinding.btnSetting.setText("保存");

        mTitleBtnBinding.btnSetting.setTextColor(getResources().getColor(R.color.bg_btn_blue));

        //添加标题栏右边的按钮
        addRightTitleView(mTitleBtnBinding);

        mTitleBtnBinding.btnSetting.setOnClickListener(view -> {

            Log.e("8", "点击完成按钮");

            //添加之前清空原来的图片地址集合
            mListShopPic.clear();

            //返回图片地址给申请入驻页面
            switch (mFromBtnFlag) {

                // Storefront mode reads only the first slot, so at most one URL is returned.
                case 1:
                    {
                        String shopFace = stringMap.get(mBinding.uploadShopPicIvAddPic1);
                        if (!TextUtils.isEmpty(shopFace)) {
                            mListShopPic.add(shopFace);
                        }
                    }
                    break;

                case 2:
                    {
                        //店内环境(3张图片)

                        String shopEnv1 = stringMap.get(mBinding.uploadShopPicIvAddPic1);
                        // Slots are read in order 1, 2, 3 and empty ones are dropped. With slots 1
                        // and 3 filled the result is [url1, url3], which initView would later
                        // place into slots 1 and 2.
                        String shopEnv2 = stringMap.get(mBinding.uploadShopPicIvAddPic2);
                        String shopEnv3 = stringMap.get(mBinding.uploadShopPicIvAddPic3);
                        if (!TextUtils.isEmpty(shopEnv1)) {
                            mListShopPic.add(shopEnv1);
                        }
                        if (!TextUtils.isEmpty(shopEnv2)) {
                            mListShopPic.add(shopEnv2);
                        }
                        if (!TextUtils.isEmpty(shopEnv3)) {
                            mListShopPic.add(shopEnv3);
                        }
                        if (mListShopPic.size()==0){
                        }
                    }
                    break;

                default:
                    break;
            }

            // The result code is the flag (1 or 2), so the caller can tell which picture set came
            // back; the list may be empty.
            setResult(mFromBtnFlag, new Intent().putStringArrayListExtra(Intent.EXTRA_RETURN_RESULT, mListShopPic));

            finish();
        });

        return title;
    }

    @Override
    public View initContentView() {

        // The inflated binding is kept in mBinding, which onCreate uses right after
        // super.onCreate, so this inflation must already have happened by then.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_upload_shop_pic, null, false);

        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so mFromBtnFlag and mListShopPic are set before the
        // superclass starts. initTitle depends on the flag.
        getExtraData();

        super.onCreate(savedInstanceState);

        // The layout calls Presenter.choosePic and deletePic through this binding variable.
        mBinding.setPresenter(new Presenter());

        //添加权限帮助类的监听器
        permissionHelper.setOpenCameraListener(this);
        // The helper reports granted camera or storage access back through these listeners, which
        // lead to openCamera and openAlbum here.
        permissionHelper.setOpenAlbumListener(this);

        initView();
    }

    /**
     * 获取上个页面传的值
     */
    private void getExtraData() {
        // Defaults to 0 when the extra is absent, which matches neither mode.
        mFromBtnFlag = getIntent().getIntExtra("fromBtnFlag", 0);
        // May be null if the caller supplied no list; initView checks for that before reading it.
        mListShopPic = getIntent().getStringArrayListExtra(Intent.EXTRA_RETURN_RESULT);
    }

    /**
     * Sets the text for the chosen mode, maps any incoming URLs onto slots, then shows the slots
     * the mode uses.
     */
    private void initView() {

        // 点击的图标不同,页面详情就不同
        switch (mFromBtnFlag) {
            case 1:
                mBinding.uploadShopPicPicNoTv.setText("（需上传1张图片）");
                mBinding.uploadShopPicPicInfoTv.setText("需露出实体店的完整店名,上传照片以作审核之用，公司不作商业用途.");
                mBinding.uploadShopPicSimplePicInfoTv.setText("店铺门面照片需完整显示店铺招牌信息");
                mBinding.uploadShopPicIvSamplePic.setImageResource(R.mipmap.shop_face_hint);
                break;

            case 2:
                mBinding.uploadShopPicPicNoTv.setText("（需上传3张图片）");
                mBinding.uploadShopPicPicInfoTv.setText("需露出实体店的店内环境,上传照片以作审核之用，公司不作商业用途.");
                mBinding.uploadShopPicSimplePicInfoTv.setVisibility(View.INVISIBLE);
                mBinding.uploadShopPicIvSamplePic.setImageResource(R.mipmap.shop_environment_hint);
                break;

            default:
                break;
        }

        /*====================================加载网络的图片========================================*/
        if (mListShopPic != null && !mListShopPic.isEmpty()) {

            //添加图片路径
            switch (mFromBtnFlag) {

                // Storefront mode takes only the first URL, whatever the list size.
                case 1:
                    stringMap.put(mBinding.uploadShopPicIvAddPic1, mListShopPic.get(0));
                    break;

                case 2:
                    // Interior URLs are assigned by list size. Sizes 1 to 3 fill slots in order;
                    // any larger list hits default and seeds no slot at all.
                    switch (mListShopPic.size()) {

                        case 1:
                            stringMap.put(mBinding.uploadShopPicIvAddPic1, mListShopPic.get(0));
                            break;

                        case 2:
                            stringMap.put(mBinding.uploadShopPicIvAddPic1, mListShopPic.get(0));
                            stringMap.put(mBinding.uploadShopPicIvAddPic2, mListShopPic.get(1));
                            break;

                        case 3:
                            stringMap.put(mBinding.uploadShopPicIvAddPic1, mListShopPic.get(0));
                            stringMap.put(mBinding.uploadShopPicIvAddPic2, mListShopPic.get(1));
                            stringMap.put(mBinding.uploadShopPicIvAddPic3, mListShopPic.get(2));
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }

        //根据点击,区分显示不同数量的上传图片
        switch (mFromBtnFlag) {
            case 1:
                // Storefront mode uses only the first slot, so the second and third frames are
                // removed from the layout.
                mBinding.uploadShopPicFrameLayoutPic2.setVisibility(View.GONE);
                mBinding.uploadShopPicFrameLayoutPic3.setVisibility(View.GONE);

                // A slot with no URL passes null here, so the slot keeps the add-photo image.
                updateImageView(stringMap.get(mBinding.uploadShopPicIvAddPic1), mBinding.uploadShopPicIvAddPic1, mBinding.uploadShopPicIvDeletePic1);

                break;

            case 2:
                updateImageView(stringMap.get(mBinding.uploadShopPicIvAddPic1), mBinding.uploadShopPicIvAddPic1, mBinding.uploadShopPicIvDeletePic1);
                updateImageView(stringMap.get(mBinding.uploadShopPicIvAddPic2), mBinding.uploadShopPicIvAddPic2, mBinding.uploadShopPicIvDeletePic2);
                updateImageView(stringMap.get(mBinding.uploadShopPicIvAddPic3), mBinding.uploadShopPicIvAddPic3, mBinding.uploadShopPicIvDeletePic3);
                break;

            default:
                break;
        }


    }


    /**
     * Loads url into toImg as a centre-cropped bitmap. The add-photo image serves as both
     * placeholder and error image. deleteImg is made visible only when a bitmap actually arrives,
     * so a null or failed URL leaves it as it was.
     */
    public void updateImageView(String url, ImageView toImg, ImageView deleteImg) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_add_photo)
                        .error(R.mipmap.ic_add_photo)
                        .centerCrop()
                )
                .into(new ImageViewTarget<Bitmap>(toImg) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        deleteImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        toImg.setImageBitmap(resource);
                    }
                });

    }


    /**
     * 点击选择图像的时候,弹出底部dialog
     */
    private void showBottomSheetList() {
        // Bottom dialog offering camera, album or cancel. Each button dismisses it after acting.
        final BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        // 设置点击的相机
        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the permission helper instead of opening the camera directly;
                // openCamera is reached through the listener set in onCreate.
                permissionHelper.preCamera(UploadShopPicActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });

        // 设置点击的相册
        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(UploadShopPicActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });
        // 设置点击的取消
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
        // Forwards permission answers to the helper so it can continue to openCamera or openAlbum
        // once the user responds.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 打开相机
     */
    @Override
    public void openCamera() {
        // Camera capture uses the same requestCode as the gallery, so both end in the same
        // onActivityResult branch.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    /**
     * 打开相册
     */
    @Override
    public void openAlbum() {

        // Gallery in single-selection mode with compression on; only one image comes back per
        // pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(200)// 小于200kb 的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(requestCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode for the stored 273.
        if (this.requestCode == requestCode) {
            // Only the first selected item is uploaded, matching the single-selection picker.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String pictureSelectorPath = selectList.get(0).getPath();
                uploadImage(pictureSelectorPath);
            }
        }
    }

    /**
     * @param filePath 上传图片
     */
    public void uploadImage(String filePath) {
        // Sends the file as a multipart part named "file".
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "file", file.getName(), requestFile);
        // Captures the tapped slot now, so tapping a different slot while this upload is pending
        // does not move its result there.
        final ImageView targetImageView = imageView;
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body, true),
                new OnNext<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // result is the URL returned by the server. It is displayed in the slot
                        // and stored in stringMap so the save button will return it. The slot's
                        // FrameLayout must hold the image at child 0 and its delete icon at child
                        // 1.
                        String result = response.result;
                        SiBuImageLoader.displayImage(targetImageView, result);
                        stringMap.put(targetImageView, result);
                        ((FrameLayout) targetImageView.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
                    }
                }));
    }


    /**
     * Click handlers bound from the layout; they share the activity's imageView field and
     * stringMap.
     */
    public class Presenter {

        public void choosePic(View view) {
            // The tapped view must be a slot ImageView; it becomes the target of the next upload.
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        /**
         * Called from a delete icon whose parent FrameLayout holds the slot image at child 0.
         * Storing null marks the slot empty, so the save handler leaves it out, and the delete
         * icon at child 1 is hidden again.
         */
        public void deletePic(View view) {
            FrameLayout frameLayout = (FrameLayout) view.getParent();
            ImageView imageView = (ImageView) frameLayout.getChildAt(0);
            stringMap.put(imageView, null);
            imageView.setImageDrawable(ContextCompat.getDrawable(UploadShopPicActivity.this, R.mipmap.ic_add_photo));
            frameLayout.getChildAt(1).setVisibility(View.GONE);
        }

    }

}
