/*
 * Creates Retrofit instances and caches them by base URL, each on an OkHttp client configured from
 * the statically registered NetProvider, and supplies the Rx transformers that requests compose.
 * registerProvider must run before the first getRetrofit for a new URL, because buildClient calls
 * the provider without a null check. The cache belongs to the single shared instance, so every
 * caller asking for a URL gets the same Retrofit.
 */
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances (one per base URL) from the registered NetProvider.
 */
public class XApi {

    private static final String TAG = "XApi";

    private static final XApi instance = new XApi();

    /**
     * Static and replaceable: a later registerProvider changes only clients built afterwards,
     * never ones already cached.
     */
    private static NetProvider provider;

    /**
     * Entries are never removed, so each base URL gets its client built once for the life of the
     * process.
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    public static XApi getInstance() {
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl, boolean useRx) {
        // The useRx flag counts only on the first call for a URL; later calls get the cached
        // instance as it was built, with or without the Rx call adapter.
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 0 keeps OkHttp's default timeout.
        if (provider.configConnectTimeoutMills() > 0) {
            builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        if (provider.configReadTimeoutMills() > 0) {
            builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        CookieJar cookieJar = provider.configCookie();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        // Runs after the timeouts and cookie jar are set, so the provider can override them on the
        // same builder.
        provider.configHttps(builder);
        // The array must not be null; its interceptors run in array order, ahead of the logging
        // interceptor added below.
        for (Interceptor interceptor : provider.configInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (provider.configLogEnable()) {
            // Logs the method and URL at debug level and passes the request on unchanged.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Log.d(TAG, request.method() + " " + request.url());
                return chain.proceed(request);
            });
        }
        return builder.build();
    }

    /**
     * Hands each response on as it is; BaseFlowAble checks isSuccess itself.
     */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream;
    }

    /**
     * Requests run on the io scheduler; results arrive on the main thread.
     */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
