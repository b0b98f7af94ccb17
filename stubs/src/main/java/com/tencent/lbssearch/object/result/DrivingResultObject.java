// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): driving routes found.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.object.Location;

import java.util.ArrayList;
import java.util.List;

public class DrivingResultObject extends RoutePlanningObject {

    public DrivingResult result;

    public static class DrivingResult {
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route {
        public List<Location> polyline = new ArrayList<>();
    }
}
