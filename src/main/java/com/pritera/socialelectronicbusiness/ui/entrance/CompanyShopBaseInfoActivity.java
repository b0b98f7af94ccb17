/*
 * Runs the shop entry form: it loads the saved shop record or a local draft, lets the user fill in
 * the name, licence name, region, address, map point and seven photos, and posts the finished form
 * to the server. Shared fields carry the state: province, city and area come from the record or
 * the picker, mLat and mLng come from MapLocationActivity, and stringMap maps each photo slot's
 * ImageView to its uploaded URL. The region lists are parsed from an asset on a background thread,
 * and the picker stays closed until the handler marks them loaded. A photo pick first stores the
 * target slot in imageView, goes through the permission helper and picture selector, and ends in
 * uploadImage. Every onDestroy writes the current form back as the draft that the next load falls
 * back to.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.EasyPermissionHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.CustomerAddress;
import com.pritera.socialelectronicbusiness.data.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.ContentCompanyShopBaseInfoBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.wheelLib.GetJsonDataUtil;
import com.pritera.socialelectronicbusiness.view.wheelLib.OptionsPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * The activity registers itself as all three listeners of its own EasyPermissionHelper in
 * onCreate, so the helper's album, camera and location callbacks come back here as openAlbum,
 * openCamera and openLocation.
 */
