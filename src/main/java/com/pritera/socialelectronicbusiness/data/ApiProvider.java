package com.pritera.socialelectronicbusiness.data;

import com.pritera.socialelectronicbusiness.data.net.apis.ApiService;

/**
 * ApiManager's service under the name the older voice setting screen uses.
 */
public class ApiProvider {
    private static final ApiProvider INSTANCE = new ApiProvider();

    private ApiProvider() {
    }

    public static ApiProvider getInstance() {
        return INSTANCE;
    }

    public ApiService getApi() {
        return ApiManager.getInstance().getApi();
    }
}
