// Stand-in for the Tencent vector map SDK (com.tencent.tencentmap.mapsdk.maps, not served by any
// registry): a line added to the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Polyline {

    public Polyline(PolylineOptions options) {
    }
}
