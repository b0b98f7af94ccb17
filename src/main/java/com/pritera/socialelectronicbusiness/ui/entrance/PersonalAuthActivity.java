/*
 * Lets the user fill in a legal person's name, ID number and three ID photos, then submits them as
 * a personal shop-qualification form. On start it loads existing shop data from the server and
 * prefills the fields and photo slots, except when the incoming status type is 2. Tapping a photo
 * slot opens a camera/album bottom sheet. The chosen image is uploaded, and the returned URL is
 * stored in the presenter's map under that slot's ImageView. The submit button's enabled flag
 * combines the non-empty state of both text fields with a count of exactly three stored photos.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.EasyPermissionHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ShopData;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.ViewPersonalRightBtnBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.IdcardUtils;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资质
 */

public class PersonalAuthActivity extends StateFulActivity implements EasyPermissionHelper.OpenAlbumListener, EasyPermissionHelper.OpenCameraListener {
    private ActivityPersonalAuthBinding mBinding;
    private Presenter mPresenter;
    /**
     * Status type read from the "shopStatusType" extra (default 0): 1 switches the button to save
     * mode and shows the change hint, and 2 suppresses prefilling.
     */
    private int mType;
    /**
     * Latest result of the name/code non-empty check, kept here so photo add and delete paths can
     * recompute btnEnable without the text fields changing.
     */
    private boolean isEnable;
    /**
     * Photo slot last tapped in choosePic; uploadImage copies it when an upload starts, so the
     * upload result goes to the slot that was current at that moment.
     */
    private ImageView imageView;
    /**
     * Shared by both camera and album launches, so onActivityResult handles results from either
     * source the same way.
     */
    private int requestCode = 0x112;
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String initTitle() {
        return "个人资质申请";
    }

