package com.dormevex.mvp.entity;

/**
 * Answer to a password reset: code 200 means reset, 40003 carries the reason in msg.
 */
public class PostNewPassResponseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
