// Stand-in for the Tencent vector map SDK (com.tencent.tencentmap.mapsdk.maps, not served by any
// registry): description of one marker.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /** Point of the icon placed on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
