/*
 * Holds an app id and secret, product keys and a product secret, filled only through setters; the
 * class has no getters.
 */
package com.calvirio.sdk.model;

import java.util.List;

/**
 * Gizwits config; the field names are the GosDeploy keys.
 */
public class Giz {
    private String app_id;
    private String app_secret;
    /**
     * Several product keys can be held in one list.
     */
    private List<String> product_key;
    private String product_secret;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }

    public void setProduct_key(List<String> product_key) {
        this.product_key = product_key;
    }

    public void setProduct_secret(String product_secret) {
        this.product_secret = product_secret;
    }
}
