/*
 * Maps a response listing a scene's devices: a result code, a message and a list of entries. Each
 * entry pairs a device's own fields (id, name, home, type, address, state) with scene fields
 * (scene_control_id, scene_id and an action string). The shape follows the sample JSON above, and
 * every field is private and reached through getters and setters.
 */
package com.dormevex.mvp.entity;

import java.util.List;

public class SceneControlBean {


    /**
     * code : 0
     * msg : 请求成功
     * data : [{"control_id":1,"control_name":"wwww","zh_homes_id":35,"control_type":1,"house_id":0,"addtime":1,"control_icon":null,"control_address":"380","control_state":0,"scene_control_id":2,"scene_active":"open","scene_id":1}]
     */

    private int code;
    private String msg;
    /**
     * Stays null until it is set, so reading data before a response is mapped returns null, not an
     * empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of data. control_id and scene_control_id are separate ints, 1 and 2 in the sample,
     * so neither can stand in for the other.
     */
    public static class DataBean {
        /**
         * control_id : 1
         * control_name : wwww
         * zh_homes_id : 35
         * control_type : 1
         * house_id : 0
         * addtime : 1
         * control_icon : null
         * control_address : 380
         * control_state : 0
         * scene_control_id : 2
         * scene_active : open
         * scene_id : 1
         */

        private String control_name;
        private int zh_homes_id;
        private int house_id;
        private int addtime;
        private int control_type;
        /**
         * Stored as text even when it looks numeric, as with the sample value 380.
         */
        private String control_address;
        /**
         * control_state is an int (0 in the sample), while scene_active is a string such as open.
         * The two are stored independently.
         */
        private int control_state;
        private int scene_control_id;
        private int control_id;
        private String scene_active;
        private int scene_id;

        /**
         * Typed as Object because the sample shows only null. Any value that arrives is kept
         * without a fixed type, and the reader must cast it.
         */
        private Object control_icon;

        public int getScene_control_id() {
            return scene_control_id;
        }

        public void setScene_control_id(int scene_control_id) {
            this.scene_control_id = scene_control_id;
        }

        public int getControl_id() {
            return control_id;
        }

        public void setControl_id(int control_id) {
            this.control_id = control_id;
        }

        public String getScene_active() {
            return scene_active;
        }

        public void setScene_active(String scene_active) {
            this.scene_active = scene_active;
        }

        public int getScene_id() {
            return scene_id;
        }

        public void setScene_id(int scene_id) {
            this.scene_id = scene_id;
        }

        public String getControl_name() {
            return control_name;
        }

        public void setControl_name(String control_name) {
            this.control_name = control_name;
        }

        public int getZh_homes_id() {
            return zh_homes_id;
        }

        public void setZh_homes_id(int zh_homes_id) {
            this.zh_homes_id = zh_homes_id;
        }

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public Object getControl_icon() {
            return control_icon;
        }

        public void setControl_icon(Object control_icon) {
            this.control_icon = control_icon;
        }

        public int getControl_type() {
            return control_type;
        }

        public void setControl_type(int control_type) {
            this.control_type = control_type;
        }

        public String getControl_address() {
            return control_address;
        }

        public void setControl_address(String control_address) {
            this.control_address = control_address;
        }

        public int getControl_state() {
            return control_state;
        }

        public void setControl_state(int control_state) {
            this.control_state = control_state;
        }

    }
}
