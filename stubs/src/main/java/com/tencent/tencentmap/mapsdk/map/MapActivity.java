// Stand-in for the Tencent raster (2D) map SDK (com.tencent.tencentmap.mapsdk.map, not served by
// any registry): the base Activity of screens holding a MapView. The real one forwards lifecycle
// calls to its MapViews; this stand-in's MapView has no lifecycle, so it is a plain Activity.
package com.tencent.tencentmap.mapsdk.map;

import android.app.Activity;

public class MapActivity extends Activity {
}
