/*
 * Runs the entry-application screen where a merchant enters the legal person's name, ID number and
 * ID document type, and fills photo slots: three ID photos, one business photo, up to three extra
 * licenses, and a set of qualification photos that depends on a stored business type. On create it
 * inflates the one qualification layout for that type, preloads the document-type list and fills
 * the form from the server record, or from a locally stored JSON draft when that record has no
 * legal person. Every photo slot is an ImageView whose uploaded URL lives in stringMap. A tap goes
 * through a bottom sheet, the permission helper, PictureSelector, onActivityResult and uploadImage
 * before the URL lands there. saveShopData checks the fields and posts them as a form, and
 * onDestroy writes the current state back as the draft.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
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
import com.pritera.socialelectronicbusiness.databinding.ContentCompanyShopDataBinding;
import com.pritera.socialelectronicbusiness.databinding.PicBeautySalonsBinding;
import com.pritera.socialelectronicbusiness.databinding.PicBreakfastBinding;
import com.pritera.socialelectronicbusiness.databinding.PicConvenienceStoreBinding;
import com.pritera.socialelectronicbusiness.databinding.PicHealthMedicineBinding;
import com.pritera.socialelectronicbusiness.databinding.PicRestaurantServiceBinding;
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

/**
 * Registered in onCreate as both the album and the camera listener of permissionHelper, so
 * openAlbum and openCamera below are the callbacks that helper is wired to.
 */
