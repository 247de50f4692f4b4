/*
 * Gson-filled brand entry with an id, a name and a common flag, read only through getters.
 */
package com.calvirio.sdk.model;

public class Brand {
    private int bid;
    private String name;
    // 1 = 常用
    private int common;

    public int getBid() {
        return bid;
    }

    public String getName() {
        return name;
    }

    public int getCommon() {
        return common;
    }
}
