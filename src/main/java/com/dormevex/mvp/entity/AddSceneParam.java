/*
 * Request body for a new scene, fixed at construction since it has no setters: the session token,
 * the home, the scene name, its controls, the schedule time and weekdays, and the chosen picture
 * id.
 */
package com.dormevex.mvp.entity;

import java.util.List;

/**
 * Request body for adding a scene; the same keys as EditSceneParam without scene_id.
 */
public class AddSceneParam {

    private String token;
    private int home_id;
    private String name;
    private List<ControlParam> controls;
    private String time;
    private String weeks;
    private int img_id;

    public AddSceneParam(String token, int home_id, String name, List<ControlParam> controls,
                         String time, String weeks, int img_id) {
        this.token = token;
        this.home_id = home_id;
        this.name = name;
        this.controls = controls;
        this.time = time;
        this.weeks = weeks;
        this.img_id = img_id;
    }
}
