/*
 * Collects a company's qualification data: the legal person's name and ID number, two ID-card
 * photos, a business photo, a licence photo, two validity dates and up to nine extra licence
 * images in a grid. On start it loads the saved shop data and pre-fills the form unless the launch
 * type is 2. Each photo tap records which view asked and whether it is a single slot or a grid
 * cell. It then opens the bottom sheet, and the permission helper calls back into camera or album.
 * The picked file is uploaded, and the returned string is stored either in the presenter's image
 * map or in the grid list. The presenter enables the button from the text fields and image count,
 * and submit re-validates everything in order before posting one form.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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
import com.pritera.socialelectronicbusiness.adapter.CompanyPicAdapter;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ShopData;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityCompanyAuthBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.ViewCompanyRightBtnBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.IdcardUtils;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.wheelLib.CustomListener;
import com.pritera.socialelectronicbusiness.view.wheelLib.TimePickerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyAuthActivity extends StateFulActivity implements EasyPermissionHelper.OpenAlbumListener, EasyPermissionHelper.OpenCameraListener {


    private ActivityCompanyAuthBinding mBinding;
    private ImageView imageView;        //点击拍照，相册所绑定的控件
    private CompanyPicAdapter mAdapter;
    /**
     * Backing list for the grid; besides image URLs it may end with the CompanyPicAdapter.flag
     * placeholder that stands for the add cell, so every size check here counts that entry too.
     */
    private List<String> otherPics = new ArrayList<String>();
    /**
     * One request code is shared by camera and album, so onActivityResult cannot tell which source
     * produced a result.
     */
    private int requestCode = 17;      //是那个请求拍照，相册
    /**
     * Set by the tap handlers before the picker opens and read again when the upload returns;
     * uploadImage resets it to 0 afterwards.
     */
    private int type;                  //区分是点击单个控件还是多个控件请求拍照，相册 ，1 点击多个控件
    /**
     * Grid index of the cell that was tapped; uploadImage uses it to decide between replacing and
     * inserting.
     */
    private int mPosition;             //拍照相册所传的控件的位置
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper(); //申请拍照，写入内存卡，读取内存卡权限
    private TimePickerView popCustomTime;
    /**
     * Cached result of the text-field check so image changes can recompute btnEnable without
     * waiting for a new text emission.
     */
    private boolean isEnable;       //判断是否有编辑框的值
    private Presenter mPresenter;
    /**
     * 0 为正常进入 1 为保存 2 为重新开店
     */
    private int mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering both listeners lets the helper call openCamera or openAlbum once the
        // permission request has been handled.
        permissionHelper.setOpenCameraListener(this);
        permissionHelper.setOpenAlbumListener(this);
    }

    @Override
    public String initTitle() {
        return "企业资质申请";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_company_auth, null, false);
        // The launch type must be read before initView, because initView and the later data query
        // branch on it.
        mType = getIntent().getIntExtra("shopStatusType", 0);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        ViewCompanyRightBtnBinding btnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_company_right_btn, null, false);
        // The extra button layout goes into the addView container of the inherited base binding,
        // which puts the submit or save button outside this activity's own layout.
        mBaseBinding.addView.addView(btnBinding.getRoot());
        mPresenter = new Presenter();

        // In save mode (type 1) the button reads "保存" and the change hint is shown; every other
        // type hides the hint.
        if (mType == 1) {
            btnBinding.submitOrComplete.setText("保存");
            mBinding.changeHintDes.setVisibility(View.VISIBLE);
        } else {
            mBinding.changeHintDes.setVisibility(View.GONE);

        }
        btnBinding.setPresenter(mPresenter);
        mBinding.setPresenter(mPresenter);

        queryShopData();

        // Grid callbacks reuse the single-slot picker flow, but they mark the request as type 1 so
        // the upload result goes into the list instead of the image map.
        mAdapter = new CompanyPicAdapter(this, otherPics) {
            @Override
            public void addPic(View view, int position) {
                type = 1;
                mPosition = position;
                imageView = (ImageView) view;
                showBottomSheetList();
            }

            @Override
            public void deletePic(View view, int position) {
                // Works on the adapter's current list, which becomes the new otherPics, and not on
                // the old field.
                mPosition = position ;
                otherPics = mAdapter.getDatas();
                otherPics.remove(mPosition);
                // After a removal, a placeholder flag is appended when fewer than nine entries
                // remain and the last one is not already the flag, so the add cell comes back.
                if (otherPics.size() < 9 && !otherPics.get(otherPics.size() - 1).equals(CompanyPicAdapter.flag)) {
                    otherPics.add(CompanyPicAdapter.flag);
                }
                mAdapter.notifyDataSetChanged();
            }

        };
        // Three columns, so the maximum of nine entries fills three full rows.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void queryShopData() {
        // Failures of the shop-data query are ignored here, so the form simply stays empty.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().queryShopData(), new OnNextOnError<Response<ShopData>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<ShopData> shopDataResponse) {
                ShopData data = shopDataResponse.result;
                // Type 2 (reopen shop) deliberately skips pre-filling, even when the server
                // returns data.
                if (data!=null&&mType!=2){
                    mPresenter.idCardCode.set(data.idcard);
                    mPresenter.idCardName.set(data.artificialPerson);
                    mPresenter.businessValidTime.set(data.businessPicDate);
                    mPresenter.licenseValidTime.set(data.businessLicenseDate);
                    // The business photo, licence photo and extra licences below are nested inside
                    // this check, so they are restored only when idcardPic is non-empty.
                    if (!TextUtils.isEmpty(data.idcardPic)){

                        // idcardPic holds front and back as "front,back"; each part is restored
                        // only if present, and a part is stored in the image map under its own
                        // ImageView.
                        String[] pics = data.idcardPic.split(",");
                        if (pics.length>0&&!TextUtils.isEmpty(pics[0])){
                            SiBuImageLoader.displayImage(mBinding.idcardPic1,pics[0]);
                            mPresenter.images.put(mBinding.idcardPic1,pics[0]);
                            showDeleteImg(mBinding.idcardPic1);
                        }
                        if (pics.length>1&&!TextUtils.isEmpty(pics[1])){
                            SiBuImageLoader.displayImage(mBinding.idcardPic2,pics[1]);
                            mPresenter.images.put(mBinding.idcardPic2,pics[1]);
                            showDeleteImg(mBinding.idcardPic2);
                        }
                        if (!TextUtils.isEmpty(data.businessPic)){
                            SiBuImageLoader.displayImage(mBinding.businessPic,data.businessPic);
                            mPresenter.images.put(mBinding.businessPic,data.businessPic);
                            showDeleteImg(mBinding.businessPic);
                        }
                        if (!TextUtils.isEmpty(data.businessLicense)){
                            SiBuImageLoader.displayImage(mBinding.licensePic,data.businessLicense);
                            mPresenter.images.put(mBinding.licensePic,data.businessLicense);
                            showDeleteImg(mBinding.licensePic);
                        }
                        if (!TextUtils.isEmpty(data.additionLicense)){
                            // additionLicense is a comma-joined list; each part is appended to
                            // otherPics and the adapter is given the list.
                            String[] licensePics = data.additionLicense.split(",");
                            for (int i=0;i<licensePics.length;i++){
                                otherPics.add(licensePics[i]);
                            }
                            mAdapter.setDatas(otherPics);
                        }
                    }

                }
            }
        }));
    }

    /**
     * Assumes the image sits as child 0 of a FrameLayout whose child 1 is the delete control and
     * whose child 2 is the text label. This is the state for a filled slot, and
     * Presenter.deletePic reverses it.
     */
    private void showDeleteImg(ImageView imageView) {
        FrameLayout frameLayout = (FrameLayout) imageView.getParent();
        frameLayout.getChildAt(1).setVisibility(View.VISIBLE);
        frameLayout.getChildAt(2).setVisibility(View.INVISIBLE);
    }


    /**
     * View-model bound to both the activity layout and the button layout; it holds the form state
     * and every click handler.
     */
    public class Presenter {

        public ObservableField<String> idCardName = new ObservableField<>();
        public ObservableField<String> idCardCode = new ObservableField<>();
        public ObservableField<String> businessValidTime = new ObservableField<>();
        public ObservableField<String> licenseValidTime = new ObservableField<>();
        public ObservableBoolean btnEnable = new ObservableBoolean(false);
        /**
         * Keyed by the slot ImageView (ID front, ID back, business photo, licence photo), so a
         * size of 4 means every required photo is present.
         */
        public ObservableMap<ImageView, String> images = new ObservableArrayMap<>();

        public Presenter() {
            // combineLatest emits only after every source has emitted once, and then again on each
            // change; the result is true only when all inputs are non-empty.
            Observable.combineLatest(RxUtils.toObservable(idCardName), RxUtils.toObservable(idCardCode), RxUtils.toObservable(idCardCode), RxUtils.toObservable(businessValidTime), RxUtils.toObservable(licenseValidTime), new Function5<String, String, String, String, String, Boolean>() {
                @Override
                public Boolean apply(String s, String s2, String s3, String s4, String s5) throws Exception {
                    return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3) && !TextUtils.isEmpty(s4) && !TextUtils.isEmpty(s5);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    isEnable = aBoolean;
                    // The button needs both the text check and all four slot images; grid images
                    // are not counted.
                    btnEnable.set(isEnable && images.size() == 4);
                }
            });

        }

        /**
         * Checks run in a fixed order and stop at the first failure with a toast: ID number
         * format, ID front, ID back, business photo, business date, licence date, licence photo.
         */
        public void submitOrComplete(View view) {
           if (!IdcardUtils.validateCard(mPresenter.idCardCode.get())) {
                Toast.makeText(CompanyAuthActivity.this, "你输入的身份证号码不合法", Toast.LENGTH_SHORT).show();
            } else {
                String idcardPic1 = mPresenter.images.get(mBinding.idcardPic1);

                if (TextUtils.isEmpty(idcardPic1)) {
                    ToastUtil.show("请上传" + mBinding.picHint1.getText().toString());
                } else {
                    String idcardPic2 = mPresenter.images.get(mBinding.idcardPic2);
                    if (TextUtils.isEmpty(idcardPic2)) {
                        ToastUtil.show("请上传" + mBinding.picHint2.getText().toString());
                    } else {

                        String businessPic = mPresenter.images.get(mBinding.businessPic);
                        if (TextUtils.isEmpty(businessPic)) {
                            ToastUtil.show("请上传" + mBinding.picHint3.getText().toString());
                        } else {
                            String businessValidTime = mPresenter.businessValidTime.get();
                            if (TextUtils.isEmpty(businessValidTime)) {
                                ToastUtil.show("请选择营业执照期限");
                            } else {
                                String licenseValidTime = mPresenter.licenseValidTime.get();
                                if (TextUtils.isEmpty(licenseValidTime)) {
                                    ToastUtil.show("请选择经营许可证期限");
                                } else {
                                    String licensePic = mPresenter.images.get(mBinding.licensePic);
                                    if (TextUtils.isEmpty(licensePic)) {
                                        ToastUtil.show("请上传" + mBinding.picHint4.getText().toString());
                                    } else {
                                        // The two ID photos are sent as one "front,back" field,
                                        // the same shape queryShopData splits when reading them
                                        // back; shopType is always "1".
                                        FormBody.Builder builder = new FormBody.Builder();
                                        builder.add("artificialPerson", idCardName.get())
                                                .add("idcard", idCardCode.get())
                                                .add("idcardPic", idcardPic1 + "," + idcardPic2)
                                                .add("businessPic", businessPic)
                                                .add("businessLicense", licensePic)
                                                .add("businessPicDate", businessValidTime)
                                                .add("businessLicenseDate", licenseValidTime)
                                                .add("shopType", "1");
                                        // 设置到多图中的拼接字符串去
                                        StringBuffer urlsText = new StringBuffer();
                                        // Joins every grid entry with a trailing comma, the
                                        // placeholder flag included.
                                        for (int i = 0; i < otherPics.size(); i++) {
                                            urlsText.append(otherPics.get(i)).append(",");
                                        }
                                        String additionLicense = "";
                                        // Drops the final comma; with no entries the buffer is
                                        // empty and additionLicense stays "".
                                        if (urlsText.toString().endsWith(",")) {
                                            additionLicense = urlsText.toString().substring(0, urlsText.length() - 1);
                                        }
                                        // Strips a trailing placeholder. Example: entries [u1, u2,
                                        // flag] give "u1,u2,flag," of length 7+f, where f is the
                                        // flag length; cutting at 7+f-2-f = 5 keeps "u1,u2".
                                        if (additionLicense.endsWith("," + CompanyPicAdapter.flag)) {
                                            additionLicense = additionLicense.substring(0, (urlsText.length() - 2 - (CompanyPicAdapter.flag).length()));
                                        }
                                        // The field is omitted entirely when there are no extra
                                        // licences.
                                        if (!TextUtils.isEmpty(additionLicense))
                                            builder.add("additionLicense", additionLicense);
                                        // Error and no-match responses are swallowed, so a failed
                                        // save leaves the user on this screen without a message.
                                        mDisposables.add(RxUtils.rx(CompanyAuthActivity.this, DataManager.getInstance().getHttpHelper().saveShopData(builder.build()), new OnNextOnErrorNoMatch<Response<Object>>() {
                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(Response<Object> objectResponse) {
                                                // Only a successful save moves on, passing 3 to the
                                                // success screen.
                                                SubmittedSuccessfullyActivity.newInstance(3);
                                            }

                                            @Override
                                            public void notMatch(Response<Object> objectResponse) {

                                            }
                                        }));

                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        /**
         * Type 0 marks a single-slot request; the tapped ImageView becomes the target for the
         * later upload result.
         */
        public void choosePic(View view) {
            type = 0;
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        /**
         * The view passed in is a child of the slot's FrameLayout. Child 0 gets the add-photo icon
         * back, and its entry is removed from the map, which can switch the button off again.
         */
        public void deletePic(View view) {
            FrameLayout layout = (FrameLayout) view.getParent();
            ImageView imageView = (ImageView) layout.getChildAt(0);
            images.remove(imageView);
            imageView.setImageDrawable(ContextCompat.getDrawable(CompanyAuthActivity.this,R.mipmap.ic_add_photo));
            layout.getChildAt(1).setVisibility(View.GONE);
            TextView textView = (TextView) layout.getChildAt(2);
            textView.setVisibility(View.VISIBLE);
            btnEnable.set(isEnable&&images.size()==4);
        }

        /**
         * The chosen date is written into the bound TextView as yyyy-MM-dd.
         */
        public void businssLicense(View view){
            showCustomTimePicker(CompanyAuthActivity.this,mBinding.businessLicense,"请选择日期");
        }

        public void license(View view){
            showCustomTimePicker(CompanyAuthActivity.this,mBinding.license,"请选择日期");
        }

        /**
         * Each hint handler shows a sample image for the matching slot in a dialog.
         */
        public void hintPic1(View view){

            showHintPic(R.mipmap.idcard_positive);

        }

        public void hintPic2(View view){

            showHintPic(R.mipmap.idcard_reverse);

        }

        public void hintPic3(View view){

            showHintPic(R.mipmap.business_license);

        }

        public void hintPic4(View view){

            showHintPic(R.mipmap.business_license_icon);

        }

    }

    //弹出底部菜单
    private void showBottomSheetList() {
        // A new sheet dialog is built on every call and dismissed by any of its three buttons.
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(CompanyAuthActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission helper is asked first; the camera opens only through its
                // openCamera callback.
                permissionHelper.preCamera(CompanyAuthActivity.this);
                mBottomSheetDialog.dismiss();

            }
        });

        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is checked before the album opens through openAlbum.
                permissionHelper.preStorage(CompanyAuthActivity.this);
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
        // The result comes back through onActivityResult under the shared request code.
        PictureSelector.create(CompanyAuthActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    @Override
    public void openAlbum() {
        // Single selection with compression on; only one item comes back, and onActivityResult
        // uses just the first.
        PictureSelector.create(CompanyAuthActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches do the same thing: upload the original path of the first selected item.
        // The single or grid choice is made later from type in uploadImage.
        if (this.requestCode == requestCode&& type == 0) {

            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }

        } else {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        }
    }

    /**
     * Sends the file as multipart part "file" with its own name to the watermark upload endpoint;
     * the response's result string is shown and stored as the image URL.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body, true), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                String result = response.result;
                SiBuImageLoader.displayImage(imageView, result);
                // Grid request: the URL is placed at the tapped index of the adapter's current
                // list.
                if (type == 1) {
                    otherPics = mAdapter.getDatas();

                    // A tap on a filled cell replaces that entry, while a tap on the last cell
                    // (the add placeholder) inserts before it. Example: [a, b, flag] with position
                    // 2 becomes [a, b, url, flag].
                    if (otherPics!=null&&mPosition!= otherPics.size()-1){
                        otherPics.remove(mPosition);
                        otherPics.add(mPosition, result);
                    }else {
                        otherPics.add(mPosition, result);

                    }
                    // Over nine entries means the placeholder was pushed out to a tenth slot.
                    // Example: eight images plus flag, then an insert at 8, gives ten entries, so
                    // the last (the flag) is removed, leaving nine images and no add cell.
                    if (otherPics.size() <= 9) {
                        mAdapter.notifyDataSetChanged();

                    } else {
                        otherPics.remove(otherPics.size() - 1);
                        mAdapter.notifyItemChanged(otherPics.size() - 1);

                    }

                }
                else{
                    // Single-slot request: the map entry for this ImageView is set or replaced, so
                    // each slot counts once toward the four.
                    mPresenter.images.put(imageView,result);
                }
                showDeleteImg(imageView);
                // Recomputed here because image changes do not trigger the combineLatest
                // subscription.
                mPresenter.btnEnable.set(isEnable&&mPresenter.images.size()==4);
                // Reset so a later result defaults to single-slot handling unless a grid tap sets
                // type again.
                type = 0;
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper can finish the request started by preCamera or preStorage.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The custom layout is set on the window after show(); the sample image is then looked up in
     * that layout.
     */
    private void showHintPic(int resId){
        final AlertDialog alertDialog = new AlertDialog.Builder(CompanyAuthActivity.this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_card_dialog);
        ImageView cardImg = (ImageView) window.findViewById(R.id.img);
        cardImg.setImageResource(resId);


    }

    /**
     * @param context  上下文
     * @param textView 点击控件
     * @param title    日期控件标题
     */
    public void showCustomTimePicker(Activity context, final TextView textView, final String title) {
        // Builds a year-month-day picker starting on today. Its range runs from January 1 of the
        // current year Y to today's month and day in year Y+20.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Calendar selectPopTime = Calendar.getInstance();

        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 with day 1 is January 1 of the current year.
        minDate.set(Integer.parseInt(simpleDateFormat.format(new Date())) - 0, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Integer.parseInt(simpleDateFormat.format(new Date())) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        popCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                textView.setText(getTime(date));
            }
        }).setDate(selectPopTime)
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pop_picker_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = (TextView) v.findViewById(R.id.pop_title);
                        TextView determine = (TextView) v.findViewById(R.id.determine);
                        tvTitle.setText(title);
                        //设置标题
                        determine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the selected date to onTimeSelect, which writes
                                // it into the target TextView before the picker closes.
                                popCustomTime.returnData();
                                popCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor("#999999"))
                .build();
        popCustomTime.show();
    }

    private String getTime(Date date) {
        // Produces the same yyyy-MM-dd form used for the date fields that are submitted.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
}
