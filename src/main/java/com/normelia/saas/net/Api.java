/*
 * Builds the NetService client lazily from API_BASE_URL and returns that one instance on every
 * getService call.
 */
package com.normelia.saas.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class Api {

    //SaaS服务器地址
    public static final String API_RESOURCE_URL = System.getProperty("saas.api.url", "https://api.example");
    public static final String RESOURCE_BASE_URL = "https://resource.example/";
    /**
     * Appends /api/ to the configured root, so a saas.api.url of host yields host/api/.
     */
    public static final String API_BASE_URL = API_RESOURCE_URL+"/api/";

    private static NetService service;

    public static NetService getService() {
        if (service == null) {
            synchronized (Api.class) {
                // This second check stops two threads that both passed the outer check from each
                // creating a service.
                if (service == null) {
                    service = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(NetService.class);
                }
            }
        }
        return service;
    }
}
