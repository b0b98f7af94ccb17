// Stand-in for an obfuscated internal type of the Tencent vector map SDK (not served by any
// registry), needed only so the repo's com/tencent/tencentmap/mapsdk/maps/a/ObservableHook.java
// compiles: an observable (mi) and its subscribe action (mi.a).
package com.tencent.tencentmap.mapsdk.maps.a;

public class mi<T> {

    public interface a<T> {
    }
}
