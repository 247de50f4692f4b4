package com.dormevex.mvp.entity;

import java.util.List;

/**
 * The user's engines with their controls. code 201 means no engine is bound; only data[0] is used.
 */
public class EngineControlsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int zh_homes_id;
        private List<EngineBean.ControlGroupBean.ControlBean> controls;

        public int getZh_homes_id() {
            return zh_homes_id;
        }

        public List<EngineBean.ControlGroupBean.ControlBean> getControls() {
            return controls;
        }
    }
}
