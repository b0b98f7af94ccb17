package com.pritera.store.college.net;

import com.google.gson.Gson;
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
 * The college module's access to the store server: its StoreService (getService, getInstance and
 * getApi return the same one) on the store base URL (system property store.baseUrl, else the
 * store server's address), and the user whose session the requests carry (setUser: every request
 * then sends that user's token as Shop-Token, as the app's own requests do).
 */
public class CourseApi {
    private static final String DEFAULT_STORE_BASE_URL = "http://store-api.example/";

    /** Reads and writes the module's JSON (the replies, and ARouter's object extras). */
    public static Gson gson = new Gson();

    private static volatile User user;
    private static StoreService service;

    private CourseApi() {
    }

    /** The session the requests carry; null sends none. */
    public static void setUser(User user) {
        CourseApi.user = user;
    }

    public static User getUser() {
        return user;
    }

    public static synchronized StoreService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            User current = user;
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
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(StoreService.class);
        }
        return service;
    }

    public static StoreService getInstance() {
        return getService();
    }

    public static StoreService getApi() {
        return getService();
    }
}
