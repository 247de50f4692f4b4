package com.dormevex.mvp.entity;

/**
 * Answer to an SMS code request: code 200 means sent.
 */
public class GetCodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
