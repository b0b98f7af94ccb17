// Stand-in for the Tencent raster (2D) map SDK (com.tencent.tencentmap.mapsdk.map, not served by
// any registry): the map's on-screen controls and gestures (remembered only).
package com.tencent.tencentmap.mapsdk.map;

public class UiSettings {

    private int logoPosition;
    private int scaleViewPosition;
    private boolean zoomGesturesEnabled = true;

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public void setScaleViewPosition(int position) {
        this.scaleViewPosition = position;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
    }

    public int getLogoPosition() {
        return logoPosition;
    }

    public int getScaleViewPosition() {
        return scaleViewPosition;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
