// Stand-in for the Tencent vector map SDK (com.tencent.tencentmap.mapsdk.maps, not served by any
// registry): where the map camera looks (target, zoom level, tilt and bearing in degrees).
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
