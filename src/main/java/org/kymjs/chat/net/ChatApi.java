/*
 * Builds one Retrofit ChatService on first use and hands the same instance to every later caller.
 * Its OkHttp client adds a Shop-Token header to each request from whichever user was last passed
 * to setUser, so the user can be set or changed at any time after the service exists.
 */
package org.kymjs.chat.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pritera.common.model.User;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The chat service, on the store server (system property store.baseUrl), with the session of the
 * user handed to setUser: every request carries that user's Shop-Token.
 */
public final class ChatApi {
    private static final String DEFAULT_STORE_BASE_URL = "http://store-api.example/";

    /**
     * volatile makes a setUser call on one thread visible to the interceptor running on OkHttp's
     * threads.
     */
    private static volatile User user;
    private static ChatService service;

    private ChatApi() {
    }

    public static void setUser(User user) {
        ChatApi.user = user;
    }

    /**
     * Synchronization makes concurrent first calls build only one service; the store.baseUrl
     * property is read just once, so later changes to it are ignored.
     */
    public static synchronized ChatService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The field is read once into a local, so a concurrent setUser cannot
                            // change it between the null check and the header.
                            User current = user;
                            // With no user, or a user without a token, the request goes out
                            // without a Shop-Token header.
                            if (current != null && current.token != null) {
                                request = request.newBuilder().header("Shop-Token", current.token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("store.baseUrl", DEFAULT_STORE_BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ChatService.class);
        }
        return service;
    }
}
