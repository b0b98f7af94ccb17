// Stand-in for the Tencent vector map SDK (com.tencent.tencentmap.mapsdk.maps, not served by any
// registry): a marker image (nothing is drawn).
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor(int resourceId) {
    }
}
