/*
 * Converts a GCJ-02 point to BD-09 in one static step: gcj02ToBd09 treats longitude as x and
 * latitude as y, nudges the point's radius and angle, then shifts the result by fixed offsets.
 */
package com.pritera.socialelectronicbusiness.ui.order;

/**
 * Converts map coordinates between the Chinese systems: GCJ-02 (Tencent, Gaode) and BD-09
 * (Baidu).
 */
public class JZLocationConverter {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 to BD-09.
     */
    public static LatLng gcj02ToBd09(LatLng gcj) {
        double x = gcj.longitude;
        double y = gcj.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // The constructor takes latitude first, so the sine part plus 0.006 becomes latitude and
        // the cosine part plus 0.0065 becomes longitude; the input point is left unchanged.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    public static class LatLng {
        public double latitude;
        public double longitude;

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
}
