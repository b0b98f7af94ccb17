// Stand-in for the Tencent raster (2D) map SDK (com.tencent.tencentmap.mapsdk.map, not served by
// any registry): the map's on-screen controls and gestures (ignored, as no map is drawn).
package com.tencent.tencentmap.mapsdk.map;

public class UiSettings {

    public void setLogoPosition(int position) {
    }

    public void setScaleViewPosition(int position) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
