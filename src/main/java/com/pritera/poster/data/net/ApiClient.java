package com.pritera.poster.data.net;

import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;

/**
 * The poster module's StoreService, made by HttpModule.provideStoreApi: the app's store server and
 * client, in the logged-in user's session. service, getService, getApi and getStoreService return the same one.
 */
public class ApiClient {

    private static volatile StoreService sService;

    private ApiClient() {
    }

    public static StoreService getService() {
        if (sService == null) {
            synchronized (ApiClient.class) {
                if (sService == null) {
                    sService = create();
                }
            }
        }
        return sService;
    }

    public static StoreService service() {
        return getService();
    }

    public static StoreService getApi() {
        return getService();
    }

    public static StoreService getStoreService() {
        return getService();
    }

    private static StoreService create() {
        return HttpModule.getInstance().provideStoreApi(StoreService.class);
    }
}
