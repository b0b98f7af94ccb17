// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not served by any registry):
// how a fix is asked for (the level, how much address detail is wanted, is ignored).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }
}
