/*
 * Collects a person's ID-card name, ID number and three ID-card photos for the host shop screen,
 * first filling them from the server's saved shop data. A photo slot is picked through the
 * presenter's choosePic, which remembers the tapped slot and opens a camera/album sheet. The
 * permission helper then calls openCamera or openAlbum, the picker result arrives in
 * onActivityResult, and uploadImage sends the file and stores the returned URL for that slot. The
 * imageView, isEnable and Presenter.images state is shared across these steps. The host activity's
 * right button follows btnEnable, which is true only when both text fields are non-empty and the
 * map holds three photos.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.EasyPermissionHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ShopData;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.FragmentPersonalAuthBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.ui.manage.ShopInfoActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the permission helper's album and camera listener, so the helper calls back into
 * openAlbum or openCamera once access is granted.
 */
public class PersonalAuthFragment extends BaseFragment implements
        EasyPermissionHelper.OpenAlbumListener,
        EasyPermissionHelper.OpenCameraListener {
    /**
     * The cast in onCreateView means this fragment can only be hosted by ShopInfoActivity; any
     * other host throws ClassCastException.
     */
    private ShopInfoActivity mActivity;
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();
    private FragmentPersonalAuthBinding mBinding;
    public Presenter mPresenter;
    private ImageView imageView;
    /**
     * True only while both the ID name and ID number are non-empty, as set by the presenter's
     * combineLatest subscriber; it is one of the two conditions for btnEnable.
     */
    private boolean isEnable;
    /**
     * The same field is passed to forResult when the picker opens and compared in
     * onActivityResult, so only picker results reach uploadImage.
     */
    private int requestCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater
                .from(getActivity()), R.layout.fragment_personal_auth, container, false);
        mActivity = (ShopInfoActivity) getActivity();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenCameraListener(this);
        mPresenter = new Presenter();
        mBinding.setPresenter(mPresenter);
        queryShopData();
    }

    private void queryShopData() {
        // Fills the form from the saved shop data; on error the fields keep their empty state, so
        // the button stays disabled.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().queryShopData(), new OnNextOnError<Response<ShopData>>() {
            @Override
            public void onNext(Response<ShopData> shopDataResponse) {
                ShopData data = shopDataResponse.result;
                if (data != null) {
                    mPresenter.idCardCode.set(data.idcard);
                    mPresenter.idCardName.set(data.artificialPerson);
                    if (!TextUtils.isEmpty(data.idcardPic)) {
                        // idcardPic is a comma-separated list filled in slot order; for example
                        // "a,b" fills slots 1 and 2 and leaves slot 3 empty. The button then stays
                        // off because images.size() is 2, not 3.
                        String[] pics = data.idcardPic.split(",");
                        if (pics.length > 0 && !TextUtils.isEmpty(pics[0])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic1, pics[0]);
                            // Prefilled photos go into the same map as uploads, so a user with
                            // saved photos does not have to upload them again to enable the
                            // button.
                            mPresenter.images.put(mBinding.idcardPic1, pics[0]);
                            showDeleteImg(mBinding.idcardPic1);
                        }
                        if (pics.length > 1 && !TextUtils.isEmpty(pics[1])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic2, pics[1]);
                            mPresenter.images.put(mBinding.idcardPic2, pics[1]);
                            showDeleteImg(mBinding.idcardPic2);
                        }
                        if (pics.length > 2 && !TextUtils.isEmpty(pics[2])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic3, pics[2]);
                            mPresenter.images.put(mBinding.idcardPic3, pics[2]);
                            showDeleteImg(mBinding.idcardPic3);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code are ignored.
        if (this.requestCode == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The album is opened in single-selection mode, so only the first entry is used; an
            // empty or null list uploads nothing.
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        }
    }

    public void uploadImage(String filePath) {
        File file = new File(filePath);
        // The file is sent as the multipart part named "file"; the server's reply result is taken
        // as the displayable URL of the stored image.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The slot is copied now because the imageView field can change if the user taps another
        // slot before the upload returns; without the copy the URL could land in the wrong slot.
        final ImageView targetImageView = imageView;
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body, true), new OnNext<Response<String>>() {

            @Override
            public void onNext(Response<String> response) {
                String result = response.result;
                SiBuImageLoader.displayImage(targetImageView, result);
                // The map is keyed by the ImageView, so re-uploading into a filled slot replaces
                // its entry rather than adding one; its size therefore counts filled slots, at
                // most three.
                mPresenter.images.put(targetImageView, result);
                showDeleteImg(targetImageView);
                // The button is recomputed here because a new photo may complete the third slot;
                // the result is pushed to the activity's right button as well.
                mPresenter.btnEnable.set(isEnable && mPresenter.images.size() == 3);
                mActivity.setRightBtnEnable(mPresenter.btnEnable.get());
            }
        }));
    }

    /**
     * Each photo sits in a FrameLayout whose child 0 is the image, child 1 the delete control and
     * child 2 the hint label; this method and deletePic both depend on that order.
     */
    private void showDeleteImg(ImageView imageView) {
        FrameLayout frameLayout = (FrameLayout) imageView.getParent();
        frameLayout.getChildAt(1).setVisibility(View.VISIBLE);
        frameLayout.getChildAt(2).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void showBottomSheetList() {
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        // A plain Dialog made full-width and pinned to the bottom so it looks like a bottom sheet.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for camera permission here; the actual capture starts in openCamera
                // once the helper calls back.
                permissionHelper.preCamera(PersonalAuthFragment.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for storage permission; the helper then calls openAlbum.
                permissionHelper.preStorage(PersonalAuthFragment.this);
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
        // Direct capture with no options; the photo comes back through onActivityResult under
        // requestCode.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);//结果回调onActivityResult code
    }

    @Override
    public void openAlbum() {
        // Single-image gallery pick with compression enabled; the chosen path comes back through
        // onActivityResult under the same requestCode.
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

    /**
     * Bound to the layout; its observable fields hold the two text inputs, the button state and
     * the slot-to-URL map.
     */
    public class Presenter {
        public ObservableField<String> idCardName = new ObservableField<>();
        public ObservableField<String> idCardCode = new ObservableField<>();
        public ObservableBoolean btnEnable = new ObservableBoolean(false);
        public ObservableMap<ImageView, String> images = new ObservableArrayMap<>();

        public Presenter() {
            // combineLatest emits once both text fields have produced a value, and again on every
            // later change, so isEnable always reflects the latest pair.
            Observable.combineLatest(
                    RxUtils.toObservable(idCardName),
                    RxUtils.toObservable(idCardCode),
                    new BiFunction<String, String, Boolean>() {
                        @Override
                        public Boolean apply(@NonNull String s, @NonNull String s2) throws Exception {
                            return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2);
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    isEnable = aBoolean;
                    // Uses the same rule as uploadImage and deletePic, so text edits and photo
                    // changes keep the button consistent.
                    mPresenter.btnEnable.set(isEnable && mPresenter.images.size() == 3);
                    mActivity.setRightBtnEnable(mPresenter.btnEnable.get());
                }
            });
        }

        public void choosePic(View view) {
            // Remembers the tapped slot so the later upload knows which image it fills.
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        /**
         * Called from a slot's delete control; it finds the slot's ImageView through the shared
         * parent FrameLayout.
         */
        public void deletePic(View view) {
            FrameLayout layout = (FrameLayout) view.getParent();
            ImageView imageView = (ImageView) layout.getChildAt(0);
            // Removing the key drops the filled-slot count below three, so the next line always
            // disables the button.
            images.remove(imageView);
            imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_add_photo));
            // Mirrors showDeleteImg in reverse: delete control hidden, hint label shown again.
            layout.getChildAt(1).setVisibility(View.GONE);
            TextView textView = (TextView) layout.getChildAt(2);
            textView.setVisibility(View.VISIBLE);
            btnEnable.set(isEnable && images.size() == 3);
            mActivity.setRightBtnEnable(mPresenter.btnEnable.get());
        }

        /**
         * These three show sample images for the front, back and hand-held ID card photos.
         */
        public void hintPic1(View v) {
            showHintPic(R.mipmap.idcard_positive);
        }

        public void hintPic2(View v) {
            showHintPic(R.mipmap.idcard_reverse);
        }

        public void hintPic3(View v) {
            showHintPic(R.mipmap.hand_idcard);
        }
    }

    private void showHintPic(int resId) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog must be shown before setContentView on its window, so the custom layout
        // replaces the default AlertDialog content.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_card_dialog);
        ImageView cardImg = (ImageView) window.findViewById(R.id.img);
        cardImg.setImageResource(resId);
    }
}
