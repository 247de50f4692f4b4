package com.dormevex.mvp.entity;

/**
 * Answer to an engine command: code 200 means sent; msg is shown.
 */
public class EngineControlResponseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
