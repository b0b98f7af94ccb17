// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): walking routes found.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.object.Location;

import java.util.ArrayList;
import java.util.List;

public class WalkingResultObject extends RoutePlanningObject {

    public WalkingResult result;

    public static class WalkingResult {
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route {
        public List<Location> polyline = new ArrayList<>();
    }
}
