/*
 * Lets the user enter a shop's identity and business certification details: ID name and number,
 * two validity dates, four fixed photos and a grid of extra license pictures. On creation it
 * fetches the existing shop data and fills the bound Presenter fields, the photo slots and the
 * grid. Tapping a slot or a grid cell records where the result should go (type, imageView,
 * mPosition) and opens a camera/album sheet. That choice passes through the permission helper into
 * the picture selector, and the result comes back through onActivityResult to uploadImage, which
 * stores the returned URL in that target. The Presenter combines the text fields with the count of
 * fixed photos to enable the host ShopInfoActivity's right button.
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
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.FragmentCompanyAuthBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.ui.manage.ShopInfoActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.view.wheelLib.CustomListener;
import com.pritera.socialelectronicbusiness.view.wheelLib.TimePickerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyAuthFragment extends BaseFragment implements EasyPermissionHelper.OpenAlbumListener,
        EasyPermissionHelper.OpenCameraListener {

    private FragmentCompanyAuthBinding mBinding;
    public Presenter mPresenter;
    /**
     * Latest result of the Presenter's text-field check; the button is enabled only when this is
     * true and all four fixed photos are present.
     */
    private boolean isEnable;
    /**
     * 0 sends the next uploaded picture to a fixed photo slot in Presenter.images, 1 inserts it
     * into the grid at mPosition; uploadImage resets it to 0 after each success.
     */
    private int type;
    /**
     * Passed to the picture selector's forResult and compared again in onActivityResult to
     * recognise the returning pick.
     */
    private int requestCode;
    /**
     * Target view for the pending pick, set by choosePic or the adapter's addPic before the sheet
     * opens; uploadImage displays the result here.
     */
    private ImageView imageView;
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();
    private TimePickerView popCustomTime;

    /**
     * Grid list, re-read from the adapter before every change so edits act on the list the adapter
     * actually displays.
     */
    private List<String> otherPics;
    private CompanyPicAdapter mAdapter;
    private ShopInfoActivity mActivity;
    /**
     * Grid index used by the adapter callbacks for the pending insert or the removal.
     */
    private int mPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_company_auth,
                container, false);
        // The host must be a ShopInfoActivity, because upload, delete and Presenter updates all
        // call its setRightBtnEnable.
        mActivity = (ShopInfoActivity) getActivity();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenCameraListener(this);

        // The Presenter is created and bound before queryShopData, since the response handler
        // writes into its fields and images map.
        mPresenter = new Presenter();
        mBinding.setPresenter(mPresenter);
        queryShopData();

        mAdapter = new CompanyPicAdapter(getActivity(), otherPics) {
            @Override
            public void addPic(View view, int position) {
                // Routes the upload result into the grid at this position instead of the
                // fixed-slot map.
                type = 1;
                mPosition = position;
                imageView = (ImageView) view;
                showBottomSheetList();
            }

            @Override
            public void deletePic(View view, int position) {
                mPosition = position;
                // Works on the adapter's own list so the removal matches what is on screen.
                otherPics = mAdapter.getDatas();
                otherPics.remove(mPosition);
                // Restores the add placeholder when the grid drops below nine and its last entry
                // is not already the flag; for example, removing one of nine pictures leaves
                // eight, and the flag is appended as the ninth cell.
                if (otherPics.size() < 9 &&
                        !otherPics.get(otherPics.size() - 1).equals(CompanyPicAdapter.flag)) {
                    otherPics.add(CompanyPicAdapter.flag);
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        // Three columns, so nine cells fill three rows.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void queryShopData() {
        // Load errors are ignored and the form stays empty for manual entry.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().queryShopData(), new OnNextOnError<Response<ShopData>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Response<ShopData> shopDataResponse) {
                ShopData data = shopDataResponse.result;
                // A null result leaves every field and slot untouched.
                if (data != null) {
                    mPresenter.idCardCode.set(data.idcard);
                    mPresenter.idCardName.set(data.artificialPerson);
                    mPresenter.businessValidTime.set(data.businessPicDate);
                    mPresenter.licenseValidTime.set(data.businessLicenseDate);

                    if (!TextUtils.isEmpty(data.idcardPic)) {
                        // idcardPic is comma-separated; the first two non-empty entries fill
                        // idcardPic1 and idcardPic2, and any further entries are ignored.
                        String[] pics = data.idcardPic.split(",");
                        if (pics.length > 0 && !TextUtils.isEmpty(pics[0])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic1, pics[0]);
                            // Each map entry counts toward the four fixed photos the button
                            // requires.
                            mPresenter.images.put(mBinding.idcardPic1, pics[0]);
                            showDeleteImg(mBinding.idcardPic1);
                        }
                        if (pics.length > 1 && !TextUtils.isEmpty(pics[1])) {
                            SiBuImageLoader.displayImage(mBinding.idcardPic2, pics[1]);
                            mPresenter.images.put(mBinding.idcardPic2, pics[1]);
                            showDeleteImg(mBinding.idcardPic2);
                        }

                        // These checks are nested inside the idcardPic test, so the business
                        // photo, license photo and extra pictures load only when idcardPic is
                        // non-empty.
                        if (!TextUtils.isEmpty(data.businessPic)) {
                            SiBuImageLoader.displayImage(mBinding.businessPic, data.businessPic);
                            mPresenter.images.put(mBinding.businessPic, data.businessPic);
                            showDeleteImg(mBinding.businessPic);
                        }

                        if (!TextUtils.isEmpty(data.businessLicense)) {
                            SiBuImageLoader.displayImage(mBinding.licensePic, data.businessLicense);
                            mPresenter.images.put(mBinding.licensePic, data.businessLicense);
                            showDeleteImg(mBinding.licensePic);
                        }

                        if (!TextUtils.isEmpty(data.additionLicense)) {
                            // The extra pictures arrive comma-separated and are appended to the
                            // grid list before it is handed to the adapter.
                            String[] licensePics = data.additionLicense.split(",");
                            for (int i = 0; i < licensePics.length; i++) {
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
     * Relies on a FrameLayout parent holding the image at child 0, the delete icon at child 1 and
     * the hint text at child 2. It shows the icon and makes the text INVISIBLE, so the text still
     * keeps its layout space.
     */
    private void showDeleteImg(ImageView imageView) {
        FrameLayout frameLayout = (FrameLayout) imageView.getParent();
        frameLayout.getChildAt(1).setVisibility(View.VISIBLE);
        TextView textView = (TextView) frameLayout.getChildAt(2);
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Bottom-aligned, full-width dialog offering camera, album or cancel. Each button dismisses
     * it, and the first two hand this fragment to the permission helper, which has this fragment
     * registered as its camera and album listener.
     */
    private void showBottomSheetList() {
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(getActivity(),
                R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preCamera(CompanyAuthFragment.this);
                mBottomSheetDialog.dismiss();
            }
        });

        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(CompanyAuthFragment.this);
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
        // The captured photo returns through onActivityResult under requestCode.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    @Override
    public void openAlbum() {
        // Single selection, so onActivityResult only ever needs the first item of the result list.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 注意这个与 compress 是互斥的
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(200)// 小于多少kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches upload the path of the first selected item; an empty or null selection
        // uploads nothing.
        if (this.requestCode == requestCode && type == 0) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        } else {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        }
    }

    /**
     * Wraps the file as a multipart part named "file" and sends it to the watermark upload. The
     * returned string is used as the image URL for the pending target chosen by type.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().
                photoUploadWaterMark(body, true), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                String result = response.result;
                SiBuImageLoader.displayImage(imageView, result);
                if (type == 1) {
                    otherPics = mAdapter.getDatas();
                    // Inserting at mPosition pushes the placeholder one place later. With eight
                    // pictures plus the flag, inserting at index 8 gives ten entries, so the
                    // trailing flag is removed and nine pictures remain with no add cell.
                    otherPics.add(mPosition, result);
                    if (otherPics.size() <= 9) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        otherPics.remove(otherPics.size() - 1);
                        mAdapter.notifyItemChanged(otherPics.size() - 1);
                    }
                } else {
                    mPresenter.images.put(imageView, result);
                }
                showDeleteImg(imageView);
                // Only the four fixed photos count toward enabling the button; grid pictures never
                // do.
                mPresenter.btnEnable.set(isEnable && mPresenter.images.size() == 4);
                mActivity.setRightBtnEnable(mPresenter.btnEnable.get());
                // Resetting to 0 makes the next pick default to a fixed slot unless addPic sets 1
                // again.
                type = 0;
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the helper can continue a pending camera or album request once
        // access is granted.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows a sample image in a dialog. setContentView is applied to the window after show(),
     * replacing the dialog's default content.
     */
    private void showHintPic(int resId) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_card_dialog);
        ImageView cardImg = (ImageView) window.findViewById(R.id.img);
        cardImg.setImageResource(resId);
    }

    /**
     * The picker range runs from January 1 of the current year Y to the same month and day as
     * today in year Y+10, starting on today. The chosen date is written into textView as
     * yyyy-MM-dd via getTime.
     */
    public void showCustomTimePicker(Activity context, final TextView textView, final String title) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        startDate.set(Integer.parseInt(sdf.format(new Date())), 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(sdf.format(new Date())) + 10, Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE));
        popCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                textView.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pop_picker_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = (TextView) v.findViewById(R.id.pop_title);
                        TextView determine = (TextView) v.findViewById(R.id.determine);
                        tvTitle.setText(title);
                        determine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel selection to onTimeSelect
                                // before the popup closes.
                                popCustomTime.returnData();
                                popCustomTime.dismiss();
                            }
                        });
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor("#999999"))
                .build();
        popCustomTime.show();
    }

    /*************
     * 转换date为string
     *****************************/
    private String getTime(Date date) {
        // A new formatter is made per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Bound to the layout as its click handler and field holder; the fields feed the enable check
     * below.
     */
    public class Presenter {
        public ObservableField<String> idCardName = new ObservableField<>();
        public ObservableField<String> idCardCode = new ObservableField<>();
        public ObservableField<String> businessValidTime = new ObservableField<>();
        public ObservableField<String> licenseValidTime = new ObservableField<>();
        public ObservableBoolean btnEnable = new ObservableBoolean(false);

        /**
         * Fixed photo slots keyed by their ImageView, so re-uploading to the same slot replaces
         * the entry rather than adding one; exactly four entries are needed.
         */
        public ObservableMap<ImageView, String> images = new ObservableArrayMap<>();

        public Presenter() {

            // combineLatest emits only after every source has emitted once, then recomputes
            // whenever any field changes, with each value counted as filled only when non-empty.
            Observable.combineLatest(RxUtils.toObservable(idCardName), RxUtils.toObservable(idCardCode),
                    RxUtils.toObservable(idCardCode), RxUtils.toObservable(businessValidTime),
                    RxUtils.toObservable(licenseValidTime), new Function5<String, String, String, String, String, Boolean>() {
                @Override
                public Boolean apply(String name, String cardCode, String cardCodeAgain,
                                     String businessTime, String licenseTime) throws Exception {
                    return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardCode) && !TextUtils.isEmpty(cardCodeAgain)
                            && !TextUtils.isEmpty(businessTime) && !TextUtils.isEmpty(licenseTime);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    isEnable = aBoolean;
                    // The result is combined with the current photo count, so a text change can
                    // also disable the button.
                    btnEnable.set(isEnable && images.size() == 4);
                    mActivity.setRightBtnEnable(mPresenter.btnEnable.get());
                }
            });

        }

        /**
         * The type is reset to 0 here, so the upload result goes to the images map for this view.
         */
        public void choosePic(View view) {
            type = 0;
            // The target view is recorded before the sheet opens because the upload callback reads
            // it later.
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        /**
         * The clicked view is the delete icon; its FrameLayout gives the slot image at 0 and the
         * hint text at 2. The slot is cleared to the add-photo drawable and the button state is
         * recomputed.
         */
        public void deletePic(View view) {
            FrameLayout layout = (FrameLayout) view.getParent();
            ImageView imageView = (ImageView) layout.getChildAt(0);
            images.remove(imageView);
            imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_add_photo));
            ImageView deleteIcon = (ImageView) layout.getChildAt(1);
            deleteIcon.setVisibility(View.GONE);
            TextView textView = (TextView) layout.getChildAt(2);
            textView.setVisibility(View.VISIBLE);
            btnEnable.set(isEnable && images.size() == 4);
            mActivity.setRightBtnEnable(mPresenter.btnEnable.get());
        }

        public void businssLicense(View view) {
            // The picked date goes straight into the layout's businessLicense TextView.
            showCustomTimePicker(getActivity(), mBinding.businessLicense, "请选择日期");
        }

        public void license(View view) {
            showCustomTimePicker(getActivity(), mBinding.license, "请选择日期");
        }

        /**
         * hintPic1 to hintPic4 each show a fixed sample image for the matching photo slot.
         */
        public void hintPic1(View view) {
            showHintPic(R.mipmap.idcard_positive);
        }

        public void hintPic2(View view) {
            showHintPic(R.mipmap.idcard_reverse);
        }

        public void hintPic3(View view) {
            showHintPic(R.mipmap.business_license);
        }

        public void hintPic4(View view) {
            showHintPic(R.mipmap.business_license_icon);
        }

    }

}
