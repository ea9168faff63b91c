/*
 * Settings XApi reads each time it builds an OkHttp client: millisecond timeouts, cookies, HTTPS
 * setup, interceptors and request logging, plus handler, progress and error hooks.
 */
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's network settings, registered once with XApi.registerProvider.
 */
public interface NetProvider {

    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    boolean configLogEnable();

    RequestHandler configHandler();

    boolean dispatchProgressEnable();

    boolean handleError(NetError error);
}
