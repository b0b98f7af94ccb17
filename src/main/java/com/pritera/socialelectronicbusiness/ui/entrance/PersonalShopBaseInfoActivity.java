/*
 * Collects a shop's basic details for an entry application: name, a province/city/area picked from
 * a three-level wheel, a street address, a map marker and a shop icon. On start it parses the
 * bundled region list on a worker thread and loads any saved details from the server, falling back
 * to a locally stored draft. Picking a photo or a map marker goes through a permission helper,
 * then another screen's result, then, for photos, an upload whose returned URL is kept per
 * ImageView. Submitting validates every field in turn, posts a form and moves on to the next
 * screen. Leaving the screen always writes the current fields back as the draft.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopBaseInfoBinding;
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
 * Activity hosting the form; it is registered as the camera, album and location listener of its
 * own EasyPermissionHelper.
 */
public class PersonalShopBaseInfoActivity extends StateFulActivity implements EasyPermissionHelper.OpenAlbumListener, EasyPermissionHelper.OpenCameraListener, EasyPermissionHelper.OpenLocationListener {
    /**
     * Three parallel lists for the wheel: province i in options1Items owns the city names in
     * options2Items.get(i), and city j of it owns the area names in options3Items.get(i).get(j).
     * They start empty and are replaced on the main thread once parsing finishes.
     */
    private ArrayList<CustomerAddress> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Current region choice, set by the picker or restored from saved details, where a null is
     * stored as an empty string.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String businessName;

    /**
     * Request code shared by the camera and the album, so onActivityResult treats both the same
     * way; the map screen uses the literal 274 instead.
     */
    private int requestCode = 273;

    private ContentPersonalShopBaseInfoBinding mBinding;

    /**
     * Marker coordinates; a value of 0 is read as "no marker yet".
     */
    private float mLat;
    private float mLng;

    /**
     * ImageView that the next uploaded photo belongs to, set by Presenter.choosePic.
     */
    private ImageView imageView;

    /**
     * Uploaded image URL per ImageView; deletePic stores null, which saveShopBaseInfo then
     * rejects.
     */
    private Map<ImageView, String> stringMap = new HashMap<>();

    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();

    /**
     * Created with the activity on the main thread, so runnables posted to it from the parsing
     * thread run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    @Override
    public String initTitle() {
        return "入驻申请";
    }

    @Override
    public View initContentView() {
        // onCreate uses mBinding straight after super.onCreate, so this inflation has to have run
        // by then.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_personal_shop_base_info, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.setPresenter(new Presenter());
        permissionHelper.setOpenCameraListener(this);
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenLocationListener(this);

        //解析地址
        parseCityData();

        queryShopBaseInfo();
    }

    /**
     * Fills the form from the server's copy of the shop details. An empty name in the reply is
     * taken to mean nothing has been saved, and the draft JSON written by onDestroy is used
     * instead; with no draft either, the form stays blank.
     */
    public void queryShopBaseInfo() {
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
                ShopBaseInfo baseInfo = shopBaseInfoResponse.result;
                if (TextUtils.isEmpty(baseInfo.name)) {
                    String json = SPUtil.getString(PersonalShopBaseInfoActivity.this, ShopBaseInfo.class.getName());
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }

                    baseInfo = HttpModule.GSON.fromJson(json, new TypeToken<ShopBaseInfo>() {
                    }.getType());
                }

                mBinding.name.setText(baseInfo.name);
                mBinding.address.setText(baseInfo.address);

                // Nulls become empty strings so the label at 159 never shows "null" and
                // setSelectOptions compares against real strings.
                province = baseInfo.province == null ? "" : baseInfo.province;
                city = baseInfo.city == null ? "" : baseInfo.city;
                area = baseInfo.area == null ? "" : baseInfo.area;
                mLat = baseInfo.latitude;
                mLng = baseInfo.longitude;
                businessName = baseInfo.businessName;
                address = baseInfo.address;

                // The marker counts as set only when both coordinates are non-zero.
                if (mLat != 0 && mLng != 0) {
                    mBinding.location.setSelected(true);
                    mBinding.location.setText("已添加地图标记");
                } else {
                    mBinding.location.setSelected(false);
                    mBinding.location.setText("添加地图标记");
                }
                mBinding.city.setText(province + city + area);

                if (!TextUtils.isEmpty(baseInfo.shopIcon)) {
                    SiBuImageLoader.displayImage(mBinding.shopIcon, baseInfo.shopIcon);
                    mBinding.deleteImg.setVisibility(View.VISIBLE);
                }

