package com.calvirio.sdk.model;

import java.util.HashMap;

/**
 * A candidate remote of a brand and type, to be tried on the appliance.
 */
public class MatchRemoteControl {
    private String rid;
    private String name;
    private String rmodel;
    // 1 or 2: how the srcCodes are compressed
    private int zip;
    private HashMap<String, KeyCode> rcCommand;

    public String getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public String getRmodel() {
        return rmodel;
    }

    public int getZip() {
        return zip;
    }

    public HashMap<String, KeyCode> getRcCommand() {
        return rcCommand;
    }
}
