// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): the point found for an address.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

public class Address2GeoResultObject extends BaseObject {

    public Address2GeoResult result;

    public static class Address2GeoResult {
        public Location location;
        public AddressComponent address_components = new AddressComponent();
    }

    public static class AddressComponent {
        public String city;
        public String district;
    }
}
