package com.pritera.poster.data.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The poster module's StoreService. It talks to the store server (system property store.baseUrl,
 * with the app's default) in the logged-in user's session: every request carries the Shop-Token of
 * the user UserHelper holds. service, getService, getApi and getStoreService return the same one.
 */
public class ApiClient {
    private static final String DEFAULT_STORE_BASE_URL = "http://store-api.example/";
    private static final String SHOP_VERSION = "1.4.1";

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
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("store.baseUrl", DEFAULT_STORE_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(StoreService.class);
    }
}
