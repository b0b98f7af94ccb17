// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): a point whose address is wanted.
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class Geo2AddressParam {

    Location location;

    public Geo2AddressParam location(Location location) {
        this.location = location;
        return this;
    }

    public Location getLocation() {
        return location;
    }
}
