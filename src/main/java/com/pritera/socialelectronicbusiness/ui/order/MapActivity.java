/*
 * Shows a map screen for two points passed in through the intent, and lets the user open the
 * destination in an external map app. onCreate reads the four-float location array and the
 * address, centres the map on the first point, then either draws two markers plus an asynchronous
 * walking route or a single marker, depending on the static page value set by newIntent. Location
 * updates start at creation and stop in onDestroy. The navigation icon opens a bottom dialog whose
 * rows launch an external map app at the destination.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityMapBinding;
import com.pritera.socialelectronicbusiness.databinding.DialogMapOptionBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity {

    /**
     * Holds lat, lng of the first point at indices 0 and 1 and lat, lng of the destination at 2
     * and 3; every map, marker and navigation call indexes it this way.
     */
    private float[] mLocations;
    private String mAddress;
    private Location mSstart, mDestination;

    ActivityMapBinding mBinding;

    TencentLocationManager mLocationManager;
    private double mCurrentLat, mCurrentLng;
    TencentMap tencentMap;


    public static final String[] mFromPage = new String[]{"orderPage", "spellGroupPage"};
    /**
     * Static rather than an intent extra, so it keeps the last value passed to newIntent for the
     * whole process; an activity started without newIntent sees "" or a stale page and takes the
     * single-marker branch in initMap.
     */
    private static String mCurrentPage = "";
    private boolean isInstallTencentMap, isInstallBaiduMap, isInstallGaodeMap;
    private static String SRC = "示例公司|示例应用";

    /**
     * The page argument goes only into the static mCurrentPage field, so it must be called right
     * before starting this activity; locations and address travel as extras read back by
     * getIntentEstra.
     */
    public static Intent newIntent(Context context, float[] locations, String address, String page) {
        mCurrentPage = page;
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("locations", locations);
        intent.putExtra("address", address);
        return intent;
    }

    @Override
    public String initTitle() {
        return "地图";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_map, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: getIntentEstra must fill mLocations and mAddress before initView and
        // initMap read them, and mLocationManager must exist before startLocation and onDestroy
        // use it. checkPermission only fires an asynchronous request, so location updates start
        // whether or not it is granted.
        super.onCreate(savedInstanceState);
        checkPermission();
        getIntentEstra();
        initView();
        mLocationManager = TencentLocationManager.getInstance(this);
        initMap();
        startLocation();

    }

    private void initView() {
        // A null or empty address shows as an empty label instead of the text "null".
        mBinding.tvAddress.setText(TextUtils.isEmpty(mAddress) ? "" : mAddress);

        mBinding.ivNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetList();
            }
        });

    }

    /**
     * A missing extra makes mLocations null and the indexing below throws; the array also needs at
     * least four elements, or index 2 or 3 throws ArrayIndexOutOfBoundsException.
     */
    private void getIntentEstra() {
        Intent in = getIntent();
        mLocations = in.getFloatArrayExtra("locations");
        mAddress = in.getStringExtra("address");
        mSstart = new Location(mLocations[0], mLocations[1]);
        mDestination = new Location(mLocations[2], mLocations[3]);
        Log.e("8", "经纬度=" + mLocations[0] + ',' + mLocations[1] + ',' + mLocations[2] + ',' + mLocations[3]);

    }

    /**
     * The camera centers on the first point at zoom 14. Only mFromPage[0] gets both markers and
     * the walking route. Any other page value gets the single marker from addSingleMarker.
     */
    private void initMap() {
        Log.e("8", "initMap()");
        // The layout must hold a SupportMapFragment with id frag_map; otherwise mapFragment is
        // null and getMap throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.frag_map);
        tencentMap = mapFragment.getMap();
        LatLng latLng = new LatLng(mLocations[0], mLocations[1]);
        CameraPosition cameraPosition = new CameraPosition(latLng, 14f, 0f, 0f);
        CameraUpdate cameraSigma = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cameraSigma);

        if (mCurrentPage.equals(mFromPage[0])) {
            addMarker();
            getWalkPlan();
        } else {
            addSingleMarker();
        }
    }

    /**
     * 添加一个Marker覆盖物
     */
    private void addMarker() {
        // The anchor 0.5, 0.5 puts the icon centre on the coordinate; the first marker marks index
        // 0/1 and the second marks the destination at index 2/3.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(mLocations[0], mLocations[1]))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_qu))
                .anchor(0.5f, 0.5f);
        tencentMap.addMarker(markerOptions);

        MarkerOptions markerOptions1 = new MarkerOptions()
                .position(new LatLng(mLocations[2], mLocations[3]))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_song))
                .anchor(0.5f, 0.5f);
        tencentMap.addMarker(markerOptions1);
    }

    /**
     * 添加一个Marker覆盖物
     */
    private void addSingleMarker() {
        // Marks only the first point; the destination at index 2/3 is not shown in this branch.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(mLocations[0], mLocations[1]))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.btn_location))
                .anchor(0.5f, 0.5f);
        tencentMap.addMarker(markerOptions);

    }


    protected void getWalkPlan() {
        // getDirection returns at once; the route arrives later in directionResponseListener,
        // which draws onto tencentMap.
        TencentSearch tencentSearch = new TencentSearch(this);
        WalkingParam walkingParam = new WalkingParam();
        walkingParam.from(mSstart);
        walkingParam.to(mDestination);
        tencentSearch.getDirection(walkingParam, directionResponseListener);
    }

    /**
     * A null result is ignored. Only the first route is drawn, an empty walking route list draws
     * nothing, and an empty driving route list throws IndexOutOfBoundsException at get(0).
     */
    HttpResponseListener directionResponseListener = new HttpResponseListener() {
        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            if (baseObject != null) {
                Log.e("searchdemo", "plan success");
                // The cast throws ClassCastException if a response object is not a
                // RoutePlanningObject; the instanceof checks below then pick the line style.
                RoutePlanningObject routePlanningObject = (RoutePlanningObject) baseObject;
                if (routePlanningObject instanceof WalkingResultObject) {
                    Log.e("8", "显示步行路劲规划");

                    final WalkingResultObject walkingObject = (WalkingResultObject) routePlanningObject;
                    final List<WalkingResultObject.Route> routes = walkingObject.result.routes;
                    if (!routes.isEmpty()) {
                        drawDotLine(routes.get(0).polyline);
                    }
                } else if (routePlanningObject instanceof DrivingResultObject) {
                    Log.e("8", "显示驾车路劲规划");

                    final DrivingResultObject drivingObject = (DrivingResultObject) routePlanningObject;
                    final List<DrivingResultObject.Route> routes = drivingObject.result.routes;
                    drawSolidLine(routes.get(0).polyline);
                }
            }
        }

        // A failed request draws no route, leaving only the markers from addMarker.
        @Override
        public void onFailure(int i, String s, Throwable throwable) {

        }
    };

    protected void drawSolidLine(List<Location> polyline) {
        PolylineOptions mPolylineOptions =
                new PolylineOptions().
                        addAll(getLatLngs(polyline)).
                        color(getResources().getColor(R.color.bg_btn_blue)).
                        width(10f);

        tencentMap.addPolyline(mPolylineOptions);
    }


    /**
     * Same colour and width as drawSolidLine; the only difference is the setLineType call below.
     */
    protected void drawDotLine(List<Location> polyline) {
        PolylineOptions mPolylineOptions =
                new PolylineOptions().
                        addAll(getLatLngs(polyline)).
                        color(getResources().getColor(R.color.bg_btn_blue)).
                        width(10f);
        // 虚线
        mPolylineOptions.setLineType(2);

        tencentMap.addPolyline(mPolylineOptions);
    }

    /**
     * Keeps the input order, so the drawn line follows the route; an empty polyline gives an empty
     * list, and a null one throws at the loop.
     */
    protected List<LatLng> getLatLngs(List<Location> polyline) {

        List<LatLng> rlt = new ArrayList<LatLng>();

        for (Location location : polyline) {
            rlt.add(new LatLng(location.lat, location.lng));

        }
        return rlt;

    }

    /**
     * Each option row and its divider are hidden when OpenLocalMapUtil reports that app as absent.
     * tvTencentMap is never hidden here, so that row is always offered and openTententMap falls
     * back to a download page.
     */
    private void checkMapIsInstalled(DialogMapOptionBinding mapListBinding) {
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            isInstallTencentMap = true;
        } else {
            isInstallTencentMap = false;

        }
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            isInstallBaiduMap = true;
            mapListBinding.tvBaiduMap.setVisibility(View.VISIBLE);
            mapListBinding.viewLine2.setVisibility(View.VISIBLE);
        } else {
            isInstallTencentMap = false;
            mapListBinding.tvBaiduMap.setVisibility(View.GONE);
            mapListBinding.viewLine2.setVisibility(View.GONE);
        }
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            isInstallGaodeMap = true;
            mapListBinding.tvGaodeMap.setVisibility(View.VISIBLE);
            mapListBinding.viewLine3.setVisibility(View.VISIBLE);
        } else {
            isInstallTencentMap = false;
            mapListBinding.tvGaodeMap.setVisibility(View.GONE);
            mapListBinding.viewLine3.setVisibility(View.GONE);

        }
    }

    private void showBottomSheetList() {
        // A new binding and dialog are built on each tap of the navigation icon, so the
        // installed-app check is redone every time.
        DialogMapOptionBinding mapListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_map_option, null, false);
        checkMapIsInstalled(mapListBinding);
        Dialog mBottomSheetDialog = new Dialog(MapActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(mapListBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        // setLayout runs after setContentView and show, making the sheet full width and only as
        // tall as its content; with Gravity.BOTTOM it sits at the screen's foot.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        mapListBinding.tvTencentMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the destination as strings built from the floats, for example 39.9f
                // becomes "39.9"; the address goes along as the label.
                openTententMap(mLocations[2] + "", mLocations[3] + "", mAddress);
                // Runs even when the launch fails, because openTententMap catches its own
                // exceptions.
                mBottomSheetDialog.dismiss();
            }
        });

        mapListBinding.tvBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Baidu path converts: the destination is treated as GCJ-02 and turned
                // into BD-09 before the URI is built; the other rows pass the raw floats.
                final JZLocationConverter.LatLng gcjLatLng = new JZLocationConverter.LatLng(mLocations[2], mLocations[3]);
                JZLocationConverter.LatLng bdLatLng = JZLocationConverter.gcj02ToBd09(gcjLatLng);
                openBaiduMap(bdLatLng.getLatitude() + "", bdLatLng.getLongitude() + "");
                mBottomSheetDialog.dismiss();
            }
        });
        mapListBinding.tvGaodeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGaoDeMap(mLocations[2] + "", mLocations[3] + "", mAddress);
                mBottomSheetDialog.dismiss();
            }
        });

        mapListBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    private void openBaiduMap(String desLat, String desLng) {
        // Does nothing when the app is absent; the dialog already hides this row then.
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            try {
                String uri = OpenLocalMapUtil.getBaiduMapUri(desLat, desLng);
                // Intent.parseUri builds the launch intent from the URI string; a malformed URI
                // throws URISyntaxException and an unhandled intent throws
                // ActivityNotFoundException, both caught below and only logged.
                Intent intent = Intent.parseUri(uri, 0);
                startActivity(intent);
                Log.e("8", "终点纬度" + desLat + "终点经度" + desLng + "  /" + "url=" + uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void openGaoDeMap(String desLat, String desLng, String desAddress) {
        if (OpenLocalMapUtil.isGdMapInstalled()) {

            try {
                String uri = OpenLocalMapUtil.getGdMapUri(desLat, desLng, desAddress);
                Log.e("8", "终点纬度" + desLat + "终点经度" + desLng + "  /" + "url=" + uri);

                // Builds a VIEW intent in the DEFAULT category with the URI as data, leaving the
                // system to resolve the handling app.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Unlike the other launchers this one is not gated on an install check; resolveActivity
     * decides between launching the map app and opening the download page.
     */
    private void openTententMap(String desLat, String desLng, String desAddress) {
        try {
            String downloadUri = "http://softroute.map.qq.com/downloadfile?cid=00001";
            String uri = OpenLocalMapUtil.getTententMapUri(desLat, desLng, desAddress);
            Log.e("8", "终点纬度" + desLat + "终点经度" + desLng + "  /" + "url=" + uri);

            Intent intent = Intent.parseUri(uri, 0);
            if (intent.resolveActivity(getPackageManager()) != null) {
                Log.e("8", "下载过腾讯APP");
                // resolveActivity is called again only to log the resolved component; the launch
                // uses the intent itself.
                ComponentName cpt = intent.resolveActivity(getPackageManager());
                Log.e("8", "包名=" + cpt);
                startActivity(intent);
            } else {
                // 未安装腾讯地图时打开下载页
                try {
                    // parseUri on a plain http URI yields an ACTION_VIEW intent with that data, so
                    // the download page opens in whatever app handles web links.
                    startActivity(Intent.parseUri(downloadUri, 0));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    TencentLocationListener mMyLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            // Only a successful fix updates the stored position; on error the previous values
            // remain, 0.0 before the first success.
            if (error == TencentLocation.ERROR_OK) {
                Log.e("8", "定位成功");
                mCurrentLat = tencentLocation.getLatitude();
                mCurrentLng = tencentLocation.getLongitude();

            } else {
                Log.e("8", "定位失败");


            }

        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {
            Log.e("8", "定位状态发生改变");
        }
    };

    /**
     * Uses a default request, and updates keep arriving until onDestroy removes the listener.
     */
    public void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        mLocationManager.requestLocationUpdates(request, mMyLocationListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // Only delegates to the superclass; the grant result is not checked, so a denial does not
        // stop location updates.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only the first entry, coarse location, is checked: if it is already granted, the phone-state
     * and storage permissions are not requested even when denied. Below API 23 nothing is
     * requested at runtime. The request code is 0.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(permissions, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops location callbacks from reaching this activity after it is
        // destroyed.
        mLocationManager.removeUpdates(mMyLocationListener);

    }
}
