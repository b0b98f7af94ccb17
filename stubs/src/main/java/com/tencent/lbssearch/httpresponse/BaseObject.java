// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): common part of every search answer (status 0 = ok).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {

    public int status;
}
