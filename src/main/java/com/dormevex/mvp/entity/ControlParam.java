/*
 * Holds one device action for a scene: an integer control id and an action string, as in the
 * sample pair control_id 4 with active open.
 */
package com.dormevex.mvp.entity;

public class ControlParam {
    /**
     * control_id : 4
     * active : open
     */

    private int control_id;
    private String active;

    public ControlParam(int control_id, String active) {
        this.control_id = control_id;
        this.active = active;
    }

    public int getControl_id() {
        return control_id;
    }

    public void setControl_id(int control_id) {
        this.control_id = control_id;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

}