    @Override
    public View initContentView() {
        // mType is read before initView because initView branches on it to configure the button
        // and hint.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_personal_auth,null,false);
        mType = getIntent().getIntExtra("shopStatusType",0);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        permissionHelper.setOpenCameraListener(this);
        permissionHelper.setOpenAlbumListener(this);
        // The button layout is injected into the base activity's title area and bound to the same
        // presenter, so its click calls submitOrComplete.
        ViewPersonalRightBtnBinding btnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_personal_right_btn,null,false);
        mBaseBinding.addView.addView(btnBinding.getRoot());
        if (mType == 1){
            btnBinding.submitOrComplete.setText("保存");
            mBinding.changeHintDes.setVisibility(View.VISIBLE);
        }else{
            mBinding.changeHintDes.setVisibility(View.GONE);
        }
        mPresenter = new Presenter();
        btnBinding.setPresenter(mPresenter);
        mBinding.setPresenter(mPresenter);
        queryShopData();
    }

    private void queryShopData() {
        // Errors are swallowed, which leaves the form empty when the load fails.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().queryShopData(), new OnNextOnError<Response<ShopData>>() {
            @Override
            public void onNext(Response<ShopData> shopDataResponse) {
                ShopData data = shopDataResponse.result;
                // A null result or status type 2 leaves the form blank, so the user starts a fresh
                // application.
                if (data == null || mType == 2)return;
                mPresenter.idCardCode.set(data.idcard);
                mPresenter.idCardName.set(data.artificialPerson);
                if (!TextUtils.isEmpty(data.idcardPic)){
                    // Photo URLs arrive comma-joined in slot order, matching the format
                    // submitOrComplete sends. String.split drops trailing empty entries, so "a,b,"
                    // yields two items. "a,,c" yields three items, with the middle one skipped by
                    // the isEmpty check and slot 2 left empty.
                    String[] pics = data.idcardPic.split(",");
                    if (pics.length > 0 && !TextUtils.isEmpty(pics[0])){
                        SiBuImageLoader.displayImage(mBinding.idcardPic1,pics[0]);
                        mPresenter.images.put(mBinding.idcardPic1,pics[0]);
                        showDeleteImg(mBinding.idcardPic1);
                    }
                    if (pics.length > 1 && !TextUtils.isEmpty(pics[1])){
                        SiBuImageLoader.displayImage(mBinding.idcardPic2,pics[1]);
                        mPresenter.images.put(mBinding.idcardPic2,pics[1]);
                        showDeleteImg(mBinding.idcardPic2);
                    }
                    if (pics.length > 2 && !TextUtils.isEmpty(pics[2])){
                        SiBuImageLoader.displayImage(mBinding.idcardPic3,pics[2]);
                        mPresenter.images.put(mBinding.idcardPic3,pics[2]);
                        showDeleteImg(mBinding.idcardPic3);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * Relies on the slot layout: the ImageView sits at child 0 of a FrameLayout, with the delete
     * icon at child 1 and the hint label at child 2. This shows the icon and hides the label while
     * keeping its space.
     */
    private void showDeleteImg(ImageView imageView){
        FrameLayout frameLayout = (FrameLayout) imageView.getParent();
        frameLayout.getChildAt(1).setVisibility(View.VISIBLE);
        TextView textView = (TextView) frameLayout.getChildAt(2);
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a full-width dialog anchored at the screen bottom. Each choice dismisses the dialog
     * after handing off to the permission helper, which calls back into openCamera or openAlbum
     * because this activity was registered as its listener in initView.
     */
    private void showBottomSheetList() {
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preCamera(PersonalAuthActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(PersonalAuthActivity.this);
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
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    @Override
    public void openAlbum() {
        // Single-image selection with compression, so onActivityResult only ever needs the first
        // item of the result list.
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
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .minimumCompressSize(200)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under other request codes are passed to super and otherwise ignored. A cancelled
        // picker gives an empty or null list, and then no upload starts.
        if (this.requestCode == requestCode){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets the helper see the outcome of the permissions it requested from
        // preCamera and preStorage.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Holds the two-way bound form state and click handlers for both the main layout and the
     * injected button layout.
     */
    public class Presenter{
        public ObservableField<String> idCardName = new ObservableField<>();//法人姓名
        public ObservableField<String> idCardCode = new ObservableField<>();//法人身份证号码
        public ObservableBoolean btnEnable = new ObservableBoolean(false);
        /**
         * Maps each slot's ImageView to its uploaded URL. Its size is the count of filled slots,
         * which must be exactly 3 before btnEnable can turn true.
         */
        public ObservableMap<ImageView,String> images = new ObservableArrayMap<>();
        public Presenter(){
            // Emits once both fields have produced a value, and again on each later change. The
            // result is true only when both strings are non-empty.
            Observable.combineLatest(RxUtils.toObservable(idCardName), RxUtils.toObservable(idCardCode), new BiFunction<String, String, Boolean>() {
                @Override
                public Boolean apply(String s, String s2) throws Exception {
                    return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    isEnable = aBoolean;
                    // The photo count is read at emission time, so photo changes recompute the
                    // same expression themselves in deletePic and uploadImage.
                    btnEnable.set(isEnable && images.size() == 3);
                }
            });

        }

        public void submitOrComplete(View view){
            // The ID number is validated first. Then the photo slots are checked in order 1, 2, 3,
            // and only the first missing one is reported, using that slot's on-screen label in the
            // message.
            if (!IdcardUtils.validateCard(mPresenter.idCardCode.get())){
                Toast.makeText(PersonalAuthActivity.this,"你输入的身份证号码不合法",Toast.LENGTH_SHORT).show();
            }else {
                String idcardPic1 = mPresenter.images.get(mBinding.idcardPic1);
                if (TextUtils.isEmpty(idcardPic1)){
                    ToastUtil.show("请上传" + mBinding.idCardHint1.getText().toString());
                }else{
                    String idcardPic2 = mPresenter.images.get(mBinding.idcardPic2);
                    if (TextUtils.isEmpty(idcardPic2)){
                        ToastUtil.show("请上传" + mBinding.idCardHint2.getText().toString());
                    }else{
                        String idcardPic3 = mPresenter.images.get(mBinding.idcardPic3);
                        if (TextUtils.isEmpty(idcardPic3)){
                            ToastUtil.show("请上传" + mBinding.idCardHint3.getText().toString());
                        }else{
                            FormBody.Builder builder = new FormBody.Builder();
                            builder.add("artificialPerson",idCardName.get());
                            builder.add("idcard",idCardCode.get());
                            // The three URLs are comma-joined in slot order, the same format
                            // queryShopData splits when prefilling.
                            builder.add("idcardPic",idcardPic1+","+idcardPic2+","+idcardPic3);
                            builder.add("shopType","2");
                            mDisposables.add(RxUtils.rx(PersonalAuthActivity.this, DataManager.getInstance().getHttpHelper().saveShopData(builder.build()), new OnNextOnErrorNoMatch<Response<Object>>() {
                                @Override
                                public void onNext(Response<Object> objectResponse) {
                                    // Success navigates via SubmittedSuccessfullyActivity with the
                                    // value 2. Non-matching responses and errors have no handling
                                    // here.
                                    SubmittedSuccessfullyActivity.newInstance(2);
                                }

                                @Override
                                public void notMatch(Response<Object> objectResponse) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }));
                        }
                    }
                }
            }
        }

        public void choosePic(View view){
            // The tapped view must be one of the slot ImageViews, since it is cast and remembered
            // as the upload target.
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        public void deletePic(View view){
            // The delete icon's parent is the slot FrameLayout. Child 0 is the photo, so removing
            // it from the map by that key undoes the entry made by uploadImage or the prefill.
            FrameLayout layout = (FrameLayout) view.getParent();
            ImageView imageView = (ImageView) layout.getChildAt(0);
            images.remove(imageView);
            imageView.setImageDrawable(ContextCompat.getDrawable(PersonalAuthActivity.this,R.mipmap.ic_add_photo));
            ImageView deleteIcon = (ImageView) layout.getChildAt(1);
            deleteIcon.setVisibility(View.GONE);
            TextView textView = (TextView) layout.getChildAt(2);
            textView.setVisibility(View.VISIBLE);
            // Removing a photo drops the count below 3, so this always turns the button off.
            btnEnable.set(isEnable && images.size() == 3);

        }
        public void hintPic1(View view){
            showHintPic(R.mipmap.idcard_positive);
        }
        public void hintPic2(View view){
            showHintPic(R.mipmap.idcard_reverse);
        }
        public void hintPic3(View view){
            showHintPic(R.mipmap.hand_idcard);
        }
    }

    /**
     * Sends the local file as a multipart part named "file" with its own filename to the watermark
     * upload endpoint. The returned URL, not the local path, is what gets displayed and later
     * submitted.
     */
    public void uploadImage(String filePath){
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 创建MultipartBody.Part对象（用于发送文件）
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Captured now because the field can change if the user taps another slot before the
        // response arrives.
        final ImageView targetImageView = imageView;
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body,true), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                String result = response.result;
                SiBuImageLoader.displayImage(targetImageView,result);
                // Putting into a slot that already has a photo replaces its URL, so the count
                // stays the same instead of growing past 3.
                mPresenter.images.put(targetImageView,result);
                showDeleteImg(targetImageView);
                mPresenter.btnEnable.set(isEnable && mPresenter.images.size() == 3);
            }
        }));
    }

    private void showHintPic(int res) {
        // The custom layout is set after show() because AlertDialog installs its own content when
        // it is first shown, which would otherwise replace it. The uncoloured ColorDrawable makes
        // the window background transparent.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.hint_card_dialog);
        ImageView cardImg = window.findViewById(R.id.img);
        cardImg.setImageResource(res);
    }
}
