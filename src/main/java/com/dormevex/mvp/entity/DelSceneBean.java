package com.dormevex.mvp.entity;

/**
 * Answer to deleting a scene: code 200 means deleted.
 */
public class DelSceneBean {

    private int code;

    public int getCode() {
        return code;
    }
}
