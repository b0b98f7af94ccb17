// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not served by any registry):
// one position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;
    /** No position could be found. */
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
