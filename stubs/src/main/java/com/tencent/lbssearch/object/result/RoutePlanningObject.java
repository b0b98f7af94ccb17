// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): base of the route answers.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

public class RoutePlanningObject extends BaseObject {
}
