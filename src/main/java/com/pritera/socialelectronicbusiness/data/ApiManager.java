package com.pritera.socialelectronicbusiness.data;

import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.net.apis.ApiService;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;

/**
 * Process-wide access point of the screens built on ApiService: the service itself (getApi,
 * getService and getApiService return the same one) and the logged-in user (getSession,
 * getUserStore).
 * <p>
 * The service comes from HttpModule.provideStoreApi: the same store server, client and session
 * headers (Shop-Token of the user UserHelper holds, Shop-Version) as StoreService.
 */
public class ApiManager {

    private static volatile ApiManager sInstance;

    private final ApiService apiService;
    private final Session session = new Session();

    private ApiManager() {
        apiService = HttpModule.getInstance().provideStoreApi(ApiService.class);
    }

    public static ApiManager getInstance() {
        if (sInstance == null) {
            synchronized (ApiManager.class) {
                if (sInstance == null) {
                    sInstance = new ApiManager();
                }
            }
        }
        return sInstance;
    }

    public ApiService getApi() {
        return apiService;
    }

    public ApiService getService() {
        return apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public Session getSession() {
        return session;
    }

    public Session getUserStore() {
        return session;
    }

    /**
     * The logged-in user, as the common module's screens (chat, college) read it.
     */
    public static class Session {

        /**
         * The user UserHelper holds, copied field by field into a common.model.User; null when
         * nobody is logged in.
         */
        public com.pritera.common.model.User getUser() {
            User user = UserHelper.getInstance().get();
            if (user == null) {
                return null;
            }
            return HttpModule.GSON.fromJson(HttpModule.GSON.toJson(user), com.pritera.common.model.User.class);
        }
    }
}
