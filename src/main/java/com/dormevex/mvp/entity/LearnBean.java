package com.dormevex.mvp.entity;

/**
 * Answer to a learning step: data.control_address is the address the engine learned.
 */
public class LearnBean {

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
        private String control_address;

        public String getControl_address() {
            return control_address;
        }
    }
}
