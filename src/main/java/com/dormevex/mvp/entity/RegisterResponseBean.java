package com.dormevex.mvp.entity;

/**
 * Answer to registration: code 200 means registered, 40003 carries the reason in msg.
 */
public class RegisterResponseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
