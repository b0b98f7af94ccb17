/*
 * Builds Retrofit API clients for the store and update back ends. Callers reach the single
 * HttpModule through getInstance and ask it for a service. Store clients get connection retry, a
 * five-second connect timeout and an interceptor that adds the stored user's token and a version
 * header; update clients use OkHttp defaults. Each provide call assembles a new client and
 * Retrofit instance, so callers should keep the service they receive.
 */
package com.pritera.socialelectronicbusiness.data.net.apis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.orhanobut.logger.Logger;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpModule {
    public static Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile HttpModule ourInstance;

    private HttpModule() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops two
     * threads that both saw null from each creating an instance.
     */
    public static HttpModule getInstance() {
        if (ourInstance == null) {
            synchronized (HttpModule.class) {
                if (ourInstance == null) {
                    ourInstance = new HttpModule();
                }
            }
        }
        return ourInstance;
    }

    private Interceptor provideInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request request;
                // The user is read on each request rather than when the client is built, so a
                // later login or logout changes the headers without rebuilding the client.
                User user = UserHelper.getInstance().get();
                // With no stored user the request goes out without token or version headers.
                if (user == null) {
                    request = chain.request().newBuilder().build();
                }else {
                    // header replaces any existing value of the same name instead of adding a
                    // second one.
                    request = chain.request().newBuilder()
                            .header("Shop-Token", user.token)
                            .header("Shop-Version", "1.4.1")
                            .build();
                }
                Logger.d(request.url());

                return chain.proceed(request);
            }
        };
    }

    private OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Only store clients get the interceptor, so update calls never carry the token.
     */
    private OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, boolean isStoreServer) {
        return isStoreServer
                ? builder
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .addNetworkInterceptor(provideInterceptor())
                .build()
                : builder.build();
    }

    private Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * The RxJava2 adapter lets service methods return Flowable, while plain Call returns still
     * work; Retrofit rejects a base URL whose path does not end in a slash.
     */
    private Retrofit provideRetrofit(String baseUrl, OkHttpClient okHttpClient, Retrofit.Builder builder) {
        return builder
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 商城服务器
     */
    public StoreService provideStoreServer() {
        return provideStoreApi(StoreService.class);
    }

    /**
     * Another interface on the store server, with the same address, client and session headers.
     */
    public <T> T provideStoreApi(Class<T> service) {
        // The store.baseUrl system property overrides the built-in default address.
        return provideRetrofit(
                System.getProperty("store.baseUrl", "http://store-api.example/"),
                provideOkHttpClient(provideOkHttpClientBuilder(), true),
                provideRetrofitBuilder()
        ).create(service);
    }

    /**
     * 更新服务器
     */
    public UpdateServer provideUpdateServer() {
        // The update.baseUrl system property overrides the default; this client sets no timeout,
        // retry or interceptor of its own.
        return provideRetrofit(
                System.getProperty("update.baseUrl", "http://update-api.example/app/"),
                provideOkHttpClient(provideOkHttpClientBuilder(), false),
                provideRetrofitBuilder()
        ).create(UpdateServer.class);
    }

    /**
     * 调试用商城服务器
     */
    public StoreService provideDebugStoreServer() {
        // Debug store clients use fixed addresses and ignore the system property, but otherwise
        // match the regular store client.
        return provideRetrofit(
                "http://203.0.113.10:8081/",
                provideOkHttpClient(provideOkHttpClientBuilder(), true),
                provideRetrofitBuilder()
        ).create(StoreService.class);
    }

    /**
     * 调试用商城服务器 2
     */
    public StoreService provideDebug2StoreServer() {
        return provideRetrofit(
                "http://203.0.113.20:8080/",
                provideOkHttpClient(provideOkHttpClientBuilder(), true),
                provideRetrofitBuilder()
        ).create(StoreService.class);
    }

    /**
     * 调试用更新服务器
     */
    public UpdateServer provideDebugUpdateServer() {
        return provideRetrofit(
                "http://172.20.135.55:8080/",
                provideOkHttpClient(provideOkHttpClientBuilder(), false),
                provideRetrofitBuilder()
        ).create(UpdateServer.class);
    }
}
