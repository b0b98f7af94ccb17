/*
 * Drives a form that creates a shop's base info or edits it: name, province/city/area, street
 * address, map coordinates, business category, and front and environment photos. onCreate reads
 * the "shopStatusType" extra into mType before the base class builds the title and content, so
 * mType = 1 selects edit mode. It then fetches any existing record from the server, falling back
 * to JSON stored by SPUtil under the ShopBaseInfo class name. It also parses a bundled address
 * file on a worker thread for the three-level region picker. Child screens send back coordinates,
 * category ids and photo lists through onActivityResult, keyed by request codes 274, 22, 1 and 2.
 * The Presenter receives clicks from the bound layout, and reqSaveShopBaseInfo validates the
 * fields, posts them as a form, then finishes and sends an RxBus event.
 */
package com.pritera.socialelectronicbusiness.ui.entrance.openingshop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritera.socialelectronicbusiness.EasyPermissionHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.CustomerAddress;
import com.pritera.socialelectronicbusiness.data.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.ActivityOpeningShopBinding;
import com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.MapLocationActivity;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.wheelLib.GetJsonDataUtil;
import com.pritera.socialelectronicbusiness.view.wheelLib.OptionsPickerView;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;

/**
 * Implements OpenLocationListener so that permissionHelper can call openLocation, which opens the
 * map screen.
 */
public class OpeningShopActivity extends StateFulActivity implements EasyPermissionHelper.OpenLocationListener {
    private ActivityOpeningShopBinding mBinding;
    private String province;
    private String city;
    private String area;
    TitleRightBtnBinding mTitleBtnBinding;
    /**
     * Stays -1 when the extra is absent; any value other than 1 runs the screen in opening mode.
     */
    private int mType;//1.店铺信息的修改
    /**
     * mLat and mLng both at 0 count as "no map marker". They are filled from the server record or
     * from the map screen's result.
     */
    private float mLat;
    private float mLng;
    /**
     * Environment photo URLs, at most three are shown. The list is replaced wholesale by the
     * upload screen's result (request code 2).
     */
    private ArrayList<String> mListShopPic = new ArrayList<>();
    private ArrayList<String> mListShopFrontPic = new ArrayList<>();
    /**
     * These three lists are index-aligned: options2Items.get(p) holds the cities of province p,
     * and options3Items.get(p).get(c) holds the areas of city c. They stay empty until the
     * background parse posts them.
     */
    private ArrayList<CustomerAddress> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * -1 marks a category not yet chosen; the category screen returns parentId/childId into these
     * two fields.
     */
    private int mBusinessType = -1;
    private int mBusinessSubType = -1;
    /**
     * Last trimmed street address, passed to the map screen as an extra.
     */
    private String address;
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();


