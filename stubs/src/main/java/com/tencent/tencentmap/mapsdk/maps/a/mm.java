// Stand-in for an obfuscated internal type of the Tencent vector map SDK (not served by any
// registry), needed only so the repo's com/tencent/tencentmap/mapsdk/maps/a/ObservableHook.java
// compiles: a subscription.
package com.tencent.tencentmap.mapsdk.maps.a;

public interface mm {
}
