// Stand-in for the Tencent vector map SDK (com.tencent.tencentmap.mapsdk.maps, not served by any
// registry): a camera move, here always to a given position.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdate {

    CameraUpdate(CameraPosition position) {
    }
}
