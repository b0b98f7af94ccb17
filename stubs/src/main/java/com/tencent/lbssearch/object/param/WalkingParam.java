// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): start and end of a walking route.
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class WalkingParam {

    Location from;
    Location to;

    public WalkingParam from(Location from) {
        this.from = from;
        return this;
    }

    public WalkingParam to(Location to) {
        this.to = to;
        return this;
    }

    public Location getFrom() {
        return from;
    }

    public Location getTo() {
        return to;
    }
}
