/*
 * Holds the server's domain name key and its base URL for requests.
 */
package com.dormevex.mvp.api;

public interface Api {


    /**
     * 域名名称
     */
    public static final String GOLD_DOMAIN_NAME = "smart";

    /**
     * 服务端域名
     */
    String APP_DOMAIN = "http://smarthome.example";
}
