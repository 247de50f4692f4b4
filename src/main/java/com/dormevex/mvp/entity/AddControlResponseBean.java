/*
 * Read-only answer object holding a status code, a message and a nested DataBean; nothing shown
 * here sets its fields, so they are only read back through the getters.
 */
package com.dormevex.mvp.entity;

/**
 * Answer to adding a control: data holds the new control's id and address.
 */
public class AddControlResponseBean {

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

    /**
     * getData() returns null when nothing has filled this nested record.
     */
    public static class DataBean {
        private int id;
        private String control_address;
        private int position;

        public int getId() {
            return id;
        }

        public String getControl_address() {
            return control_address;
        }

        public int getPosition() {
            return position;
        }
    }
}
