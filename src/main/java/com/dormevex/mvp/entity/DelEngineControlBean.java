package com.dormevex.mvp.entity;

/**
 * Answer to deleting an engine control: code 200 means deleted.
 */
public class DelEngineControlBean {

    private int code;

    public int getCode() {
        return code;
    }
}
