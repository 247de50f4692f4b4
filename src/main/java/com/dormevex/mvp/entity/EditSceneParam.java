/*
 * Request body for editing a scene, with the fields shown in the sample above: token, home id,
 * scene name, a list of ControlParam actions, a time string, a weeks string, and the scene and
 * image ids. One constructor sets all eight fields and the other leaves img_id out. token,
 * scene_id and img_id have no accessors, so they can only be set through a constructor.
 */
package com.dormevex.mvp.entity;

import java.util.List;

public class EditSceneParam {
    /**
     * token : <token>
     * home_id : 35
     * name : 回家模式
     * controls : [{"control_id":2,"active":"open"},{"control_id":4,"active":"open"}]
     * time : 8:30
     * weeks : 6,7
     * scene_id : 1
     * img_id : 1
     */

    private String token;
    private int home_id;
    private String name;
    /**
     * The caller's list is kept by reference, so later changes to that list show up in this
     * object.
     */
    private List<ControlParam> controls;
    /**
     * time and weeks stay plain text in the sample forms 8:30 and 6,7, and nothing here checks
     * their format.
     */
    private String time;
    private String weeks;
    private int scene_id;
    private int img_id;

    public EditSceneParam(String token,
                          int home_id,
                          String name,
                          List<ControlParam> controls,
                          String time,
                          String weeks,
                          int scene_id,
                          int img_id) {
        this.token = token;
        this.home_id = home_id;
        this.name = name;
        this.controls = controls;
        this.time = time;
        this.weeks = weeks;
        this.scene_id = scene_id;
        this.img_id = img_id;
    }

    /**
     * img_id is not assigned here, so it keeps the int default of 0 and an object built this way
     * holds img_id 0.
     */
    public EditSceneParam(String token,
                          int home_id,
                          String name,
                          List<ControlParam> controls,
                          String time,
                          String weeks,
                          int scene_id) {
        this.token = token;
        this.home_id = home_id;
        this.name = name;
        this.controls = controls;
        this.time = time;
        this.weeks = weeks;
        this.scene_id = scene_id;
    }

    public int getHome_id() {
        return home_id;
    }

    public void setHome_id(int home_id) {
        this.home_id = home_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ControlParam> getControls() {
        return controls;
    }

    public void setControls(List<ControlParam> controls) {
        this.controls = controls;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

}
