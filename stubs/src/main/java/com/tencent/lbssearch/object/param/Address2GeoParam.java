// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): an address to look up, optionally limited to a region (city).
package com.tencent.lbssearch.object.param;

public class Address2GeoParam {

    String address;

    public Address2GeoParam address(String address) {
        this.address = address;
        return this;
    }

    public Address2GeoParam region(String region) {
        return this;
    }

    public String getAddress() {
        return address;
    }
}
