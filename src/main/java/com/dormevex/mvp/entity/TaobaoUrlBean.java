package com.dormevex.mvp.entity;

/**
 * Answer to the shop link request: data.url is the page where the device can be bought.
 */
public class TaobaoUrlBean {

    private int code;
    private String msg;
    private UrlDataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UrlDataBean getData() {
        return data;
    }

    public static class UrlDataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
