/*
 * One remote button: its name and its IR source code string, Serializable so it can travel inside
 * a Parcel.
 */
package com.calvirio.sdk.model;

import java.io.Serializable;

public class KeyCode implements Serializable {
    private static final long serialVersionUID = 1L;
    // 按键名, e.g. 电源
    private String kn;
    private String srcCode;

    public String getKn() {
        return kn;
    }

    public String getSrcCode() {
        return srcCode;
    }

    /**
     * The only field that can change after creation.
     */
    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }
}
