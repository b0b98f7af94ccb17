/*
 * Collects and submits the details needed to open a shop: name, province/city/area, street
 * address, a map mark, a business category, and front and environment photos. When the view is
 * created, a background thread builds three parallel province/city/area lists from the bundled
 * address.json asset. At the same time, a server query pre-fills the form, falling back to a
 * locally cached copy when the returned name is empty. The picker, the map and category screens,
 * and the photo uploader all write into shared fields, most of them through onActivityResult
 * request codes 275, 22, 1 and 2. reqSaveShopBaseInfo checks those fields in order and posts them
 * as a form body.
 */
package com.pritera.socialelectronicbusiness.ui.entrance.openingshop;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.CustomerAddress;
import com.pritera.socialelectronicbusiness.data.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.MapLocationActivity;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.wheelLib.GetJsonDataUtil;
import com.pritera.socialelectronicbusiness.view.wheelLib.OptionsPickerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;

import pub.devrel.easypermissions.EasyPermissions;

public class OpeningShopFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Set by the server pre-fill or by the picker, where they are trimmed; location() refuses to
     * open the map unless all three are non-empty.
     */
    private String province;
    private String city;
    private String area;
    private String address;//具体地址
    /**
     * A value of 0 means no map mark; both start at 0 and are replaced by the pre-fill or the map
     * result.
     */
    private float mLat, mLng; //纬度,经度
    /**
     * -1 means no category has been chosen; submission is blocked only when both ids are still -1.
     */
    private int mBusinessType = -1;// 店铺类型id
    private int mBusinessSubType = -1;// 店铺详细分类id
    /**
     * Bound to the main looper so the lists built on the parsing thread are swapped in on the UI
     * thread, where the picker reads them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentOpeningShopBinding mBinding;
    /**
     * Replaced wholesale by the upload screen's result, not merged; each entry is sent as a
     * separate shopFace form field.
     */
    private ArrayList<String> mListShopFrontPic = new ArrayList<>();//店铺正面照片
    private ArrayList<String> mListShopPic = new ArrayList<>();// 店铺环境照片

    //省
    private ArrayList<CustomerAddress> options1Items = new ArrayList<>();
    //省下面的市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //市下面的区县
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_opening_shop,
                container, false);
        // Layout click bindings call into this Presenter instance, so it must be set before the
        // view is shown.
        mBinding.setPresenter(new Presenter());
        // Both calls are asynchronous; until the parsed lists are posted, options1Items stays
        // empty and ShowPickerView returns without showing anything.
        parseCityData();// 解析省市区数据
        queryShopBaseInfo(); //查询开通店铺基本信息
        return mBinding.getRoot();
    }

    // 查询开通店铺基本信息
    public void queryShopBaseInfo() {
        // The cast means the host activity must be a NetActivity; the subscription is kept in
        // mDisposables alongside the submit request.
        mDisposables.add(RxUtils.rx((NetActivity) getActivity(), false,
                DataManager.getInstance().getHttpHelper().queryShopBaseInfo(),
                new OnNextOnError<Response<ShopBaseInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<ShopBaseInfo> shopBaseInfoResponse) {
                        ShopBaseInfo baseInfo = shopBaseInfoResponse.result;
                        //如果接口返回的数据为空,就从本地读取
                        if (TextUtils.isEmpty(baseInfo.name)) {
                            String cacheJson = SPUtil.getString(getActivity(), ShopBaseInfo.class.getName());
                            if (TextUtils.isEmpty(cacheJson)) return;
                            // The anonymous TypeToken subclass captures the target type for Gson
                            // to deserialize into.
                            Type type = new TypeToken<ShopBaseInfo>() {
                            }.getType();
                            baseInfo = HttpModule.GSON.fromJson(cacheJson, type);
                        }

                        mBinding.openingShopEtShopName.setText(baseInfo.name);
                        mBinding.address.setText(baseInfo.address);

                        // These fields feed both the picker's initial selection and the later
                        // submission, so pre-filling them lets the user submit without re-picking.
                        province = baseInfo.province;
                        city = baseInfo.city;
                        area = baseInfo.area;
                        mLat = baseInfo.latitude;
                        mLng = baseInfo.longitude;
                        address = baseInfo.address;

                        mBinding.city.setText(province + city + area);
                        mBinding.address.setText(baseInfo.address);

                        mBusinessType = baseInfo.businessType;
                        mBusinessSubType = baseInfo.businessSubType;

                        // Either coordinate being zero is shown as no map mark; for example, lat
                        // 30.5 with lng 0 shows the add-mark label.
                        if (mLat == 0 || mLng == 0) {
                            mBinding.location.setSelected(false);
                            mBinding.location.setText("添加地图标记");
                        } else {
                            mBinding.location.setSelected(true);
                            mBinding.location.setText("已添加地图标记");
                        }
                        // Joins the two category names with " - "; a category later picked through
                        // request 22 replaces this text with the returned name.
                        mBinding.openingShopTvCategory.setText(baseInfo.businessTypeName + " - " + baseInfo.businessSubTypeName);
                        mBinding.categoryHintDes.setVisibility(View.VISIBLE);

                        // The cached or server photo URL is appended to the list, so the upload
                        // screen opens with it already present.
                        if (!TextUtils.isEmpty(baseInfo.shopFace)) {// 店铺正面照片
                            mListShopFrontPic.add(baseInfo.shopFace);
                            mBinding.openingShopLayoutShopFront1.setVisibility(View.VISIBLE);
                            mBinding.openingShopTvShopFront.setText("已上传");
                            mBinding.openingShopTvShopFrontHint.setVisibility(View.INVISIBLE);
                            SiBuImageLoader.displayImage(mBinding.openingShopIvSimplePic, baseInfo.shopFace);
                        }

                        if (!TextUtils.isEmpty(baseInfo.shopEnv)) {// 店铺环境照片
                            mBinding.openingShopLayoutShopEnvironment1.setVisibility(View.VISIBLE);
                            mBinding.openingShopTvShopEnvironmentHint.setVisibility(View.GONE);
                            // shopEnv holds comma-separated URLs and at most the first three are
                            // used. Each later branch overwrites the label, so it ends up showing
                            // the real count: "a,b" first sets the one-photo text, then the
                            // two-photo text.
                            String[] pics = baseInfo.shopEnv.split(",");
                            if (pics.length > 0) {
                                mListShopPic.add(pics[0]);
                                mBinding.openingShopTvShopEnvironment.setText("已上传1张,可再上传2张");
                                SiBuImageLoader.displayImage(mBinding.openingShopIvPic1, pics[0]);
                            }
                            if (pics.length > 1) {
                                mListShopPic.add(pics[1]);
                                mBinding.openingShopTvShopEnvironment.setText("已上传2张,可再上传1张");
                                SiBuImageLoader.displayImage(mBinding.openingShopIvPic2, pics[1]);
                            }
                            if (pics.length > 2) {
                                mListShopPic.add(pics[2]);
                                mBinding.openingShopTvShopEnvironment.setText("已上传");
                                SiBuImageLoader.displayImage(mBinding.openingShopIvPic3, pics[2]);
                            }
                        }
                        // Puts focus on the name field with the caret at the end of the pre-filled
                        // text.
                        if (baseInfo.name != null) {
                            mBinding.openingShopEtShopName.requestFocus();
                            mBinding.openingShopEtShopName.setSelection(baseInfo.name.length());
                        }
                    }
                }
        ));
    }


    /**
     * 编辑店铺分类提示
     */
    private void showSoldOutDialog() {
        // show() comes before setContentView because the dialog installs its own layout when first
        // shown, which would replace custom content set earlier.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.basedialog);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
        TextView tv_remark = (TextView) window.findViewById(R.id.tv_remark);
        ImageView image = (ImageView) window.findViewById(R.id.image);
        image.setImageResource(R.mipmap.a_warning_yellow);
        btnOk.setText("确定");
        tvDetails.setText("修改经营品类先把店内的所有货品作下架删除处理后,相应的的认证需重新上传！");
        tv_remark.setText("备注：修改此项下的内容，需要重新审核，期间会影响店铺订单下单，请谨慎操作。（审核时间为1-3个工作日）");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen category comes back under request code 22 and is read in
                // onActivityResult.
                startActivityForResult(BusinessCategoryActivity.newIntent(getActivity()), 22);
                alertDialog.dismiss();
            }
        });


    }

    //启动地图选点页面
    private void startMapActivity() {
        // Passes the current region and address so the map can start near them; the chosen point
        // returns under request code 275 as float extras lat and lng.
        Intent intent = new Intent(getActivity(), MapLocationActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("address", address);
        startActivityForResult(intent, 275);
    }

    /**
     * Parsing runs on a new thread so the main thread does not block on reading and parsing the
     * asset. The option lists are built there and handed to the main thread through mHandler, and
     * completion is signalled with message 2.
     */
    private void parseCityData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // 写子线程中的操作,解析省市区数据
                initJsonData();
            }
        }).start();
    }

    /**
     * Runs on the parsing thread; reads the asset as one string and converts it to province
     * entities before flattening.
     */
    private void initJsonData() {
        //  获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "address.json");
        //用Gson 转成实体
        final ArrayList<CustomerAddress> jsonBeanList = parseData(JsonData);
        // Built locally and only published through mHandler, so the picker never reads half-built
        // lists.
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        /**
         * 添加省数据
         */
        // The three lists stay index-parallel: options2Items[i] holds the cities of province i,
        // and options3Items[i][c] holds the areas of city c in province i.
        for (int i = 0; i < jsonBeanList.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBeanList.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBeanList.get(i).getCities().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBeanList.get(i).getCities().get(c).getAreas() == null ||
                        jsonBeanList.get(i).getCities().get(c).getAreas().size() == 0) {
                    // Example: a city whose areas are null gets [""], so index 0 is always valid
                    // when the picker or setSelectOptions reads its area list.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBeanList.get(i).getCities().get(c).getAreas().size(); d++) {
                        String AreaName = jsonBeanList.get(i).getCities().get(c).getAreas().get(d).getName();
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cityItems.add(CityList);
            areaItems.add(Province_AreaList);
        }
        // The three assignments happen together on the main thread, keeping the lists
        // index-aligned for any reader there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBeanList;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });
        mHandler.sendEmptyMessage(2);
    }

    public ArrayList<CustomerAddress> parseData(String result) {//Gson 解析
        // Each array element is deserialized on its own; any exception stops the loop and returns
        // the entries parsed so far, or an empty list for unreadable input.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled whenever data is present, whatever the result code; missing extras read as 0,
        // and the label changes only when both values are non-zero.
        if (275 == requestCode && null != data) {//地图选点页面
            mLat = data.getFloatExtra("lat", 0);
            mLng = data.getFloatExtra("lng", 0);
            if (mLat != 0 && mLng != 0) {
                mBinding.location.setSelected(true);
                mBinding.location.setText("已添加地图标记");
            }
        }
        // Missing extras fall back to -1, the same value that means no category at submit time.
        if (22 == requestCode && null != data) {
            mBusinessType = data.getIntExtra("parentId", -1);// 父级id
            mBusinessSubType = data.getIntExtra("childId", -1);// 子级id
            mBinding.openingShopTvCategory.setText(data.getStringExtra("categoryName"));// 店铺分类名称
        }

        // The upload screen answers with a result code equal to the request code, 1 for the front
        // photo and 2 for the environment photos.
        if (requestCode == 1 && resultCode == 1) {//店铺正面照片
            mListShopFrontPic = data.getStringArrayListExtra(Intent.EXTRA_RETURN_RESULT);
            if (mListShopFrontPic != null) {
                mBinding.openingShopLayoutShopFront1.setVisibility(View.VISIBLE);
                // Only the first returned URL is shown, so the list must hold at least one entry
                // here.
                SiBuImageLoader.displayImage(mBinding.openingShopIvSimplePic, mListShopFrontPic.get(0));
                mBinding.openingShopTvShopFrontHint.setVisibility(View.GONE);
                mBinding.openingShopTvShopFront.setText("已上传");
            }
        } else if (requestCode == 2 && resultCode == 2) {//店铺环境照片
            mListShopPic = data.getStringArrayListExtra(Intent.EXTRA_RETURN_RESULT);
            if (mListShopPic != null) {
                mBinding.openingShopTvShopEnvironmentHint.setVisibility(View.GONE);
                mBinding.openingShopLayoutShopEnvironment1.setVisibility(View.VISIBLE);
                // Shows as many image slots as there are URLs, up to three; any other size leaves
                // the image views as they were.
                switch (mListShopPic.size()) {
                    case 1:
                        mBinding.openingShopIvPic1.setVisibility(View.VISIBLE);
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic1, mListShopPic.get(0));
                        mBinding.openingShopIvPic2.setVisibility(View.GONE);
                        mBinding.openingShopIvPic3.setVisibility(View.GONE);
                        mBinding.openingShopTvShopEnvironment.setText("已上传1张,可再上传2张");
                        break;
                    case 2:
                        mBinding.openingShopIvPic1.setVisibility(View.VISIBLE);
                        mBinding.openingShopIvPic2.setVisibility(View.VISIBLE);
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic1, mListShopPic.get(0));
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic2, mListShopPic.get(1));
                        mBinding.openingShopIvPic3.setVisibility(View.GONE);
                        mBinding.openingShopTvShopEnvironment.setText("已上传2张,可再上传1张");
                        break;
                    case 3:
                        mBinding.openingShopIvPic1.setVisibility(View.VISIBLE);
                        mBinding.openingShopIvPic2.setVisibility(View.VISIBLE);
                        mBinding.openingShopIvPic3.setVisibility(View.VISIBLE);
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic1, mListShopPic.get(0));
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic2, mListShopPic.get(1));
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic3, mListShopPic.get(2));
                        mBinding.openingShopTvShopEnvironment.setText("已上传");
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the grant results onto onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 95 is the request code used in Presenter.location(); on a grant the map is opened
        // straight away.
        if (requestCode == 95) {//地图选点
            startMapActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 95) {
            ToastUtil.show("您拒绝了「地图相关」所需要的相关权限!");
        }
    }


    private void ShowPickerView() {// 弹出选择器
        Log.e("===", "显示弹窗");
        // Empty until the parsed lists have been posted, or for good if the asset parsed to
        // nothing.
        if (options1Items.isEmpty()) return;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getName()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                province = options1Items.get(options1).getName().trim();
                city = options2Items.get(options1).get(option2).trim();
                area = options3Items.get(options1).get(option2).get(options3).trim();
                mBinding.city.setText(tx);
            }
        }).setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color_3290e1))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.question_content_color))//取消按钮文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据
        pvOptions.show();
        // Runs after show(), so the wheels open on the current province, city and area.
        setSelectOptions(pvOptions);

    }

    /**
     * Finds each index by exact name match and falls back to 0 when nothing matches. Example:
     * province found at 3 and city not found gives city 0, and the area is then looked up in that
     * first city's list.
     */
    private void setSelectOptions(OptionsPickerView pvOptions) {
        int provinceIndex = 0;
        int cityIndex = 0;
        int areaIndex = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getName().equals(province)) {
                provinceIndex = i;
                break;
            }
        }
        // The city search uses the province index found above, so a province that matched nothing
        // falls back to the cities of province 0.
        for (int i = 0; i < options2Items.get(provinceIndex).size(); i++) {
            if (options2Items.get(provinceIndex).get(i).equals(city)) {
                cityIndex = i;
                break;
            }
        }
        for (int i = 0; i < options3Items.get(provinceIndex).get(cityIndex).size(); i++) {
            if (options3Items.get(provinceIndex).get(cityIndex).get(i).equals(area)) {
                areaIndex = i;
                break;
            }
        }
        pvOptions.setSelectOptions(provinceIndex, cityIndex, areaIndex);
    }

    //事件
    public class Presenter {
        /**
         * Called from the layout through data binding, with the clicked view as the argument.
         */
        public void chooseCity(View view) {
            ShowPickerView();
        }

        public void clickGoodsCategory(View view) {// 修改产品分类提示
            showSoldOutDialog();
        }

        public void clickShopFront(View view) {//选择店铺正面照片
            // Passes the current URLs so the uploader starts from them; mode 1 and request code 1
            // match the front-photo branch in onActivityResult.
            startActivityForResult(UploadShopPicActivity.newIntent(getActivity(), mListShopFrontPic, 1), 1);
        }

        public void clickShopEnvironment(View view) {//选择店铺环境照片
            // Mode and request code 2 match the environment-photo branch, which handles one to
            // three URLs.
            startActivityForResult(UploadShopPicActivity.newIntent(getActivity(), mListShopPic, 2), 2);
        }

        public void location(View view) {// 地图
            // The map needs a region and a street address to start from, so both are checked
            // before any permission request.
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                Toast.makeText(getActivity(), "请选择店铺地址", Toast.LENGTH_SHORT).show();
                return;
            }
            // Copies the typed address into the field so startMapActivity sends the current text.
            address = mBinding.address.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtil.show(mBinding.address.getHint().toString());
                return;
            }

            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,//地图权限
                    Manifest.permission.READ_PHONE_STATE,//地图权限
                    Manifest.permission.ACCESS_NETWORK_STATE,//地图权限
                    Manifest.permission.ACCESS_WIFI_STATE,//地图权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};//地图权限

            // All listed permissions must already be held to skip the request; otherwise the map
            // opens from onPermissionsGranted once code 95 is granted.
            if (EasyPermissions.hasPermissions(getActivity(), permissions)) {//地图选点
                startMapActivity();
            } else {
                EasyPermissions.requestPermissions(getActivity(), "需要以下权限:\n\n1.地图相关的权限",
                        95, permissions);
            }
        }

        public void clickOpeningShop(View view) {// 开通店铺
            // All validation and the network call happen in reqSaveShopBaseInfo.
            reqSaveShopBaseInfo();
        }
    }


    // 开通店铺
    public void reqSaveShopBaseInfo() {
        // Checks run in a fixed order: name, region, address, map mark, then category. The first
        // that fails shows that field's hint as a toast and returns.
        final String name = mBinding.openingShopEtShopName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mBinding.openingShopEtShopName.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(province)) {
            ToastUtil.show(mBinding.city.getHint().toString());
            return;
        }

        // This local shadows the address field, so the typed text is sent without updating the
        // field.
        final String address = mBinding.address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(mBinding.address.getHint().toString());
            return;
        }

        // Blocked only when both coordinates are 0.
        if (mLat == 0 && mLng == 0) {
            Toast.makeText(getActivity(), "请添加地图标记", Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes if either id has been set.
        if (mBusinessType == -1 && mBusinessSubType == -1) {
            ToastUtil.show(mBinding.openingShopTvCategory.getHint().toString());
            return;
        }

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", name);
        builder.add("province", province);
        builder.add("city", city);
        builder.add("area", area);
        builder.add("address", address);
        builder.add("businessType", mBusinessType + "");
        builder.add("businessSubType", mBusinessSubType + "");

        // 上传图片url
        for (int j = 0; j < mListShopFrontPic.size(); j++) {
            builder.add("shopFace", mListShopFrontPic.get(j));
        }

        for (int i = 0; i < mListShopPic.size(); i++) {
            builder.add("shopEnv", mListShopPic.get(i));
        }
        // String concatenation turns each float into its decimal text for the form body.
        builder.add("longitude", mLng + "");
        builder.add("latitude", mLat + "");

        // Unlike the pre-fill query, this call passes the fragment itself to RxUtils.rx.
        mDisposables.add(RxUtils.rx(this,
                DataManager.getInstance().getHttpHelper().saveShopBaseInfo(builder.build()),
                new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        Log.e("8", "开通店铺成功！！！！");
                        // Result code 1 tells the host activity's caller the shop was opened
                        // before the activity closes.
                        getActivity().setResult(1);
                        getActivity().finish();
                    }

                    @Override
                    public void notMatch(Response<Object> objectResponse) {
                    }
                }));

    }

}
