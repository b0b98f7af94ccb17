// Stand-in for the Tencent raster (2D) map SDK (com.tencent.mapsdk.raster, not served by any
// registry): the map's centre and zoom level.
package com.tencent.mapsdk.raster.model;

public class CameraPosition {

    public CameraPosition(LatLng target, float zoom) {
    }
}
