package com.pritera.socialelectronicbusiness.ui.order;

import android.content.pm.PackageManager;

import com.pritera.socialelectronicbusiness.App;

/**
 * Builds the navigation URIs for the installed map apps (Baidu, Gaode, Tencent) and tells whether
 * Baidu or Gaode is installed. The install check asks the application's package manager, so it
 * needs no Context of the caller's.
 */
public class OpenLocalMapUtil {

    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    /** Caller name the map apps ask for (Baidu src, Gaode sourceApplication, Tencent referer). */
    private static final String SRC = "示例公司|示例应用";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Driving route to a BD-09 destination, for Intent.parseUri.
     */
    public static String getBaiduMapUri(String desLat, String desLng) {
        return "baidumap://map/direction?destination=latlng:" + desLat + "," + desLng
                + "|name:终点&coord_type=bd09ll&mode=driving&src=" + SRC;
    }

    /**
     * Driving route to a GCJ-02 destination (t=0 is driving, dev=0 means the coordinates are
     * already GCJ-02).
     */
    public static String getGdMapUri(String desLat, String desLng, String desAddress) {
        return "androidamap://route?sourceApplication=" + SRC + "&dlat=" + desLat + "&dlon=" + desLng
                + "&dname=" + desAddress + "&dev=0&t=0";
    }

    /**
     * Driving route to a GCJ-02 destination, for Intent.parseUri.
     */
    public static String getTententMapUri(String desLat, String desLng, String desAddress) {
        return "qqmap://map/routeplan?type=drive&to=" + desAddress + "&tocoord=" + desLat + "," + desLng
                + "&referer=" + SRC;
    }
}