public class CompanyShopBaseInfoActivity extends StateFulActivity implements EasyPermissionHelper.OpenAlbumListener,
        EasyPermissionHelper.OpenCameraListener, EasyPermissionHelper.OpenLocationListener {

    private ContentCompanyShopBaseInfoBinding mBinding;
    /**
     * Three parallel region lists share the same indices: options1Items[i] is a province,
     * options2Items[i] holds that province's city names, and options3Items[i][c] holds the area
     * names of city c.
     */
    private ArrayList<CustomerAddress> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Region values come from the loaded record or the picker. They are read by the picker
     * preselect, the map launch, the save form and the draft.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Holds the address text only from loading or from the location button; saveShopBaseInfo reads
     * the text box again into its own local of the same name.
     */
    private String address;
    private String businessName;
    /**
     * Camera and album results both come back under 273, and the map result under 274, so
     * onActivityResult can tell them apart.
     */
    private int requestCode = 273;
    /**
     * The photo slot last tapped in choosePic, which is the upload target of the next picked
     * image.
     */
    private ImageView imageView;
    /**
     * The value is the uploaded URL for that slot, or null after deletion. A key that was never
     * put also reads back as null, so an empty or missing value means the slot is unfilled.
     */
    private Map<ImageView, String> stringMap = new HashMap<>();
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();
    /**
     * Zero means "no map point": the label shows a point only when both values are non-zero, and
     * saving is refused only when both are zero.
     */
    private float mLat;
    private float mLng;

    @Override
    public String initTitle() {
        // Title text shown by the base activity for this entry-application screen.
        return "入驻申请";
    }

    @Override
    public View initContentView() {
        // The layout is inflated with no parent and not attached, and the root is handed back as
        // the content view; this is the only place mBinding is assigned.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_company_shop_base_info, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the Presenter so the layout's click handlers reach it; mBinding must already be
        // set by initContentView when this runs.
        mBinding.setPresenter(new Presenter());
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenCameraListener(this);
        permissionHelper.setOpenLocationListener(this);
        // City parsing starts on its own thread while the shop query runs, so either can finish
        // first; chooseCity waits on mCityDataLoaded.
        parseCityData();
        queryShopBaseInfo();
    }

    public void queryShopBaseInfo() {
        // Loads the server's shop record; onError below turns any failure into an empty record and
        // sends it through the same onNext path.
        mDisposables.add(RxUtils.rx(false, DataManager.getInstance().getHttpHelper().queryShopBaseInfo(), new OnNextOnError<Response<ShopBaseInfo>>() {
            @Override
            public void onError(Throwable e) {
                // On failure the local draft is shown, as when the server holds nothing yet.
                Response<ShopBaseInfo> none = new Response<>();
                none.result = new ShopBaseInfo();
                onNext(none);
            }

            @Override
            public void onNext(Response<ShopBaseInfo> shopBaseInfoResponse) {
                ShopBaseInfo shopBaseInfo = shopBaseInfoResponse.result;
                // A record with an empty name counts as no record, so the draft stored by
                // onDestroy under the ShopBaseInfo class name is used instead. With no draft
                // either, the form stays blank.
                if (TextUtils.isEmpty(shopBaseInfo.name)) {
                    String json = SPUtil.getString(CompanyShopBaseInfoActivity.this, ShopBaseInfo.class.getName());
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    // The TypeToken only gives Gson the target type; ShopBaseInfo is not generic.
                    shopBaseInfo = HttpModule.GSON.fromJson(json, new TypeToken<ShopBaseInfo>() {
                    }.getType());
                }
                mBinding.name.setText(shopBaseInfo.name);
                mBinding.address.setText(shopBaseInfo.address);
                province = shopBaseInfo.province;
                city = shopBaseInfo.city;
                area = shopBaseInfo.area;
                mLat = shopBaseInfo.latitude;
                mLng = shopBaseInfo.longitude;
                businessName = shopBaseInfo.businessName;
                address = shopBaseInfo.address;
                mBinding.licenseName.setText(shopBaseInfo.businessName);
                // Null parts become empty strings, so province "A", city "B" and a null area show
                // as "AB" rather than "ABnull".
                mBinding.city.setText((province == null ? "" : province) + (city == null ? "" : city) + (area == null ? "" : area));
                mBinding.address.setText(shopBaseInfo.address);
                // Both coordinates must be non-zero for the point to count as added; a record with
                // only one zero shows the unmarked label.
                if (mLat != 0 && mLng != 0) {
                    mBinding.location.setSelected(true);
                    mBinding.location.setText("已添加地图标记");
                } else {
                    mBinding.location.setSelected(false);
                    mBinding.location.setText("添加地图标记");
                }
                if (!TextUtils.isEmpty(shopBaseInfo.shopIcon)) {
                    SiBuImageLoader.displayImage(mBinding.shopIcon, shopBaseInfo.shopIcon);
                    mBinding.deleteImg1.setVisibility(View.VISIBLE);
                }
                // The icon URL is stored even when it is null or empty, so the save check sees the
                // slot as unfilled.
                stringMap.put(mBinding.shopIcon, shopBaseInfo.shopIcon);
                //门面拍摄
                if (!TextUtils.isEmpty(shopBaseInfo.shopFace)) {
                    // Photos are stored as three comma-joined URLs in slot order. The negative
                    // limit keeps trailing empty parts, so "u1,u2," gives three entries with an
                    // empty last slot, and "u1,,u3" gives three entries with an empty middle
                    // slot.
                    String[] shopFace = shopBaseInfo.shopFace.split(",", -1);
                    // Only exactly three parts fill slots. For example "u1,u2" splits into two
                    // parts and no front photo is shown at all.
                    if (shopFace.length == 3) {
                        if (!TextUtils.isEmpty(shopFace[0])) {
                            SiBuImageLoader.displayImage(mBinding.shopFace1, shopFace[0]);
                            mBinding.deleteImg2.setVisibility(View.VISIBLE);
                            stringMap.put(mBinding.shopFace1, shopFace[0]);
                        }
                        if (!TextUtils.isEmpty(shopFace[1])) {
                            SiBuImageLoader.displayImage(mBinding.shopFace2, shopFace[1]);
                            mBinding.deleteImg3.setVisibility(View.VISIBLE);
                            stringMap.put(mBinding.shopFace2, shopFace[1]);
                        }
                        if (!TextUtils.isEmpty(shopFace[2])) {
                            SiBuImageLoader.displayImage(mBinding.shopFace3, shopFace[2]);
                            mBinding.deleteImg4.setVisibility(View.VISIBLE);
                            stringMap.put(mBinding.shopFace3, shopFace[2]);
                        }
                    }
                }
                //环境拍摄
                if (!TextUtils.isEmpty(shopBaseInfo.shopEnv)) {
                    // The environment photos use the same three-part layout as the front photos
                    // above.
                    String[] shopEnv = shopBaseInfo.shopEnv.split(",", -1);
                    if (shopEnv.length == 3) {
                        if (!TextUtils.isEmpty(shopEnv[0])) {
                            SiBuImageLoader.displayImage(mBinding.shopEnv1, shopEnv[0]);
                            mBinding.deleteImg5.setVisibility(View.VISIBLE);
                            stringMap.put(mBinding.shopEnv1, shopEnv[0]);
                        }
                        if (!TextUtils.isEmpty(shopEnv[1])) {
                            SiBuImageLoader.displayImage(mBinding.shopEnv2, shopEnv[1]);
                            mBinding.deleteImg6.setVisibility(View.VISIBLE);
                            stringMap.put(mBinding.shopEnv2, shopEnv[1]);
                        }
                        if (!TextUtils.isEmpty(shopEnv[2])) {
                            SiBuImageLoader.displayImage(mBinding.shopEnv3, shopEnv[2]);
                            mBinding.deleteImg7.setVisibility(View.VISIBLE);
                            stringMap.put(mBinding.shopEnv3, shopEnv[2]);
                        }
                    }
                }

                // Focuses the name box with the cursor after its last character; the name field is
                // never null in a draft written by onDestroy.
                if (shopBaseInfo.name != null) {
                    mBinding.name.requestFocus();
                    mBinding.name.setSelection(shopBaseInfo.name.length());
                }
            }
        }));
    }

    //子线程中解析省市区数据
    private void parseCityData() {
        // Reading and parsing the asset JSON happens off the main thread; completion is reported
        // through mHandler rather than by touching state on the UI thread.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                initJsonData();//初始化省市区数据
            }
        });
        thread.start();
    }

    @SuppressWarnings("unchecked")
    private void initJsonData() { //解析数据
        // Reads address.json from the assets folder as a single string.
        String JsonData = new GetJsonDataUtil().getJson(this, "address.json");//获取assets目录下的json文件数据
        ArrayList<CustomerAddress> jsonBean = parseData(JsonData);//用Gson 转成实体

        // The province list is swapped in whole, while the city and area lists are appended
        // province by province in the same loop order. That keeps index i aligned across all three
        // lists.
        options1Items = jsonBean;
        /**--------省份-------**/
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                //A.获取 某省份--- 城市列表信息
                String CityName = jsonBean.get(i).getCities().get(c).getName();
                CityList.add(CityName);//添加城市

                //遍历该城市的所有地区，
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city with a null or empty area list gets one "" entry, so the third picker
                // column still has an item at index 0. Picking it sets area to "", which the
                // location button then rejects as an empty area.
                if (jsonBean.get(i).getCities().get(c).getAreas() == null
                        || jsonBean.get(i).getCities().get(c).getAreas().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCities().get(c).getAreas().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCities().get(c).getAreas().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Message 2 tells the main-thread handler that the three lists are complete.
        mHandler.sendEmptyMessage(2);
    }

    private boolean mCityDataLoaded = false;

    /**
     * A Handler built with no arguments uses the looper of the thread that creates it. Field
     * initialisers run during activity construction on the main thread, so the flag is set there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                mCityDataLoaded = true;
            }
        }
    };

    /**
     * Each array element is turned into a CustomerAddress through its JSON text. Any exception
     * stops the loop and returns what was parsed so far, possibly an empty list, which keeps
     * chooseCity from opening the picker.
     */
    public ArrayList<CustomerAddress> parseData(String result) {//Gson 解析
        ArrayList<CustomerAddress> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CustomerAddress entity = gson.fromJson(data.optJSONObject(i).toString(), CustomerAddress.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 显示省市区选择器
     */

    private void ShowPickerView() {// 弹出可选择的对话框

        Log.e("===", "显示弹窗");
        // The shown text joins the raw names, while the stored province, city and area are trimmed
        // copies; all three are looked up by the same selected indices.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getName()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                province = options1Items.get(options1).getName().trim();
                city = options2Items.get(options1).get(options2).trim();
                area = options3Items.get(options1).get(options2).get(options3).trim();
                mBinding.city.setText(tx);
            }
        })
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_3290e1))
                .setCancelColor(ContextCompat.getColor(this, R.color.question_content_color))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // The picker receives the three parallel lists; preselection is applied after show.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
        setSelectOptions(pvOptions);
    }

    // 设置当前选中的值
    private void setSelectOptions(OptionsPickerView pickerView) {
        // Each level falls back to index 0 when no name matches. For example, if the province
        // matches at 5 and the city does not match, option2 is 0 and the area is then searched in
        // city 0 of province 5.
        int option1 = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            String name = options1Items.get(i).getName();
            // name is called first so a null province simply fails to match instead of throwing.
            if (name.equals(province)) {
                option1 = i;
                break;
            }
        }

        int option2 = 0;
        for (int i = 0; i < options2Items.get(option1).size(); i++) {
            String name = options2Items.get(option1).get(i);
            if (name.equals(city)) {
                option2 = i;
                break;
            }
        }
        int option3 = 0;
        for (int i = 0; i < options3Items.get(option1).get(option2).size(); i++) {
            String name = options3Items.get(option1).get(option2).get(i);
            if (name.equals(area)) {
                option3 = i;
                break;
            }
        }
        pickerView.setSelectOptions(option1,option2,option3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can call back openCamera, openAlbum or openLocation.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startMapActivity() {
        // Sends the chosen region and address to the map screen, whose coordinates come back under
        // request code 274.
        Intent intent = new Intent(this, MapLocationActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("address", address);
        startActivityForResult(intent, 274);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (this.requestCode == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        }
        // data is null when the map screen closes without a result. Otherwise both coordinates are
        // overwritten, with 0 for a missing extra, and the label changes only when both are
        // non-zero.
        if (274 == requestCode && data != null) {
            mLat = data.getFloatExtra("lat", 0);
            mLng = data.getFloatExtra("lng", 0);
            if (mLat != 0 && mLng != 0) {
                mBinding.location.setSelected(true);
                mBinding.location.setText("已添加地图标记");
            }
        }
    }

    /**
     * Uploads the picked file and puts the returned URL into the ImageView choosePic stored when
     * the upload started.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        // The file is sent as a multipart part named "file".
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Captured now, so a later choosePic on another slot cannot redirect this upload's result.
        final ImageView targetImageView = imageView;
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body, true), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                String url = response.result;
                SiBuImageLoader.displayImage(targetImageView, url);
                stringMap.put(targetImageView, url);
                // Each slot is a FrameLayout with the photo at child 0 and its delete icon at
                // child 1; deletePic relies on the same shape.
                ImageView deleteImg = (ImageView) ((FrameLayout) targetImageView.getParent()).getChildAt(1);
                deleteImg.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void showBottomSheetList() {
        // The bottom sheet offers camera, album or cancel. Camera and album go through the
        // permission helper, which leads on to openCamera or openAlbum, and every choice closes
        // the dialog.
        final BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preCamera(CompanyShopBaseInfoActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(CompanyShopBaseInfoActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        // Full width and wrapped height, pinned to the bottom of the screen.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    @Override
    public void openLocation() {
        startMapActivity();
    }

    @Override
    public void openCamera() {
        // The camera result returns under the same request code as the album, so uploadImage
        // handles both.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    @Override
    public void openAlbum() {
        // Opens the gallery for one image, compressed, with no crop and no camera button; the
        // result arrives in onActivityResult under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//只选图片
                .imageSpanCount(4)// 每行显示个数int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片true or false
                .previewVideo(false)// 是否可预览视频true or false
                .isCamera(false)// 是否显示拍照按钮true or false
                .enablePreviewAudio(false) // 是否可播放音频true or false
                .isCamera(false)// 是否显示拍照按钮true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)//是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .glideOverride(200, 200)// int glide 加载宽高
                .hideBottomControls(false)// 是否隐藏裁剪控制条
                .isGif(true)//是否显示gif
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(200)// 小于多少kb的图片不压缩 单位kb
                .rotateEnabled(true) // 裁剪是否可旋转图片true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * Click targets bound through the layout; each method receives the tapped view.
     */
    public class Presenter {

        public void companyCategoryActivity(View view) {
            finish();
        }

        public void chooseCity(View view) {
            // The picker opens only after the background parse has signalled completion and
            // produced at least one province.
            if (!mCityDataLoaded || options1Items.isEmpty()) {
                return;
            }
            ShowPickerView();
        }

        public void location(View view) {
            // The map needs the full region and a non-empty address. The trimmed address is stored
            // in the field because startMapActivity reads it from there.
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                Toast.makeText(CompanyShopBaseInfoActivity.this, "请选择店铺地址", Toast.LENGTH_SHORT).show();
            } else {
                address = mBinding.address.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show(mBinding.address.getHint().toString());
                    return;
                }
                permissionHelper.preLocation(CompanyShopBaseInfoActivity.this);
            }

        }

        public void choosePic(View view) { //选择照片
            // Records which slot the next uploaded image belongs to before the source sheet opens.
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        public void deletePic(View deleteView) {
            FrameLayout frameLayout = (FrameLayout) deleteView.getParent();
            ImageView imageView = (ImageView) frameLayout.getChildAt(0);
            // Writing null rather than removing keeps the slot key and still makes the save check
            // and draft treat it as empty.
            stringMap.put(imageView, null);
            imageView.setImageDrawable(ContextCompat.getDrawable(CompanyShopBaseInfoActivity.this, R.mipmap.ic_add_photo));
            frameLayout.getChildAt(1).setVisibility(View.GONE);
        }

        public void nextStep(View view) {
            saveShopBaseInfo();
        }

    }

    public void saveShopBaseInfo() {
        // Checks run in form order and stop at the first failure, showing that field's hint or tip
        // text.
        String licenseName = mBinding.licenseName.getText().toString().trim();
        if (TextUtils.isEmpty(licenseName)) {
            ToastUtil.show(mBinding.licenseName.getHint().toString());
            return;
        }
        String name = mBinding.name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mBinding.name.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtil.show(mBinding.city.getHint().toString());
            return;
        }
        String address = mBinding.address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(mBinding.address.getHint().toString());
            return;
        }
        // The map point is rejected only when both coordinates are zero.
        if (mLat == 0 && mLng == 0) {
            Toast.makeText(this, "请添加地图标记", Toast.LENGTH_SHORT).show();
            return;
        }
        String shopIcon = stringMap.get(mBinding.shopIcon);
        if (TextUtils.isEmpty(shopIcon)) {
            ToastUtil.show(mBinding.shopIconTip.getText().toString());
            return;
        }
        String shopFace1 = stringMap.get(mBinding.shopFace1);
        String shopFace2 = stringMap.get(mBinding.shopFace2);
        String shopFace3 = stringMap.get(mBinding.shopFace3);
        if (TextUtils.isEmpty(shopFace1) || TextUtils.isEmpty(shopFace2) || TextUtils.isEmpty(shopFace3)) {
            ToastUtil.show(mBinding.shopFaceTip.getText().toString());
            return;
        }
        String shopEnv1 = stringMap.get(mBinding.shopEnv1);
        String shopEnv2 = stringMap.get(mBinding.shopEnv2);
        String shopEnv3 = stringMap.get(mBinding.shopEnv3);
        if (TextUtils.isEmpty(shopEnv1) || TextUtils.isEmpty(shopEnv2) || TextUtils.isEmpty(shopEnv3)) {
            ToastUtil.show(mBinding.shopEnvTip.getText().toString());
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", name);
        builder.add("province", province);
        builder.add("city", city);
        builder.add("area", area);
        builder.add("address", address);
        builder.add("shopIcon", shopIcon);
        // Joins the three URLs with commas, in the same slot order that the load path splits.
        builder.add("shopFace", shopFace1 + "," + shopFace2 + "," + shopFace3);
        builder.add("shopEnv", shopEnv1 + "," + shopEnv2 + "," + shopEnv3);
        builder.add("businessName", licenseName);
        // Float coordinates are sent through string concatenation.
        builder.add("latitude", mLat + "");
        builder.add("longitude", mLng + "");
        // Only a successful reply acts, opening CompanyShopDataActivity; there is no finish call,
        // so this activity stays below it.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().saveShopBaseInfo(builder.build()), new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void notMatch(Response<Object> objectResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> objectResponse) {
                startActivity(CompanyShopDataActivity.class);
            }
        }));
    }

    /**
     * The draft is rewritten on every destroy, whether or not the form was saved, and replaces any
     * earlier draft.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShopBaseInfo shopBaseInfo = new ShopBaseInfo();
        shopBaseInfo.name = mBinding.name.getText().toString().trim();
        shopBaseInfo.province = province;
        shopBaseInfo.city = city;
        shopBaseInfo.area = area;
        shopBaseInfo.address = mBinding.address.getText().toString().trim();
        shopBaseInfo.shopIcon = stringMap.get(mBinding.shopIcon);
        shopBaseInfo.businessName = mBinding.licenseName.getText().toString().trim();
        shopBaseInfo.latitude = mLat;
        shopBaseInfo.longitude = mLng;
        // Empty slots are written as "", so the string always has three parts. For example, only
        // the first front photo gives "u1,,", which splits back into three slots on the next load.
        String shopFace1 = stringMap.get(mBinding.shopFace1) == null ? "" : stringMap.get(mBinding.shopFace1);
        String shopFace2 = stringMap.get(mBinding.shopFace2) == null ? "" : stringMap.get(mBinding.shopFace2);
        String shopFace3 = stringMap.get(mBinding.shopFace3) == null ? "" : stringMap.get(mBinding.shopFace3);
        shopBaseInfo.shopFace = shopFace1 + "," + shopFace2 + "," + shopFace3;
        String shopEnv1 = stringMap.get(mBinding.shopEnv1) == null ? "" : stringMap.get(mBinding.shopEnv1);
        String shopEnv2 = stringMap.get(mBinding.shopEnv2) == null ? "" : stringMap.get(mBinding.shopEnv2);
        String shopEnv3 = stringMap.get(mBinding.shopEnv3) == null ? "" : stringMap.get(mBinding.shopEnv3);
        shopBaseInfo.shopEnv = shopEnv1 + "," + shopEnv2 + "," + shopEnv3;
        SPUtil.putString(this, ShopBaseInfo.class.getName(), HttpModule.GSON.toJson(shopBaseInfo));
    }
}
