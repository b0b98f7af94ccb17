// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any
// registry): receives a search answer or its failure.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {

    void onSuccess(int statusCode, BaseObject object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