public class CompanyShopDataActivity extends StateFulActivity implements
        EasyPermissionHelper.OpenAlbumListener,
        EasyPermissionHelper.OpenCameraListener {

    /**
     * Binding of the main form, created in initContentView; onCreate dereferences it right after
     * super.onCreate, so it must already be set by that point.
     */
    private ContentCompanyShopDataBinding mBinding;
    /**
     * Only the one of these five qualification bindings that matches type is inflated in initView
     * and the rest stay null, so every use goes through the same switch on type that created it.
     */
    private PicRestaurantServiceBinding restaurantServiceBinding;
    private PicConvenienceStoreBinding convenienceStoreBinding;
    private PicHealthMedicineBinding healthMedicineBinding;
    private PicBreakfastBinding breakfastBinding;
    private PicBeautySalonsBinding beautySalonsBinding;
    /**
     * Currently chosen ID document type, null until the user picks one or queryShopData rebuilds
     * it; saveShopData refuses to send while it is null, and onDestroy stores its id as cardType.
     */
    private StatusCode statusCode;
    /**
     * 公司主营行业，便利店（2）、鲜花礼品（3）、生活服务（4）、生鲜水果（5）共用同一资质布局
     */
    private int type;
    /**
     * Uploaded URL per photo slot, keyed by the slot's ImageView instance; a missing key and a
     * null value both mean an empty slot, which is why deletePic stores null instead of removing
     * the key and every read goes through TextUtils.isEmpty.
     */
    private Map<ImageView, String> stringMap = new HashMap<>();
    /**
     * Slot the user tapped most recently in choosePic; uploadImage reads it when an upload starts,
     * so it decides where the next picked photo goes.
     */
    private ImageView imageView;
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();
    /**
     * One request code is shared by the camera and the album, so onActivityResult treats both
     * results the same way.
     */
    private int requestCode = 0x111;
    /**
     * Document-type list used by the picker; stays null until getDocumentType succeeds, and
     * selectCardType uses that null to trigger a fetch on demand.
     */
    private ArrayList<StatusCode> statusCodes;

    @Override
    public String initTitle() {
        return "入驻申请";
    }

    @Override
    public View initContentView() {
        // Inflated without a parent; the base class receives the root view as this screen's
        // content.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_company_shop_data, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be set before initView, because initView copies
        // mBinding.getPresenter() into each qualification binding; set later, those layouts would
        // get a null presenter.
        mBinding.setPresenter(new Presenter());
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenCameraListener(this);

        // initView runs before queryShopData so that the qualification binding for type exists by
        // the time the query result reaches showPic.
        initView();
        getDocumentType(false);
        queryShopData();
    }

    /**
     * Loads the ID document type list. With isShow false it only preloads; with isShow true, as
     * called from selectCardType, it opens the picker as soon as the list arrives. Errors and
     * non-matching responses are ignored, which leaves statusCodes as it was, so a later tap on
     * the type field asks again.
     */
    private void getDocumentType(final boolean isShow) {
        mDisposables.add(
                RxUtils.rx(
                        DataManager.getInstance().getHttpHelper().getCardTypeEnum(),
                        new OnNextOnErrorNoMatch<Response<ArrayList<StatusCode>>>() {
                            @Override
                            public void onNext(Response<ArrayList<StatusCode>> responseList) {
                                // The result may replace an earlier list; showSelectPop returns
                                // without showing anything if it is null or empty.
                                statusCodes = responseList.result;
                                if (isShow) {
                                    showSelectPop("请选择证件类型", mBinding.IDType, statusCodes, mBinding.IDType);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void notMatch(Response<ArrayList<StatusCode>> statusCodeResponseList) {

                            }
                        }
                )
        );
    }

    /**
     * 查询保存的图片和本地数据model
     */
    private void queryShopData() {
        mDisposables.add(
                RxUtils.rx(false,
                        DataManager.getInstance().getHttpHelper().queryShopData(),
                        new OnNextOnError<Response<ShopData>>() {
                            @Override
                            public void onNext(Response<ShopData> shopDataResponse) {
                                // The server record is used only when its artificialPerson is
                                // non-empty. Otherwise the JSON draft that onDestroy stored under
                                // ShopData's class name takes its place, and when there is no
                                // draft the method returns and leaves the whole form blank,
                                // qualification slots included.
                                ShopData data = shopDataResponse.result;
                                if (TextUtils.isEmpty(data.artificialPerson)) {
                                    String shopDataString = SPUtil.getString(
                                            CompanyShopDataActivity.this, ShopData.class.getName());
                                    if (TextUtils.isEmpty(shopDataString)) {
                                        return;
                                    }
                                    data = HttpModule.GSON.fromJson(shopDataString, new TypeToken<ShopData>() {
                                    }.getType());
                                }

                                // From here on data is either the server record or the draft, and
                                // both are applied the same way.
                                mBinding.artificialPerson.setText(data.artificialPerson);
                                mBinding.idcard.setText(data.idcard);

                                mBinding.IDType.setText(data.cardTypeName);
                                // Rebuilt from the stored type id and name when a type name is
                                // there, so the popup and the save both see a selection after a
                                // restore.
                                if (!TextUtils.isEmpty(data.cardTypeName)) {
                                    statusCode = new StatusCode(data.cardType + "", data.cardTypeName);
                                }

                                if (!TextUtils.isEmpty(data.artificialPerson)) {
                                    // Moves the cursor to the end of the restored name, so typing
                                    // continues after the existing text.
                                    mBinding.artificialPerson.setSelection(data.artificialPerson.length());
                                }

                                if (!TextUtils.isEmpty(data.idcardPic)) {
                                    // The limit of -1 keeps trailing empty parts. A draft written
                                    // by onDestroy with only the first photo set is "u1,,", which
                                    // splits into ["u1", "", ""]; without the limit it would split
                                    // into ["u1"] and fail the three-part check below.
                                    String[] idcardPics = data.idcardPic.split(",", -1);
                                    // Only a value with exactly three parts is used; it maps part
                                    // by part onto the three slots, so "u1,,u3" fills slots one
                                    // and three and leaves slot two empty. Any other count shows
                                    // none of the ID photos.
                                    if (idcardPics.length == 3) {
                                        if (!TextUtils.isEmpty(idcardPics[0])) {
                                            SiBuImageLoader.displayImage(mBinding.idcardPic1, idcardPics[0]);
                                            mBinding.deleteImg1.setVisibility(View.VISIBLE);
                                            stringMap.put(mBinding.idcardPic1, idcardPics[0]);
                                        }
                                        if (!TextUtils.isEmpty(idcardPics[1])) {
                                            SiBuImageLoader.displayImage(mBinding.idcardPic2, idcardPics[1]);
                                            mBinding.deleteImg2.setVisibility(View.VISIBLE);
                                            stringMap.put(mBinding.idcardPic2, idcardPics[1]);
                                        }
                                        if (!TextUtils.isEmpty(idcardPics[2])) {
                                            SiBuImageLoader.displayImage(mBinding.idcardPic3, idcardPics[2]);
                                            mBinding.deleteImg3.setVisibility(View.VISIBLE);
                                            stringMap.put(mBinding.idcardPic3, idcardPics[2]);
                                        }
                                    }
                                }
                                // The business photo is a single URL, so it needs no splitting.
                                if (!TextUtils.isEmpty(data.businessPic)) {
                                    SiBuImageLoader.displayImage(mBinding.businessPic, data.businessPic);
                                    mBinding.deleteImg4.setVisibility(View.VISIBLE);
                                    stringMap.put(mBinding.businessPic, data.businessPic);
                                }
                                if (!TextUtils.isEmpty(data.additionLicense)) {
                                    // Same three-part, position-by-position layout as the ID
                                    // photos, which is the shape onDestroy writes for the three
                                    // extra-license slots.
                                    String[] additionLicenses = data.additionLicense.split(",", -1);
                                    if (additionLicenses.length == 3) {
                                        if (!TextUtils.isEmpty(additionLicenses[0])) {
                                            SiBuImageLoader.displayImage(mBinding.additionLicense1, additionLicenses[0]);
                                            mBinding.deleteImg5.setVisibility(View.VISIBLE);
                                            stringMap.put(mBinding.additionLicense1, additionLicenses[0]);
                                        }
                                        if (!TextUtils.isEmpty(additionLicenses[1])) {
                                            SiBuImageLoader.displayImage(mBinding.additionLicense2, additionLicenses[1]);
                                            mBinding.deleteImg6.setVisibility(View.VISIBLE);
                                            stringMap.put(mBinding.additionLicense2, additionLicenses[1]);
                                        }
                                        if (!TextUtils.isEmpty(additionLicenses[2])) {
                                            SiBuImageLoader.displayImage(mBinding.additionLicense3, additionLicenses[2]);
                                            mBinding.deleteImg7.setVisibility(View.VISIBLE);
                                            stringMap.put(mBinding.additionLicense3, additionLicenses[2]);
                                        }
                                    }
                                }
                                // Fills the qualification slots last; showPic picks the fields by
                                // type and relies on the binding initView inflated.
                                showPic(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the local draft is shown, as when the server holds
                                // nothing yet.
                                Response<ShopData> none = new Response<>();
                                none.result = new ShopData();
                                // Reusing onNext with an empty record keeps a single restore path
                                // for both outcomes.
                                onNext(none);
                            }
                        }
                )
        );
    }

    /**
     * 弹出选择内容
     */
    private void showSelectPop(final String popTitle, final TextView textView, final List<StatusCode> list, final View v) {
        // Nothing is shown for a null or empty list, so a tap before a successful load does
        // nothing visible.
        if (null == list || list.size() <= 0) {
            return;
        }
        // The row whose text equals the current label is preselected; if none matches, the popup
        // keeps its own default row.
        String beforContent = textView.getText().toString().trim();
        final SelectStatusCodePop dialogPop = new SelectStatusCodePop(CompanyShopDataActivity.this, list);
        dialogPop.setPopTitle(popTitle);
        for (int i = 0, length = list.size(); i < length; i++) {
            if (beforContent.equals(list.get(i).text)) {
                dialogPop.setCurrentItem(i);
                break;
            }
        }

        dialogPop.showAtScreenBottom(v);
        dialogPop.setOnSelectListener(new SelectStatusCodePop.OnSelectedListener() {
            @Override
            public void onSelected(int selectedPosition) {
                // A negative position is ignored and the popup stays open; a valid one sets both
                // statusCode and the label, which keeps what the save sends in step with what the
                // user sees.
                if (selectedPosition >= 0) {
                    statusCode = list.get(selectedPosition);
                    textView.setText(list.get(selectedPosition).text);
                    dialogPop.dismiss();
                }
            }
        });
    }

    /**
     * 把图片显示出来
     */
    private void showPic(ShopData data) {
        // Each branch mirrors the layout initView inflated for the same type and restores the same
        // fields saveShopData requires for that type. healthPermitPic feeds types 1 and 6,
        // menuListPic types 1 and 7, and goodsListPic types 2 to 6 and 8, each into that type's
        // own view. Values outside 1 to 8 restore nothing.
        switch (type) {
            case 1:
                if (!TextUtils.isEmpty(data.restaurantServicePic)) {
                    SiBuImageLoader.displayImage(restaurantServiceBinding.restaurantServicePic, data.restaurantServicePic);
                    showDeleteImg(restaurantServiceBinding.restaurantServicePic);
                    stringMap.put(restaurantServiceBinding.restaurantServicePic, data.restaurantServicePic);
                }
                if (!TextUtils.isEmpty(data.menuListPic)) {
                    SiBuImageLoader.displayImage(restaurantServiceBinding.menuListPic, data.menuListPic);
                    showDeleteImg(restaurantServiceBinding.menuListPic);
                    stringMap.put(restaurantServiceBinding.menuListPic, data.menuListPic);
                }
                if (!TextUtils.isEmpty(data.healthPermitPic)) {
                    SiBuImageLoader.displayImage(restaurantServiceBinding.healthPermitPic, data.healthPermitPic);
                    showDeleteImg(restaurantServiceBinding.healthPermitPic);
                    stringMap.put(restaurantServiceBinding.healthPermitPic, data.healthPermitPic);
                }
                break;
            // Types 2 to 5 share one layout, whose only photo is the goods list.
            case 2:
            case 3:
            case 4:
            case 5:
                if (!TextUtils.isEmpty(data.goodsListPic)) {
                    SiBuImageLoader.displayImage(convenienceStoreBinding.goodsListPic, data.goodsListPic);
                    showDeleteImg(convenienceStoreBinding.goodsListPic);
                    stringMap.put(convenienceStoreBinding.goodsListPic, data.goodsListPic);
                }
                break;
            case 6:
                if (!TextUtils.isEmpty(data.taxRegCertificate)) {
                    SiBuImageLoader.displayImage(healthMedicineBinding.taxRegCertificate, data.taxRegCertificate);
                    showDeleteImg(healthMedicineBinding.taxRegCertificate);
                    stringMap.put(healthMedicineBinding.taxRegCertificate, data.taxRegCertificate);
                }
                if (!TextUtils.isEmpty(data.healthPermitPic)) {
                    SiBuImageLoader.displayImage(healthMedicineBinding.healthPermitPic, data.healthPermitPic);
                    showDeleteImg(healthMedicineBinding.healthPermitPic);
                    stringMap.put(healthMedicineBinding.healthPermitPic, data.healthPermitPic);
                }
                if (!TextUtils.isEmpty(data.healthCertificate)) {
                    SiBuImageLoader.displayImage(healthMedicineBinding.healthCertificate, data.healthCertificate);
                    showDeleteImg(healthMedicineBinding.healthCertificate);
                    stringMap.put(healthMedicineBinding.healthCertificate, data.healthCertificate);
                }
                if (!TextUtils.isEmpty(data.pharmacistLicense)) {
                    SiBuImageLoader.displayImage(healthMedicineBinding.pharmacistLicense, data.pharmacistLicense);
                    showDeleteImg(healthMedicineBinding.pharmacistLicense);
                    stringMap.put(healthMedicineBinding.pharmacistLicense, data.pharmacistLicense);
                }
                if (!TextUtils.isEmpty(data.drugBusinessLicense)) {
                    SiBuImageLoader.displayImage(healthMedicineBinding.drugBusinessLicense, data.drugBusinessLicense);
                    showDeleteImg(healthMedicineBinding.drugBusinessLicense);
                    stringMap.put(healthMedicineBinding.drugBusinessLicense, data.drugBusinessLicense);
                }
                if (!TextUtils.isEmpty(data.medicalDeviceLicense)) {
                    SiBuImageLoader.displayImage(healthMedicineBinding.medicalDeviceLicense, data.medicalDeviceLicense);
                    showDeleteImg(healthMedicineBinding.medicalDeviceLicense);
                    stringMap.put(healthMedicineBinding.medicalDeviceLicense, data.medicalDeviceLicense);
                }
                if (!TextUtils.isEmpty(data.goodsListPic)) {
                    SiBuImageLoader.displayImage(healthMedicineBinding.goodsListPic, data.goodsListPic);
                    showDeleteImg(healthMedicineBinding.goodsListPic);
                    stringMap.put(healthMedicineBinding.goodsListPic, data.goodsListPic);
                }
                break;
            case 7:
                if (!TextUtils.isEmpty(data.foodCirculationLicense)) {
                    SiBuImageLoader.displayImage(breakfastBinding.foodCirculationLicense, data.foodCirculationLicense);
                    showDeleteImg(breakfastBinding.foodCirculationLicense);
                    stringMap.put(breakfastBinding.foodCirculationLicense, data.foodCirculationLicense);
                }
                if (!TextUtils.isEmpty(data.menuListPic)) {
                    SiBuImageLoader.displayImage(breakfastBinding.menuListPic, data.menuListPic);
                    showDeleteImg(breakfastBinding.menuListPic);
                    stringMap.put(breakfastBinding.menuListPic, data.menuListPic);
                }
                break;
            case 8:
                if (!TextUtils.isEmpty(data.businessLicense)) {
                    SiBuImageLoader.displayImage(beautySalonsBinding.businessLicense, data.businessLicense);
                    showDeleteImg(beautySalonsBinding.businessLicense);
                    stringMap.put(beautySalonsBinding.businessLicense, data.businessLicense);
                }
                if (!TextUtils.isEmpty(data.goodsListPic)) {
                    SiBuImageLoader.displayImage(beautySalonsBinding.goodsListPic, data.goodsListPic);
                    showDeleteImg(beautySalonsBinding.goodsListPic);
                    stringMap.put(beautySalonsBinding.goodsListPic, data.goodsListPic);
                }
                break;
        }
    }

    /**
     * Relies on the layout rule that each photo ImageView is child 0 of a FrameLayout whose child
     * 1 is that slot's delete button; uploadImage and deletePic use the same rule.
     */
    private void showDeleteImg(ImageView imageView) {
        ((FrameLayout) imageView.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
    }

    private void initView() {
        // The business type comes from the stored preference written elsewhere; it picks both the
        // qualification layout here and the fields that showPic, saveShopData and onDestroy
        // handle.
        type = SPUtil.getInt(this, "COMPANY_BUSINESS_TYPE");
        // A value of -1 means no business type, and the screen is closed. The switch has no case
        // for it, so no qualification layout is added.
        if (type == -1) {
            finish();
        }
        switch (type) {
            case 1:
                restaurantServiceBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pic_restaurant_service, null, false);
                restaurantServiceBinding.setPresenter(mBinding.getPresenter());
                mBinding.picLayout.addView(restaurantServiceBinding.getRoot());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                convenienceStoreBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pic_convenience_store, null, false);
                convenienceStoreBinding.setPresenter(mBinding.getPresenter());
                mBinding.picLayout.addView(convenienceStoreBinding.getRoot());
                // The four types share the layout and differ only in the title text.
                if (type == 2) {
                    convenienceStoreBinding.title.setText("店铺资质（便利店）");
                }
                if (type == 3) {
                    convenienceStoreBinding.title.setText("店铺资质（鲜花礼品）");
                }
                if (type == 4) {
                    convenienceStoreBinding.title.setText("店铺资质（生活服务）");
                }
                if (type == 5) {
                    convenienceStoreBinding.title.setText("店铺资质（生鲜水果）");
                }
                break;
            case 6:
                healthMedicineBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pic_health_medicine, null, false);
                healthMedicineBinding.setPresenter(mBinding.getPresenter());
                mBinding.picLayout.addView(healthMedicineBinding.getRoot());
                break;
            case 7:
                breakfastBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pic_breakfast, null, false);
                breakfastBinding.setPresenter(mBinding.getPresenter());
                mBinding.picLayout.addView(breakfastBinding.getRoot());
                break;
            case 8:
                beautySalonsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pic_beauty_salons, null, false);
                beautySalonsBinding.setPresenter(mBinding.getPresenter());
                mBinding.picLayout.addView(beautySalonsBinding.getRoot());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this screen's request code are handled. Of the returned media only
        // the first item is uploaded, and an empty or null list does nothing.
        if (this.requestCode == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        }
    }

    /**
     * Sends the file at filePath as a multipart part named "file" through photoUploadWaterMark
     * with true as its second argument. On success the returned URL is shown in the slot, stored
     * in stringMap and given a visible delete button. A failure leaves the slot unchanged.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The slot is captured now, because imageView can change if the user taps another slot
        // before the upload finishes; the result then still lands in the slot that started it.
        final ImageView targetImageView = imageView;
        mDisposables.add(
                RxUtils.rx(this,
                        DataManager.getInstance()
                                .getHttpHelper()
                                .photoUploadWaterMark(body, true),
                        new OnNext<Response<String>>() {
                            @Override
                            public void onNext(Response<String> response) {
                                // The stored value is the URL the server returned, not the local
                                // path, and this is what saveShopData later sends.
                                String result = response.result;
                                SiBuImageLoader.displayImage(targetImageView, result);
                                stringMap.put(targetImageView, result);
                                ImageView deleteImg = (ImageView) ((FrameLayout) targetImageView.getParent()).getChildAt(1);
                                deleteImg.setVisibility(View.VISIBLE);
                            }
                        }
                )
        );
    }

    private void showBottomSheetList() {
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        // A plain Dialog with the sheet style is used as the bottom sheet; it is cancelable, so
        // tapping outside or back closes it without a choice.
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        // Set after setContentView so that the window spans the full width and wraps its height,
        // and the gravity below keeps it at the bottom edge.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM); // 弹出的位置
        mBottomSheetDialog.show();
        // Camera goes through preCamera and album through preStorage on permissionHelper, each
        // dismissing the sheet right after the call; the chosen slot is already held in imageView.
        bottomSheetBinding.camera.setOnClickListener
                (new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         permissionHelper.preCamera(CompanyShopDataActivity.this);
                         mBottomSheetDialog.dismiss();
                     }
                 }
                );
        bottomSheetBinding.album.setOnClickListener
                (new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         permissionHelper.preStorage(CompanyShopDataActivity.this);
                         mBottomSheetDialog.dismiss();
                     }
                 }
                );
        bottomSheetBinding.cancel.setOnClickListener
                (new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         mBottomSheetDialog.dismiss();
                     }
                 }
                );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is what lets permissionHelper react to the user's answer to a permission
        // request it started.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The captured photo comes back to onActivityResult under requestCode and is then uploaded
     * like an album pick.
     */
    @Override
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    /**
     * The selection returns to onActivityResult under the shared requestCode, which uploads only
     * the first picked item.
     */
    @Override
    public void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(200)// 小于多少kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 保存
     */
    public void saveShopData() {
        // Checks run in a fixed order: document type, name, ID number, the three ID photos, the
        // business photo, then the type-specific photos. The first failure shows a toast and
        // returns before any request is sent.
        if (null == statusCode) {
            Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String artificialPerson = mBinding.artificialPerson.getText().toString().trim();
        if (TextUtils.isEmpty(artificialPerson)) {
            // The empty-field message is the field's own hint text.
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
            // The message is "请上传" followed by the slot's tip label, so it names the missing
            // photo.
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

        String businessPic = stringMap.get(mBinding.businessPic);
        if (TextUtils.isEmpty(businessPic)) {
            ToastUtil.show("请上传" + mBinding.businessPicTip.getText().toString());
            return;
        }

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("artificialPerson", artificialPerson);
        builder.add("idcard", idcard);
        // The three ID photo URLs are joined with commas in slot order, the same three-part shape
        // queryShopData splits apart again.
        builder.add("idcardPic", idcardPic1 + "," + idcardPic2 + "," + idcardPic3);
        builder.add("businessPic", businessPic);
        builder.add("cardType", statusCode.id);
        // Type-specific photos are checked and added only for the layout in use; a return here
        // abandons the half-filled builder, and a type outside 1 to 8 sends only the common
        // fields.
        switch (type) {
            case 1:
                String restaurantServicePic = stringMap.get(restaurantServiceBinding.restaurantServicePic);
                if (TextUtils.isEmpty(restaurantServicePic)) {
                    ToastUtil.show(restaurantServiceBinding.restaurantServicePicTip.getText().toString());
                    return;
                }
                String healthPermitPic = stringMap.get(restaurantServiceBinding.healthPermitPic);
                if (TextUtils.isEmpty(healthPermitPic)) {
                    ToastUtil.show(restaurantServiceBinding.healthPermitPicTip.getText().toString());
                    return;
                }
                String menuListPic = stringMap.get(restaurantServiceBinding.menuListPic);
                if (TextUtils.isEmpty(menuListPic)) {
                    ToastUtil.show(restaurantServiceBinding.menuListPicTip.getText().toString());
                    return;
                }
                builder.add("restaurantServicePic", restaurantServicePic);
                builder.add("healthPermitPic", healthPermitPic);
                builder.add("menuListPic", menuListPic);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                String goodsListPic = stringMap.get(convenienceStoreBinding.goodsListPic);
                if (TextUtils.isEmpty(goodsListPic)) {
                    ToastUtil.show(convenienceStoreBinding.goodsListPicTip.getText().toString());
                    return;
                }
                builder.add("goodsListPic", goodsListPic);
                break;
            case 6:
                String taxRegCertificate = stringMap.get(healthMedicineBinding.taxRegCertificate);
                if (TextUtils.isEmpty(taxRegCertificate)) {
                    ToastUtil.show(healthMedicineBinding.taxRegCertificateTip.getText().toString());
                    return;
                }
                String healthPermitPic6 = stringMap.get(healthMedicineBinding.healthPermitPic);
                if (TextUtils.isEmpty(healthPermitPic6)) {
                    ToastUtil.show(healthMedicineBinding.healthPermitPicTip.getText().toString());
                    return;
                }
                String healthCertificate = stringMap.get(healthMedicineBinding.healthCertificate);
                if (TextUtils.isEmpty(healthCertificate)) {
                    ToastUtil.show(healthMedicineBinding.healthCertificateTip.getText().toString());
                    return;
                }
                String pharmacistLicense = stringMap.get(healthMedicineBinding.pharmacistLicense);
                if (TextUtils.isEmpty(pharmacistLicense)) {
                    ToastUtil.show(healthMedicineBinding.pharmacistLicenseTip.getText().toString());
                    return;
                }
                String drugBusinessLicense = stringMap.get(healthMedicineBinding.drugBusinessLicense);
                if (TextUtils.isEmpty(drugBusinessLicense)) {
                    ToastUtil.show(healthMedicineBinding.drugBusinessLicenseTip.getText().toString());
                    return;
                }
                String medicalDeviceLicense = stringMap.get(healthMedicineBinding.medicalDeviceLicense);
                if (TextUtils.isEmpty(medicalDeviceLicense)) {
                    ToastUtil.show(healthMedicineBinding.medicalDeviceLicenseTip.getText().toString());
                    return;
                }
                String goodsListPic6 = stringMap.get(healthMedicineBinding.goodsListPic);
                if (TextUtils.isEmpty(goodsListPic6)) {
                    ToastUtil.show(healthMedicineBinding.goodsListPicTip.getText().toString());
                    return;
                }
                builder.add("taxRegCertificate", taxRegCertificate);
                builder.add("healthPermitPic", healthPermitPic6);
                builder.add("healthCertificate", healthCertificate);
                builder.add("pharmacistLicense", pharmacistLicense);
                builder.add("drugBusinessLicense", drugBusinessLicense);
                builder.add("medicalDeviceLicense", medicalDeviceLicense);
                builder.add("goodsListPic", goodsListPic6);
                break;
            case 7:
                String foodCirculationLicense = stringMap.get(breakfastBinding.foodCirculationLicense);
                if (TextUtils.isEmpty(foodCirculationLicense)) {
                    ToastUtil.show(breakfastBinding.foodCirculationLicenseTip.getText().toString());
                    return;
                }
                String menuListPic7 = stringMap.get(breakfastBinding.menuListPic);
                if (TextUtils.isEmpty(menuListPic7)) {
                    ToastUtil.show(breakfastBinding.menuListPicTip.getText().toString());
                    return;
                }
                builder.add("foodCirculationLicense", foodCirculationLicense);
                builder.add("menuListPic", menuListPic7);
                break;
            case 8:
                String businessLicense = stringMap.get(beautySalonsBinding.businessLicense);
                if (TextUtils.isEmpty(businessLicense)) {
                    ToastUtil.show(beautySalonsBinding.businessLicenseTip.getText().toString());
                    return;
                }
                String goodsListPic8 = stringMap.get(beautySalonsBinding.goodsListPic);
                if (TextUtils.isEmpty(goodsListPic8)) {
                    ToastUtil.show(beautySalonsBinding.goodsListPicTip.getText().toString());
                    return;
                }
                builder.add("businessLicense", businessLicense);
                builder.add("goodsListPic", goodsListPic8);
                break;
        }

        // Extra licenses are optional and only filled slots are joined. Slots one and three give
        // "p1,p3", slots one and two give "p1,p2,", and no filled slot gives an empty string.
        StringBuffer additionLicense = new StringBuffer();
        String path1 = stringMap.get(mBinding.additionLicense1);
        if (!TextUtils.isEmpty(path1)) {
            additionLicense.append(path1 + ",");
        }
        String path2 = stringMap.get(mBinding.additionLicense2);
        if (!TextUtils.isEmpty(path2)) {
            additionLicense.append(path2 + ",");
        }
        String path3 = stringMap.get(mBinding.additionLicense3);
        if (!TextUtils.isEmpty(path3)) {
            additionLicense.append(path3);
        }
        // The additionLicense field is left out when no extra license was uploaded.
        if (!TextUtils.isEmpty(additionLicense.toString())) {
            builder.add("additionLicense", additionLicense.toString());
        }

        // Posts the form. Only a matched success reacts here; errors and non-matching responses
        // are ignored, so the user stays on the screen with the form intact.
        mDisposables.add(
                RxUtils.rx(
                        this,
                        DataManager.getInstance()
                                .getHttpHelper()
                                .saveShopData(builder.build()),
                        new OnNextOnErrorNoMatch<Response<Object>>() {

                            @Override
                            public void onNext(Response<Object> objectResponse) {
                                // After success the success screen is opened, and the stored
                                // entries under SavePackage, ShopBaseInfo and ShopData class names
                                // are removed.
                                SubmittedSuccessfullyActivity.newInstance(3);
                                SPUtil.remove(CompanyShopDataActivity.this, SavePackage.class.getName());
                                SPUtil.remove(CompanyShopDataActivity.this, ShopBaseInfo.class.getName());
                                SPUtil.remove(CompanyShopDataActivity.this, ShopData.class.getName());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void notMatch(Response<Object> objectResponse) {

                            }
                        }
                )
        );
    }

    /**
     * Click handler bound to the main form and to whichever qualification layout was inflated;
     * each method receives the clicked view.
     */
    public class Presenter {

        /**
         * Returns to the business-type screen. With CLEAR_TOP, activities above an existing
         * BusinessTypeActivity in the task are cleared, and this screen finishes, so onDestroy
         * still saves the draft.
         */
        public void companyCategoryActivity(View view) {
            Intent bodyTypeIntent = new Intent(CompanyShopDataActivity.this, BusinessTypeActivity.class);
            bodyTypeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(bodyTypeIntent);
            finish();
        }

        /**
         * Going back is just finishing; the draft is saved in onDestroy.
         */
        public void companyInfoActivity(View view) {
            finish();
        }

        /**
         * The tapped slot is remembered before the sheet opens, because the upload later reads it
         * from imageView.
         */
        public void choosePic(View view) {
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        /**
         * The view is the delete button, and the slot image is child 0 of its FrameLayout. Storing
         * null makes every later check treat the slot as empty, and the add-photo placeholder
         * replaces the old image.
         */
        public void deletePic(View view) {
            FrameLayout parentView = (FrameLayout) view.getParent();
            ImageView imageView = (ImageView) parentView.getChildAt(0);
            stringMap.put(imageView, null);
            imageView.setImageDrawable(
                    ContextCompat.getDrawable(CompanyShopDataActivity.this,
                            R.mipmap.ic_add_photo));
            ImageView deleteImg = (ImageView) parentView.getChildAt(1);
            deleteImg.setVisibility(View.GONE);
        }

        /**
         * All validation and the request happen in saveShopData.
         */
        public void nextStep(View view) {
            saveShopData();
        }

        /**
         * With no list yet, because the preload failed or has not returned, the list is fetched
         * and the picker opens on arrival; otherwise it opens right away, anchored at the tapped
         * view.
         */
        public void selectCardType(View view) {
            if (null == statusCodes) {
                getDocumentType(true);
            } else {
                showSelectPop("请选择证件类型", mBinding.IDType, statusCodes, view);
            }
        }
    }

    /**
     * Writes the current form as a JSON draft under ShopData's class name, the key queryShopData
     * reads when the server record has no legal person. It runs on every destroy, after a
     * successful save included.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ShopData nativeSave = new ShopData();
        nativeSave.artificialPerson = mBinding.artificialPerson.getText().toString().trim();
        nativeSave.idcard = mBinding.idcard.getText().toString().trim();
        // The document type is kept only as its id, parsed as an integer, with 0 when nothing was
        // chosen.
        nativeSave.cardType = Integer.parseInt(statusCode == null ? "0" : statusCode.id);
        // Empty slots become "" so the joined value always has exactly two commas. With only the
        // second photo set it is ",u2,", which queryShopData splits into ["", "u2", ""] and
        // restores to the right slot.
        String idcardPic1 = stringMap.get(mBinding.idcardPic1) == null ? "" : stringMap.get(mBinding.idcardPic1);
        String idcardPic2 = stringMap.get(mBinding.idcardPic2) == null ? "" : stringMap.get(mBinding.idcardPic2);
        String idcardPic3 = stringMap.get(mBinding.idcardPic3) == null ? "" : stringMap.get(mBinding.idcardPic3);
        nativeSave.idcardPic = idcardPic1 + "," + idcardPic2 + "," + idcardPic3;
        // Single-URL fields are stored as they are, null when empty, and queryShopData skips empty
        // ones.
        nativeSave.businessPic = stringMap.get(mBinding.businessPic);
        // Only fields of the current type's layout are read, the same sets showPic restores.
        switch (type) {
            case 1:
                nativeSave.restaurantServicePic = stringMap.get(restaurantServiceBinding.restaurantServicePic);
                nativeSave.healthPermitPic = stringMap.get(restaurantServiceBinding.healthPermitPic);
                nativeSave.menuListPic = stringMap.get(restaurantServiceBinding.menuListPic);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                nativeSave.goodsListPic = stringMap.get(convenienceStoreBinding.goodsListPic);
                break;
            case 6:
                nativeSave.taxRegCertificate = stringMap.get(healthMedicineBinding.taxRegCertificate);
                nativeSave.healthPermitPic = stringMap.get(healthMedicineBinding.healthPermitPic);
                nativeSave.healthCertificate = stringMap.get(healthMedicineBinding.healthCertificate);
                nativeSave.pharmacistLicense = stringMap.get(healthMedicineBinding.pharmacistLicense);
                nativeSave.drugBusinessLicense = stringMap.get(healthMedicineBinding.drugBusinessLicense);
                nativeSave.medicalDeviceLicense = stringMap.get(healthMedicineBinding.medicalDeviceLicense);
                nativeSave.goodsListPic = stringMap.get(healthMedicineBinding.goodsListPic);
                break;
            case 7:
                nativeSave.foodCirculationLicense = stringMap.get(breakfastBinding.foodCirculationLicense);
                nativeSave.menuListPic = stringMap.get(breakfastBinding.menuListPic);
                break;
            case 8:
                nativeSave.businessLicense = stringMap.get(beautySalonsBinding.businessLicense);
                nativeSave.goodsListPic = stringMap.get(beautySalonsBinding.goodsListPic);
                break;
        }
        String additionLicense1 = stringMap.get(mBinding.additionLicense1) == null ? "" : stringMap.get(mBinding.additionLicense1);
        String additionLicense2 = stringMap.get(mBinding.additionLicense2) == null ? "" : stringMap.get(mBinding.additionLicense2);
        String additionLicense3 = stringMap.get(mBinding.additionLicense3) == null ? "" : stringMap.get(mBinding.additionLicense3);
        // Built like the ID photos, so all three extra-license slots keep their positions when the
        // draft is restored.
        nativeSave.additionLicense = additionLicense1 + "," + additionLicense2 + "," + additionLicense3;
        // Serialized with the shared HttpModule.GSON, the same instance queryShopData uses to read
        // the draft back.
        SPUtil.putString(CompanyShopDataActivity.this, ShopData.class.getName(), HttpModule.GSON.toJson(nativeSave));
    }
}
