// Stand-in for the Tencent raster (2D) map SDK (com.tencent.mapsdk.raster, not served by any
// registry): a latitude/longitude pair in degrees.
package com.tencent.mapsdk.raster.model;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
