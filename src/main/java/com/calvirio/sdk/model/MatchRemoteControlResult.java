/*
 * Answer listing candidate remotes for matching, held in rs.
 */
package com.calvirio.sdk.model;

import java.util.List;

public class MatchRemoteControlResult extends BaseResult {
    private List<MatchRemoteControl> rs;

    public List<MatchRemoteControl> getRs() {
        return rs;
    }
}
