// Stand-in for the Tencent vector map SDK (com.tencent.tencentmap.mapsdk.maps, not served by any
// registry): description of one line on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    /** 0 = solid; other values select a dashed style. */
    public void setLineType(int lineType) {
    }
}
