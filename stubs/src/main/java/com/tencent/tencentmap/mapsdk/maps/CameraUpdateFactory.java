// Stand-in for the Tencent vector map SDK (com.tencent.tencentmap.mapsdk.maps, not served by any
// registry): makes camera moves.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    private CameraUpdateFactory() {
    }
}
