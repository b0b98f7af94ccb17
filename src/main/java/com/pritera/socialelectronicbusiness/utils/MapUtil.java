/*
 * Requests a single location fix from the Tencent location service and passes it to one registered
 * callback. Registering a non-null listener stores it statically and starts a request; the shared
 * callback forwards the fix, or null on error, then unregisters itself. The manager is created
 * once and reused.
 */
package com.pritera.socialelectronicbusiness.utils;

import android.util.Log;

import com.pritera.socialelectronicbusiness.App;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class MapUtil {

    public interface OnLocationChangedListener {
        /**
         * 腾讯地图
         */
        void onLocationChanged(TencentLocation location);
    }


    /**
     * Only one listener is held; a later registration replaces it for every later delivery.
     */
    private static OnLocationChangedListener mListener;

    private static TencentLocationManager mLocationManager;  //定位服务
    private static TencentLocationRequest request; // 定位请求

    static TencentLocationListener mMyLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            if (error == TencentLocation.ERROR_OK) {
                Log.e("8", "定位成功 位置=" + location.getLatitude() + "," + location.getLongitude());
                mListener.onLocationChanged(location);
            } else {
                //定位失败
                mListener.onLocationChanged(null);
                Log.e("8", "定位失败");
            }
            // Removing updates after the first callback makes each request one-shot; without it
            // fixes would keep arriving.
            mLocationManager.removeUpdates(mMyLocationListener);
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            Log.e("8", "定位状态发生改变");
        }
    };

    public static void startLocation() {
        if (mLocationManager == null) {
            mLocationManager = TencentLocationManager.getInstance(App.getContext());
        }
        // A new request is built on every start, replacing the previous one in the static field.
        request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        int code = mLocationManager.requestLocationUpdates(request, mMyLocationListener);
        Log.e("8", "注册定位返回code=" + code);
    }


    /**
     * A null listener is ignored, so no request starts.
     */
    public static void setOnLocationChangedListener(OnLocationChangedListener listener) {
        if (listener != null) {
            mListener = listener;
            startLocation();
        }
    }
}