    /**
     * Puts no "shopStatusType" extra, so mType becomes -1 and the screen opens in opening mode.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, OpeningShopActivity.class);
    }

    /**
     * Reads mType, so it depends on onCreate assigning mType before super.onCreate.
     */
    @Override
    public String initTitle() {
        if(mType == 1){
            mTitleBtnBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.title_right_btn, null, false);
            mTitleBtnBinding.btnSetting.setText("保存");
            mTitleBtnBinding.btnSetting.setTextColor(getResources().getColor(R.color.bg_btn_blue));
            addRightTitleView(mTitleBtnBinding);
            // In edit mode the bottom button is hidden (see onCreate), so this Save button clicks
            // it programmatically and reuses the handler the bound layout gives it.
            mTitleBtnBinding.btnSetting.setOnClickListener(view -> {
                Log.e("8","点击完成按钮");
                mBinding.openingShopBtnOpeningShop.performClick();
            });
            return "店铺信息";
        }else {
            return "开通店铺";
        }
    }

    @Override
    public View initContentView() {
        // mBinding is created here; onCreate uses it only after super.onCreate, so it relies on
        // this having run by then.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_opening_shop, null, false);
        return mBinding.getRoot();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate because initTitle branches on mType.
        mType = getIntent().getIntExtra("shopStatusType",-1);
        super.onCreate(savedInstanceState);
        // Gives the layout's click bindings a Presenter to call.
        mBinding.setPresenter(new Presenter());
        permissionHelper.setOpenLocationListener(this);
        if(mType == 1){
            mBinding.openingShopBtnOpeningShop.setVisibility(View.GONE);
            mBinding.openingShopTvCategoryHint.setVisibility(View.VISIBLE);
        }
        // The fetch and the region parse run independently. The picker only reads region data once
        // the parse has posted it.
        queryShopBaseInfo();
        parseCityData();
    }

    /**
     * Network errors are ignored, so the form just stays blank or keeps whatever the user has
     * typed.
     */
    public void queryShopBaseInfo() {
        mDisposables.add(RxUtils.rx(this, false, DataManager.getInstance().getHttpHelper().queryShopBaseInfo(),
                new OnNextOnError<Response<ShopBaseInfo>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<ShopBaseInfo> shopBaseInfoResponse) {
                       ShopBaseInfo baseInfo = shopBaseInfoResponse.result;
                        // A server record without a name is treated as absent. The locally stored
                        // JSON is used instead, and if that is empty too the form is left
                        // untouched.
                        if(TextUtils.isEmpty(baseInfo.name)){
                            String json = SPUtil.getString(OpeningShopActivity.this,
                                    ShopBaseInfo.class.getName());
                            if(TextUtils.isEmpty(json)){
                                return;
                            }
                            baseInfo = HttpModule.GSON.fromJson(json, new TypeToken<ShopBaseInfo>(){}.getType());
                        }
                        mBinding.openingShopEtShopName.setText(baseInfo.name);
                        mBinding.address.setText(baseInfo.address);
                        province = baseInfo.province;
                        city = baseInfo.city;
                        area = baseInfo.area;
                        mLat = baseInfo.latitude;
                        mLng =baseInfo.longitude;
                        address = baseInfo.address;
                        mBinding.city.setText(province+city+area);
                        mBinding.address.setText(baseInfo.address);
                        mBusinessType = baseInfo.businessType;
                        mBusinessSubType = baseInfo.businessSubType;
                        // The marker shows as added only when both coordinates are nonzero, the
                        // same test reqSaveShopBaseInfo uses in reverse.
                        if(mLat!=0&& mLng!= 0) {
                            mBinding.location.setSelected(true);
                            mBinding.location.setText("已添加地图标记");
                        }else{
                            mBinding.location.setSelected(false);
                            mBinding.location.setText("添加地图标记");
                        }
                    mBinding.openingShopTvCategory.setText(baseInfo.businessTypeName+" - "+baseInfo.businessSubTypeName);
                      // The URL is appended rather than replacing the list, so it joins whatever
                      // the list already holds.
                      if(!TextUtils.isEmpty(baseInfo.shopFace)) {
                          mListShopFrontPic.add(baseInfo.shopFace);
                            mBinding.openingShopLayoutShopFront1.setVisibility(View.VISIBLE);
                            mBinding.openingShopTvShopFront.setText("已上传");
                            mBinding.openingShopTvShopFrontHint.setVisibility(View.INVISIBLE);
                            SiBuImageLoader.displayImage(mBinding.openingShopIvSimplePic, baseInfo.shopFace);
                        }
                        if(!TextUtils.isEmpty(baseInfo.shopEnv)) {
                            mBinding.openingShopLayoutShopEnvironment1.setVisibility(View.VISIBLE);
                            mBinding.openingShopTvShopEnvironmentHint.setVisibility(View.GONE);
                            // shopEnv is comma-separated. For "a,b" the first two blocks run, pics
                            // a and b are shown, and the label ends at "2 uploaded, 1 more
                            // allowed". Entries past the third are ignored.
                            String[] pics = baseInfo.shopEnv.split(",");
                            if(pics.length>0) {
                                mListShopPic.add(pics[0]);
                                mBinding.openingShopTvShopEnvironment.setText("已上传1张,可再上传2张");
                                SiBuImageLoader.displayImage(mBinding.openingShopIvPic1, pics[0]);
                            }
                            if(pics.length>1) {
                                mListShopPic.add(pics[1]);
                                mBinding.openingShopTvShopEnvironment.setText("已上传2张,可再上传1张");
                                SiBuImageLoader.displayImage(mBinding.openingShopIvPic2, pics[1]);
                            }
                            if(pics.length>2) {
                                mListShopPic.add(pics[2]);
                                mBinding.openingShopTvShopEnvironment.setText("已上传");
                                SiBuImageLoader.displayImage(mBinding.openingShopIvPic3, pics[2]);
                            }
                        }
                        // Focuses the name field and puts the cursor after the loaded text.
                        if(baseInfo.name!=null) {
                            mBinding.openingShopEtShopName.requestFocus();
                            mBinding.openingShopEtShopName.setSelection(baseInfo.name.length());
                        }
                    }
                })
        );
    }

    /**
     * Used only in edit mode, after the server reports goods can be checked (errorCode 0). OK
     * opens the category screen with request code 22, the code onActivityResult reads; Cancel only
     * dismisses.
     */
    private void showSoldOutDialog(){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first and then its window content is replaced by the custom layout,
        // so the buttons and texts are looked up on the window.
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
        tvDetails.setText("修改经营品类先把店内的所有货品作下架处理后,相应的的认证需重新上传！");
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
                startActivityForResult(BusinessCategoryActivity.newIntent(OpeningShopActivity.this),22);
                alertDialog.dismiss();
            }
        });
    }
    private void parseCityData(){
        // Reading and parsing the asset file runs off the main thread. The option lists are replaced
        // on the main thread once parsing ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }
    // 城市数据解析完成后会收到消息，目前不做处理
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message message){
            switch(message.what){

            }
        }
    };
    /**
     * Runs on the worker thread started by parseCityData. It builds the city and area lists
     * locally and hands all three over at once. Example: a province whose cities are [A, B], where
     * B has no areas, gives cityItems entry [A, B] and areaItems entry [[A's areas], [""]].
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this,"address.json");//获取assets目录下的json文件数据

        ArrayList<CustomerAddress> jsonBean = parseData(JsonData);//用Gson 转成实体

        // 添加省份数据
        ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCities().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCities().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).getCities().get(c).getAreas() == null
                        || jsonBean.get(i).getCities().get(c).getAreas().size()==0){
                    City_AreaList.add("");
                }else {

                    for (int d=0; d < jsonBean.get(i).getCities().get(c).getAreas().size(); d++){//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCities().get(c).getAreas().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            // 添加城市数据
            cityItems.add(CityList);

            // 添加地区数据
            areaItems.add(Province_AreaList);
        }


        // The assignment is posted to mHandler, which was created with the activity on the main
        // thread. The picker, which reads these fields on the main thread, therefore sees all
        // three replaced together.
        mHandler.post(() -> {
            options1Items = jsonBean;
            options2Items = cityItems;
            options3Items = areaItems;
        });
        // Sent after the post; handleMessage has no case for it.
        mHandler.sendEmptyMessage(2);

    }

    /**
     * Each array element is converted to CustomerAddress separately. An exception (for example
     * malformed JSON) stops the loop, and the entries parsed before it are still returned, so the
     * result may be empty.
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
     * Returns silently while the region data is still being parsed, so a tap before then does
     * nothing.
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

                // Trimmed names are stored for saving and matching, while the label above uses the
                // untrimmed concatenation.
                province = options1Items.get(options1).getName().trim();
                city = options2Items.get(options1).get(options2).trim();
                area = options3Items.get(options1).get(options2).get(options3).trim();
                mBinding.city.setText(tx);
            }
        })
                .setSubmitColor(ContextCompat.getColor(this,R.color.color_3290e1))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this,R.color.question_content_color))//取消按钮文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

        // Preselection is applied after show; it uses the current province/city/area.
        setSelectOptions(pvOptions);
    }

    // 按当前的省、市、区设置选择器的默认选中项
    private void setSelectOptions(OptionsPickerView pickerView){
        // Any level without a match falls back to index 0. For example, if province is null or
        // unknown, the first province is used and city is then searched within that province's
        // cities.
        int option1 = 0;
        int option2 = 0;
        int option3 = 0;

        for (int i = 0; i<options1Items.size(); i++){
            if(options1Items.get(i).getName().equals(province)){
                option1 = i;
                break;
            }
        }

        for (int i = 0 ; i<options2Items.get(option1).size(); i++){
            if(options2Items.get(option1).get(i).equals(city)){
                option2 = i;
                break;
            }
        }

        for (int i = 0 ; i<options3Items.get(option1).get(option2).size(); i++){
            if(options3Items.get(option1).get(option2).get(i).equals(area)){
                option3 = i;
                break;
            }
        }

        pickerView.setSelectOptions(option1, option2, option3);
    }

    /**
     * A response that has success true and errorCode 0 opens the sold-out warning dialog. Any
     * other errorCode shows the server's message. A response with success false, and the errors
     * and notMatch callbacks, all do nothing.
     */
    private void reqCheckGoodsShow(){
        mDisposables.add(RxUtils.rx(this,
                DataManager.getInstance().getHttpHelper().queryCheckGoodsShow(),new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void notMatch(Response<Object> objectResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<Object> rep) {
                        Log.e("8","查询商品是否全部下架成功！！");
                        if(rep.success){
                            switch (rep.errorCode){
                                case 0:
                                    showSoldOutDialog();
                                    break;
                                default:
                                    ToastUtil.show(rep.errorMsg);
                                    break;
                            }
                        }
                    }
                }));
    }

    /**
     * Checks run in order and stop at the first failure, showing that field's hint as a toast:
     * name, region, address, marker, category.
     */
    private void reqSaveShopBaseInfo(){
        String name = mBinding.openingShopEtShopName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
           ToastUtil.show(mBinding.openingShopEtShopName.getHint().toString());
            return;
        }
        // Only province is tested. Both the picker and the loaded record set city and area
        // together with it.
        if(TextUtils.isEmpty(province)){
            ToastUtil.show(mBinding.city.getHint().toString());
            return;
        }
        // This local variable shadows the address field, which is left unchanged here.
        String address = mBinding.address.getText().toString().trim();
        if(TextUtils.isEmpty(address)){
            ToastUtil.show(mBinding.address.getHint().toString());
            return;
        }
        // Rejected only when both coordinates are 0; one nonzero value passes.
        if(mLat == 0&& mLng == 0){
            Toast.makeText(this,"请添加地图标记",Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejected only when both ids are still -1.
        if(mBusinessType==-1&&mBusinessSubType==-1){
            ToastUtil.show(mBinding.openingShopTvCategory.getHint().toString());
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name",name);
        builder.add("province",province);
        builder.add("city",city);
        builder.add("area",area);
        builder.add("address",address);
        builder.add("businessType",""+mBusinessType);
        builder.add("businessSubType",""+mBusinessSubType);
        // One "shopFace" entry is added per URL, and an empty value is sent when there are none,
        // so the key is always present. "shopEnv" below follows the same rule.
        if(mListShopFrontPic.size()>0) {
            for (int j = 0; j < mListShopFrontPic.size(); j++) {
                builder.add("shopFace", mListShopFrontPic.get(j));
            }
        }else{
            builder.add("shopFace","");
        }
        if(mListShopPic.size()>0) {
            for (int i = 0; i < mListShopPic.size(); i++) {
                builder.add("shopEnv", mListShopPic.get(i));
            }
        }else{
            builder.add("shopEnv","");
        }
        // Floats are sent as their decimal string form, for example "116.4".
        builder.add("longitude",""+mLng);
        builder.add("latitude",""+mLat);
        mDisposables.add(RxUtils.rx(this,
                DataManager.getInstance().getHttpHelper().saveShopBaseInfo(builder.build()),new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void notMatch(Response<Object> objectResponse) {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        Log.e("8","开通店铺成功！！！！");
                        // Edit mode finishes and posts Event.EditShopInfo. Opening mode sets
                        // result code 1 before finishing and posts the "openok" and "updata"
                        // string events.
                        if(mType == 1) {
                            finish();
                            RxBus.getInstance().post(new Event.EditShopInfo());
                        }else{
                            setResult(1);
                            finish();
                            RxBus.getInstance().post("openok");
                            RxBus.getInstance().post("updata");
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Map screen result. The resultCode is not checked, only that data exists. The label is
        // updated only when both coordinates are nonzero, but the fields take the returned values
        // either way.
        if(274 == requestCode && data!=null){
            mLat = data.getFloatExtra("lat", 0);
            mLng = data.getFloatExtra("lng", 0);
            if(mLat!=0&& mLng!= 0) {
                mBinding.location.setSelected(true);
                mBinding.location.setText("已添加地图标记");
            }

        }
        // Category result. Missing ids fall back to -1, which leaves the category counted as
        // unchosen when both are missing.
        if(22 == requestCode && data!=null){
            mBusinessType = data.getIntExtra("parentId",-1);
            mBusinessSubType = data.getIntExtra("childId",-1);
            mBinding.openingShopTvCategory.setText(data.getStringExtra("categoryName"));
        }
        // Front photo result, needing resultCode 1 to match request code 1. The list is replaced
        // by the returned list, which may be null or empty, and the empty branch hides the
        // preview.
        if (requestCode == 1 && resultCode == 1) {
            mListShopFrontPic = data.getStringArrayListExtra(Intent.EXTRA_RETURN_RESULT);
            if (mListShopFrontPic != null&&!mListShopFrontPic.isEmpty()) {
                mBinding.openingShopLayoutShopFront1.setVisibility(View.VISIBLE);
                SiBuImageLoader.displayImage(mBinding.openingShopIvSimplePic,mListShopFrontPic.get(0));
                mBinding.openingShopTvShopFrontHint.setVisibility(View.GONE);
                mBinding.openingShopTvShopFront.setText("已上传");
            } else {
                mBinding.openingShopLayoutShopFront1.setVisibility(View.GONE);
                mBinding.openingShopTvShopFrontHint.setVisibility(View.VISIBLE);
                mBinding.openingShopTvShopFront.setText("");
            }

        }else if(requestCode == 2 && resultCode == 2){
            mListShopPic = data.getStringArrayListExtra(Intent.EXTRA_RETURN_RESULT);
            if (mListShopPic != null&&!mListShopPic.isEmpty()) {
                mBinding.openingShopTvShopEnvironmentHint.setVisibility(View.GONE);
                mBinding.openingShopLayoutShopEnvironment1.setVisibility(View.VISIBLE);
                // Sizes 1 to 3 each set visibility and labels for exactly that many images. Any
                // other size leaves the image views as they were.
                switch (mListShopPic.size()){
                    case 1:
                        mBinding.openingShopIvPic1.setVisibility(View.VISIBLE);
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic1,mListShopPic.get(0));
                    mBinding.openingShopIvPic2.setVisibility(View.GONE);
                    mBinding.openingShopIvPic3.setVisibility(View.GONE);
                    mBinding.openingShopTvShopEnvironment.setText("已上传1张,可再上传2张");
                    break;
                    case 2:
                        mBinding.openingShopIvPic1.setVisibility(View.VISIBLE);
                        mBinding.openingShopIvPic2.setVisibility(View.VISIBLE);
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic1,mListShopPic.get(0));
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic2,mListShopPic.get(1));
                        mBinding.openingShopIvPic3.setVisibility(View.GONE);
                        mBinding.openingShopTvShopEnvironment.setText("已上传2张,可再上传1张");
                        break;
                    case 3:
                        mBinding.openingShopIvPic1.setVisibility(View.VISIBLE);
                        mBinding.openingShopIvPic2.setVisibility(View.VISIBLE);
                        mBinding.openingShopIvPic3.setVisibility(View.VISIBLE);
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic1,mListShopPic.get(0));
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic2,mListShopPic.get(1));
                        SiBuImageLoader.displayImage(mBinding.openingShopIvPic3,mListShopPic.get(2));
                        mBinding.openingShopTvShopEnvironment.setText("已上传");
                        break;
                }
            } else {
                mBinding.openingShopLayoutShopEnvironment1.setVisibility(View.GONE);
                mBinding.openingShopTvShopEnvironmentHint.setVisibility(View.VISIBLE);
                mBinding.openingShopTvShopEnvironment.setText("");
            }
        }
    }

    /**
     * Its methods are the click targets referenced from the layout through setPresenter.
     */
    public class Presenter {

        public void chooseCity(View view) {
            ShowPickerView();
        }

        /**
         * In edit mode, changing the category first asks the server about goods via
         * reqCheckGoodsShow.
         */
        public void clickGoodsCategory(View view){
            if(mType==1){
                reqCheckGoodsShow();
                return;
            }
            // Once the flag is set, clicks go straight to the category screen. Otherwise a
            // one-time notice is shown and the flag is set, so later clicks skip it.
            if (DataWareHouse.isFirstShow()) {
                startActivityForResult(BusinessCategoryActivity.newIntent(OpeningShopActivity.this),22);
                return;
            }
            AlertDialog alertDialog = new AlertDialog.Builder(OpeningShopActivity.this).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setContentView(R.layout.basedialog);
            Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
            Button btnOk = (Button) window.findViewById(R.id.btn_ok);
            TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
            TextView tvRemark = (TextView) window.findViewById(R.id.tv_remark);
            ImageView ivImage = (ImageView) window.findViewById(R.id.image);
            LinearLayout llDialogBtn = (LinearLayout) window.findViewById(R.id.llt_btn);
            // The button row is hidden, so the notice is dismissed by back or an outside touch.
            // Any dismissal opens the category screen through the listener below.
            llDialogBtn.setVisibility(View.GONE);
            tvDetails.setText("一旦选择经营行业后，如有修改会对店铺资质资料重新审核，请谨慎选择！");
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    startActivityForResult(BusinessCategoryActivity.newIntent(OpeningShopActivity.this),22);
                }
            });
            DataWareHouse.setFirstShow(true);

        }

        /**
         * Passes the current list and mode 1 so the upload screen can start from existing photos.
         * Request code 1 matches the resultCode check in onActivityResult.
         */
        public void clickShopFront(View view) {
            startActivityForResult(UploadShopPicActivity.newIntent(OpeningShopActivity.this, mListShopFrontPic,1),1);
        }

        public void clickShopEnvironment(View view) {
            startActivityForResult(UploadShopPicActivity.newIntent(OpeningShopActivity.this, mListShopPic,2),2);
        }

        /**
         * A marker needs the full region and a street address first. The trimmed address is stored
         * in the field because startMapActivity sends it.
         */
        public void location(View view) {
            if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)||TextUtils.isEmpty(area)){
                Toast.makeText(OpeningShopActivity.this,"请选择店铺地址",Toast.LENGTH_SHORT).show();
                return;
            }
            address = mBinding.address.getText().toString().trim();
            if(TextUtils.isEmpty(address)) {
                ToastUtil.show(mBinding.address.getHint().toString());
                return;
            }
            // The helper handles the location permission and calls openLocation to continue.
            permissionHelper.preLocation(OpeningShopActivity.this);
        }
        public void clickOpeningShop(View view){
            reqSaveShopBaseInfo();
        }
    }

    /**
     * The region and address go to the map screen; its lat/lng come back under request code 274.
     */
    private void startMapActivity(){

        Intent intent = new Intent(this,MapLocationActivity.class);
        intent.putExtra("province",province);
        intent.putExtra("city",city);
        intent.putExtra("area",area);
        intent.putExtra("address",address);
        startActivityForResult(intent,274);
    }

    /**
     * Passes results on to permissionHelper so a request started by preLocation can finish.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by permissionHelper through OpenLocationListener.
     */
    @Override
    public void openLocation() {
        startMapActivity();
    }
}
