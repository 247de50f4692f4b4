package com.dormevex.mvp.entity;

/**
 * Answer to binding an engine: code 200 carries the engine id, 201 means not yet bound.
 */
public class BindEngineBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String zh_homes_id;

        public String getZh_homes_id() {
            return zh_homes_id;
        }
    }
}
