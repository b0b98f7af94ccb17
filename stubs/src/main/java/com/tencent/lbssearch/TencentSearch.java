// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any registry;
// the real one asks Tencent's web service). Without that service the answers are computed from
// the coordinates given: a walking route is the straight line from start to end (with a few
// points in between); a point's "address" is its coordinates as text, with the city and district
// of the nearest district seat in a small gazetteer
// (Districts); an address is found when it is such a "lat,lng" text, or when it names a district
// of the gazetteer (then its seat). Answers arrive on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TencentSearch {

    /** Status the web service gives when a query has no result. */
    public static final int STATUS_NO_RESULT = 347;
    public static final int STATUS_BAD_PARAM = 310;

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final int ROUTE_SEGMENTS = 4;
    private static final Pattern LAT_LNG =
            Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /**
     * Succeeds for an address written as "lat,lng" (as geo2address produces) and for one naming
     * a district of the gazetteer, which gives that district's seat and names.
     */
    public void address2geo(Address2GeoParam param, HttpResponseListener listener) {
        String address = param == null ? null : param.getAddress();
        Matcher m = address == null ? null : LAT_LNG.matcher(address);
        Districts.District named = address == null ? null : Districts.named(address);
        if ((m == null || !m.matches()) && named == null) {
            fail(listener, STATUS_NO_RESULT, "no result for address: " + address);
            return;
        }
        Address2GeoResultObject obj = new Address2GeoResultObject();
        obj.result = new Address2GeoResultObject.Address2GeoResult();
        obj.result.location = m != null && m.matches()
                ? new Location(Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)))
                : new Location((float) named.lat, (float) named.lng);
        Districts.District d = Districts.nearest(obj.result.location.lat, obj.result.location.lng);
        if (d != null) {
            obj.result.address_components.city = d.city;
            obj.result.address_components.district = d.name;
        }
        succeed(listener, obj);
    }

    /** The address of a point is its coordinates, "lat,lng" with six decimals. */
    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        Location location = param == null ? null : param.getLocation();
        if (location == null) {
            fail(listener, STATUS_BAD_PARAM, "location missing");
            return;
        }
        Geo2AddressResultObject obj = new Geo2AddressResultObject();
        obj.result = new Geo2AddressResultObject.ReverseAddressResult();
        obj.result.address = String.format(Locale.US, "%.6f,%.6f", location.lat, location.lng);
        Districts.District d = Districts.nearest(location.lat, location.lng);
        if (d != null) {
            obj.result.address_component.city = d.city;
            obj.result.address_component.district = d.name;
        }
        succeed(listener, obj);
    }

    /** One route: the straight line from -> to, split into a few equal steps. */
    public void getDirection(WalkingParam param, HttpResponseListener listener) {
        Location from = param == null ? null : param.getFrom();
        Location to = param == null ? null : param.getTo();
        if (from == null || to == null) {
            fail(listener, STATUS_BAD_PARAM, "from and to are required");
            return;
        }
        WalkingResultObject.Route route = new WalkingResultObject.Route();
        for (int i = 0; i <= ROUTE_SEGMENTS; i++) {
            float f = (float) i / ROUTE_SEGMENTS;
            route.polyline.add(new Location(from.lat + (to.lat - from.lat) * f,
                    from.lng + (to.lng - from.lng) * f));
        }
        WalkingResultObject obj = new WalkingResultObject();
        obj.result = new WalkingResultObject.WalkingResult();
        obj.result.routes.add(route);
        succeed(listener, obj);
    }

    /** Great-circle distance in metres. */
    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private void succeed(final HttpResponseListener listener, final BaseObject obj) {
        obj.status = 0;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(obj.status, obj);
            }
        });
    }

    private void fail(final HttpResponseListener listener, final int status, final String message) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(status, message, null);
            }
        });
    }
}
