package com.dormevex.mvp.entity;

/**
 * Answer to saving a learned control: code 200 means saved.
 */
public class SaveControlResponseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
