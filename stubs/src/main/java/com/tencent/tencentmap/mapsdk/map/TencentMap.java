// Stand-in for the Tencent raster (2D) map SDK (com.tencent.tencentmap.mapsdk.map, not served by
// any registry; the real one renders map tiles). It keeps the centre and zoom level and tells the
// camera listener, on the main thread, about every change of them.
package com.tencent.tencentmap.mapsdk.map;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;

public class TencentMap {

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** The SDK's default centre (Tiananmen, Beijing). */
    private LatLng center = new LatLng(39.90923, 116.397428);
    private int zoom = 11;
    private OnMapCameraChangeListener cameraChangeListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setZoom(int zoom) {
        this.zoom = zoom;
        notifyCameraChanged();
    }

    public void setCenter(LatLng center) {
        this.center = center;
        notifyCameraChanged();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    private void notifyCameraChanged() {
        final CameraPosition position = new CameraPosition(center, zoom);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }
}
