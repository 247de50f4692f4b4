package com.dormevex.mvp.entity;

/**
 * Answer to renaming a control or moving it to another room: code 200 means changed.
 */
public class ModifyControlResponseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
