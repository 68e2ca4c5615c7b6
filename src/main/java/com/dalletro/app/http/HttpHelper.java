/*
 * Builds and caches Retrofit instances, one per base URL, and creates Api proxies from them.
 * getApi resolves the lazily created singleton, looks up or builds a Retrofit for the URL, and
 * asks it for an Api implementation. Each new Retrofit gets its own OkHttpClient with 30-second
 * connect, write and read timeouts and TokenInterceptor, plus Gson for bodies and RxJava2 call
 * adapters, so Api methods can return RxJava types consumed by the observers.
 */
package com.dalletro.app.http;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：Retrofit管理类 <p>
 *
 */
public class HttpHelper {
    private static HttpHelper mInstance;
    public static final int READ_TIME_OUT = 30;
    public static final int CONNECT_TIME_OUT = 30;
    public static final int WRITE_TIME_OUT = 30;
    /**
     * The cache is keyed by the exact base URL string, so two spellings of the same host produce
     * separate Retrofit and client instances.
     */
    private HashMap<String,Retrofit> map = new HashMap<>();

    public static final String BASE_API = "http://app.shop-api.example";

    public static final String MEIZI = "http://gank.io/api/";

    private HttpHelper() {
    }

    public static HttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (HttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new HttpHelper();
                }
            }
        }

        return mInstance;
    }

    private static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    private Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit;
        if (map.containsKey(baseUrl)) {
            retrofit = map.get(baseUrl);
        } else {
            retrofit = createRetrofit(baseUrl);
            map.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Api getApi() {
        return HttpHelper.getInstance().getRetrofit(BASE_API).create(Api.class);
    }

    public static Api getApi(String url) {
        // A fresh Api proxy is created on each call, though the Retrofit behind it is reused.
        return HttpHelper.getInstance().getRetrofit(url).create(Api.class);
    }
}
