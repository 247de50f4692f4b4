package com.dormevex.mvp.entity;

/**
 * Answer to adding or editing a scene: code 200 means saved.
 */
public class AddSceneResponse {

    private int code;

    public int getCode() {
        return code;
    }
}
