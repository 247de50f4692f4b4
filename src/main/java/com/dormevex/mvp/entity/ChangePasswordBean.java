package com.dormevex.mvp.entity;

/**
 * Answer to a password change: code 200 means changed; msg is always shown.
 */
public class ChangePasswordBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