                // Stored even when the icon is empty or null, so the empty check in
                // saveShopBaseInfo still stops submission.
                stringMap.put(mBinding.shopIcon, baseInfo.shopIcon);

                // Focuses the name field and puts the cursor after its last character.
                if (baseInfo.name != null) {
                    mBinding.name.requestFocus();
                    mBinding.name.setSelection(baseInfo.name.length());
                }


            }
        }));
    }

    /**
     * Moves asset reading and JSON parsing off the main thread.
     */
    private void parseCityData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Builds the city and area lists in the same order as the provinces, so the three indices of a
     * wheel selection always line up. Because a city with no areas gets one empty entry, every
     * city has at least one area index.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "address.json");//获取assets目录下的json文件数据

        ArrayList<CustomerAddress> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCities().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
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
            cityItems.add(CityList);

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }

        // Hands the finished lists to the main thread, where the picker reads them, instead of
        // assigning them from this worker thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });
        mHandler.sendEmptyMessage(2);


    }

    /**
     * Parses a JSON array and turns each element into a CustomerAddress with Gson. On any
     * exception the stack trace is printed and the elements parsed so far are returned, so bad or
     * missing JSON gives an empty list rather than a crash.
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
     * Shows the three-level region wheel. On confirm it stores the trimmed names in province, city
     * and area and shows their untrimmed concatenation as the label.
     */
    private void ShowPickerView() {// 弹出选择器
        if (options1Items.isEmpty()) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getName()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2)
                        .get(options3);
                province = options1Items.get(options1).getName().trim();
                city = options2Items.get(options1).get(options2).trim();
                area = options3Items.get(options1).get(options2).get(options3).trim();
                mBinding.city.setText(tx);
            }
        })

                .setSubmitColor(ContextCompat.getColor(this, R.color.color_3290e1))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.question_content_color))//取消按钮文字颜色
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // The three lists must already be filled and aligned; the early return above guards
        // against the empty case.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
        // Positions the wheel on the current choice after it is shown.
        setSelectOptions(pvOptions);
    }

    /**
     * Finds the index of the stored province, then the city within that province, then the area
     * within that city; any name not found leaves its index at 0. For example, with province empty
     * the first province is used, and city and area are then searched inside it.
     */
    private void setSelectOptions(OptionsPickerView pickerView) {
        int option1 = 0;
        int option2 = 0;
        int option3 = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getName().equals(province)) {
                option1 = i;
                break;
            }
        }

        for (int i = 0; i < options2Items.get(option1).size(); i++) {
            if (options2Items.get(option1).get(i).equals(city)) {
                option2 = i;
                break;
            }
        }

        for (int i = 0; i < options3Items.get(option1).get(option2).size(); i++) {
            if (options3Items.get(option1).get(option2).get(i).equals(area)) {
                option3 = i;
                break;
            }
        }
        pickerView.setSelectOptions(option1, option2, option3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the helper, which was handed control by the preCamera,
        // preStorage and preLocation calls.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Passes the chosen region and street address to the map screen; its result comes back under
     * request code 274.
     */
    private void startMapActivity() {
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
        // this.requestCode is the field (273); the bare name is the parameter. Only the first
        // picked item is uploaded.
        if (this.requestCode == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                String photoPath = selectList.get(0).getPath();
                uploadImage(photoPath);
            }
        }

        // Coordinates are read only when the map screen returns data. The label is switched to
        // "added" only for a non-zero pair and is never switched back here.
        if (274 == requestCode && null != data) {
            mLat = data.getFloatExtra("lat", 0);
            mLng = data.getFloatExtra("lng", 0);
            if(mLat != 0 && mLng != 0) {
                mBinding.location.setSelected(true);
                mBinding.location.setText("已添加地图标记");
            }
        }
    }

    /**
     * Sends the file as multipart field "file". The returned URL is shown in the ImageView chosen
     * in choosePic when the upload started.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Copies the target now, so a later choosePic on another ImageView cannot redirect this
        // upload's result.
        final ImageView targetImageView = imageView;
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body, true), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                String result = response.result;
                SiBuImageLoader.displayImage(targetImageView, result);
                stringMap.put(targetImageView, result);
                // Assumes each photo ImageView sits in a FrameLayout whose child 1 is its delete
                // icon; deletePic relies on the same layout.
                FrameLayout layout = (FrameLayout) targetImageView.getParent();
                ImageView deleteIcon = (ImageView) layout.getChildAt(1);
                deleteIcon.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Bottom dialog offering camera, album or cancel. Each choice closes the dialog, and the photo
     * choices first go through the permission helper.
     */
    private void showBottomSheetList() {
        BottomSheetBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(binding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        binding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preCamera(PersonalShopBaseInfoActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });

        binding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(PersonalShopBaseInfoActivity.this);
                mBottomSheetDialog.dismiss();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Opens the map once location permission is available.
     */
    @Override
    public void openLocation() {
        startMapActivity();
    }

    /**
     * Camera capture returns under the same request code as the album.
     */
    @Override
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    @Override
    public void openAlbum() {
        // Single-image gallery without a camera button or cropping and with compression turned on,
        // so onActivityResult receives at most one image under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(requestCode);
    }

    /**
     * Click handlers bound to the layout through setPresenter in onCreate.
     */
    public class Presenter {
        public void chooseCity(View view) {
            ShowPickerView();
        }

        /**
         * Requires a full region and a non-empty street address before asking for location
         * permission. The address is stored first so startMapActivity can pass it on.
         */
        public void location(View view) {
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                Toast.makeText(PersonalShopBaseInfoActivity.this, "请选择店铺地址", Toast.LENGTH_SHORT).show();
            } else {
                address = mBinding.address.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show(mBinding.address.getHint().toString());
                } else {
                    permissionHelper.preLocation(PersonalShopBaseInfoActivity.this);
                }
            }
        }

        /**
         * Remembers which ImageView was tapped so the upload result lands in it.
         */
        public void choosePic(View view) {
            imageView = (ImageView) view;
            showBottomSheetList();
        }

        /**
         * Resets the image to the add-photo placeholder, hides its delete icon (child 1) and
         * clears the stored URL, so the icon counts as missing on submit.
         */
        public void deletePic(View view) {
            FrameLayout frameLayout = (FrameLayout) view.getParent();
            ImageView imageView = (ImageView) frameLayout.getChildAt(0);
            stringMap.put(imageView, null);
            imageView.setImageDrawable(ContextCompat.getDrawable(PersonalShopBaseInfoActivity.this, R.mipmap.ic_add_photo));
            ImageView deleteIcon = (ImageView) frameLayout.getChildAt(1);
            deleteIcon.setVisibility(View.GONE);
        }

        public void nextStep(View view) {
            saveShopBaseInfo();
        }
    }

    /**
     * Checks the fields in order (name, province, street address, marker, icon) and shows the
     * first problem found as a toast, usually the field's hint. Only province is checked for the
     * region, since the picker sets all three levels together. When every check passes, the form
     * is posted.
     */
    public void saveShopBaseInfo() {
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

        // This check fails only when both coordinates are 0, while the label at 152 needs both to
        // be non-zero.
        if (mLat == 0 && mLng == 0) {
            Toast.makeText(PersonalShopBaseInfoActivity.this, "请添加地图标记", Toast.LENGTH_SHORT).show();
            return;
        }

        String shopIcon = stringMap.get(mBinding.shopIcon);
        if (TextUtils.isEmpty(shopIcon)) {
            ToastUtil.show(mBinding.shopIconTip.getText().toString());
            return;
        }

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", name);
        builder.add("province", province);
        builder.add("city", city);
        builder.add("area", area);
        builder.add("address", address);
        builder.add("shopIcon", shopIcon);
        // The float goes through string concatenation, so 31.25f is sent as "31.25".
        builder.add("latitude", "" + mLat);
        builder.add("longitude", "" + mLng);
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().saveShopBaseInfo(builder.build()), new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void notMatch(Response<Object> objectResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> objectResponse) {
                // A successful save opens the next step of the application.
                startActivity(PersonalShopDataActivity.class);
            }
        }));
    }


    /**
     * Writes the current form as a JSON draft under ShopBaseInfo's class name, the same key
     * queryShopBaseInfo reads. It runs on every destroy, including after a successful submit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShopBaseInfo nativeSave = new ShopBaseInfo();
        nativeSave.name = mBinding.name.getText().toString().trim();
        nativeSave.province = province;
        nativeSave.city = city;
        nativeSave.area = area;
        nativeSave.address = mBinding.address.getText().toString().trim();
        nativeSave.longitude = mLng;
        nativeSave.latitude = mLat;
        nativeSave.shopIcon = stringMap.get(mBinding.shopIcon);
        SPUtil.putString(this, ShopBaseInfo.class.getName(), HttpModule.GSON.toJson(nativeSave));
    }
}
