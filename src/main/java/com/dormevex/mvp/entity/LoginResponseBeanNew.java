package com.dormevex.mvp.entity;

/**
 * Answer to a login: code 200 carries the session token at the top level.
 */
public class LoginResponseBeanNew {

    private int code;
    private String msg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
