/*
 * Lets the user pick a shop location on a Tencent map, starting from the province, city, area and
 * address passed as extras. address2Location geocodes those extras, recenters the map and
 * reverse-geocodes the point, showing the address and keeping its city and district. After that
 * first lookup, each time the camera stops the map center is reverse-geocoded, and the pin icon
 * plays a bounce. Confirm returns the chosen lat and lng with RESULT_OK only when the picked
 * point's city and district equal the geocoded ones.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityMapLocationBinding;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

public class MapLocationActivity extends MapActivity {

    private ActivityMapLocationBinding mBinding;
    private TencentMap mTencentMap;
    private String city; //市
    private String area; //区/县
    private String province;
    private TencentSearch mTencentSearch;
    private String address;
    private Location mLocation;
    /**
     * While true, onCameraChangeFinish skips the reverse lookup. It becomes false after the first
     * reverse-geocode response, or when the forward geocode fails.
     */
    private boolean isInit = true;
    private String mDistrict;
    private String mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_location);
        // 沉浸式状态栏
        QMUIStatusBarHelper.translucent(this);
        // 状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initData();
        initMap();
    }

    private void initData() {
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        address = getIntent().getStringExtra("address");
    }

    private void initMap() {
        mBinding.setTitle("店铺选址");
        mBinding.setPresenter(new Presenter());
        mTencentMap = mBinding.mapview.getMap();
        mTencentMap.setZoom(15);
        UiSettings uiSettings = mBinding.mapview.getUiSettings();
        //设置地图Logo显示位置
        uiSettings.setLogoPosition(1);
        //设置比例尺显示位置
        uiSettings.setScaleViewPosition(0);
        //允许缩放手势
        uiSettings.setZoomGesturesEnabled(true);
        //设置地图视野变化监听
        mTencentMap.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // 滑动停止
                if (!isInit) {
                    LatLng latLng = mTencentMap.getMapCenter();
                    mLocation = new Location((float) latLng.getLatitude(), (float) latLng.getLongitude());
                    location2Address(mLocation);
                }
                // The pin bounces on every camera stop, including the first one.
                startJumpAnimation(mBinding.locationIcon);
            }
        });
        address2Location();
    }


    private void address2Location() {
        // The query is the plain concatenation province+city+area+address: extras "P", "C", "A",
        // "X" give "PCAX", restricted to region "C".
        Address2GeoParam param = new Address2GeoParam()
                .address(province + city + area + address).region(city);
        // mTencentSearch is created here, and location2Address uses the same instance. The reverse
        // lookup therefore depends on this method having run first, which initMap ensures by
        // calling it.
        mTencentSearch = new TencentSearch(this);
        mTencentSearch.address2geo(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                Address2GeoResultObject result = (Address2GeoResultObject) baseObject;
                String msg = "地址转坐标：地址:" + address;
                if (result.result != null) {
                    Address2GeoResultObject.Address2GeoResult geoResult = result.result;
                    // Replaces the passed city and area with the geocoder's own components, so
                    // confirm compares geocoder output with geocoder output.
                    city = geoResult.address_components.city;
                    area = geoResult.address_components.district;
                    Location location = result.result.location;
                    mLocation = location;
                    mTencentMap.setCenter(new LatLng(location.lat, location.lng));
                    location2Address(location);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                isInit = false;
                Toast.makeText(MapLocationActivity.this, "地址定位失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void location2Address(Location location) {
        Geo2AddressParam param = new Geo2AddressParam().location(location);
        mTencentSearch.geo2address(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                if (obj.result != null) {
                    // These hold the administrative area of the point currently chosen; confirm
                    // compares them against city and area.
                    mDistrict = obj.result.address_component.district;
                    mCity = obj.result.address_component.city;
                    mBinding.location.setText(obj.result.address);
                }
                // Cleared whether or not a result came back, so later camera stops start
                // triggering lookups. A failed reverse lookup leaves it unchanged.
                isInit = false;
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Log.e("===", "失败");
            }
        });
    }


    private void startJumpAnimation(View pointView) {
        // Moves from 100 px above the icon to 100 px below. The custom interpolator never lets the
        // fraction pass 0.5, so the icon only reaches its rest position.
        Animation animation = new TranslateAnimation(0, 0, -100, 100);
        //按照下落回弹节奏变化
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Trace: input 0 gives 0, 0.25 gives 0.375, and 0.5 gives 0.5, so the icon falls
                // from -100 px to 0. In the second half, 0.75 gives about 0.067 and 1 gives 0, so
                // it rises back to -100 px.
                if (input <= 0.5) {
                    return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            }
        });
        animation.setDuration(1000);
        //设置为动画
        pointView.setAnimation(animation);
        pointView.startAnimation(animation);
    }


    public class Presenter {

        /**
         * 回到所填地址对应的位置
         */
        public void myLocation(View view) {
            // Recenters on the geocoded form address. This also replaces mTencentSearch and
            // overwrites city and area again.
            address2Location();
        }

        public void back(View view) {
            finish();
        }

        /**
         * 确定
         */
        public void confirm(View view) {
            // mLocation is whichever point was looked up last: either the geocoded address or the
            // map center after the latest camera stop.
            if (city.equals(mCity) && area.equals(mDistrict)) {
                Intent intent = new Intent();
                intent.putExtra("lat", mLocation.lat);
                intent.putExtra("lng", mLocation.lng);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(MapLocationActivity.this, "你定位的位置不在你指定的县级行政区内", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
