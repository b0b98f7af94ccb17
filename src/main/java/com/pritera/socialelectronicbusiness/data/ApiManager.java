package com.pritera.socialelectronicbusiness.data;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.net.apis.ApiService;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide access point of the screens built on ApiService: the service itself (getApi,
 * getService and getApiService return the same one) and the logged-in user (getSession,
 * getUserStore).
 * <p>
 * The service talks to the same store server as HttpModule's StoreService (system property
 * store.baseUrl, same default), with the same session: every request carries the Shop-Token of
 * the user UserHelper holds, and the same Shop-Version.
 */
public class ApiManager {
    private static final String DEFAULT_STORE_BASE_URL = "http://store-api.example/";
    private static final String SHOP_VERSION = "1.4.1";

    private static volatile ApiManager sInstance;

    private final ApiService apiService;
    private final Session session = new Session();

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        User user = UserHelper.getInstance().get();
                        if (user != null) {
                            request = request.newBuilder()
                                    .header("Shop-Token", user.token)
                                    .header("Shop-Version", SHOP_VERSION)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("store.baseUrl", DEFAULT_STORE_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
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
