/*
 * Lazily builds one process-wide DataManager and, from it, one HTTP helper whose store and update
 * servers are chosen by envType. Both objects are created under a lock on the class with a second
 * null check, so callers racing on the first call end up sharing a single instance.
 */
package com.pritera.socialelectronicbusiness.data;

import com.pritera.socialelectronicbusiness.data.net.apis.HttpHelper;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.data.net.apis.RetrofitHelper;

public class DataManager {
    private static volatile DataManager ourInstance = null;

    // 0: release servers, 1: debug servers, 2: second debug store server
    private int envType = 0;

    private DataManager() {

    }

    public static DataManager getInstance() {
        if (null == ourInstance) {
            synchronized (DataManager.class) {
                if (null == ourInstance) {
                    ourInstance = new DataManager();
                }
            }
        }
        return ourInstance;
    }


    private HttpHelper httpHelper;

    public HttpHelper getHttpHelper() {
        // envType is read only here, on the first call. Once httpHelper is cached, changing
        // envType has no effect on the helper returned.
        if (null == httpHelper) {
            synchronized (DataManager.class) {
                if (null == httpHelper) {
                    switch (envType) {
                        case 1:
                            httpHelper = new RetrofitHelper(HttpModule.getInstance().provideDebugStoreServer(), HttpModule.getInstance().provideDebugUpdateServer());
                            break;
                        case 2:
                            httpHelper = new RetrofitHelper(HttpModule.getInstance().provideDebug2StoreServer(), HttpModule.getInstance().provideDebugUpdateServer());
                            break;
                        // Value 0, and any value other than 1 or 2, falls through to the release
                        // store and update servers.
                        default:
                            httpHelper = new RetrofitHelper(HttpModule.getInstance().provideStoreServer(), HttpModule.getInstance().provideUpdateServer());
                            break;
                    }
                }
            }
        }
        return httpHelper;
    }
}
