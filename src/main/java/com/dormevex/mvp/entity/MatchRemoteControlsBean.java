package com.dormevex.mvp.entity;

import com.calvirio.sdk.model.MatchRemoteControl;
import com.calvirio.sdk.model.YKError;

import java.util.List;

/**
 * Carries a YKError with the matched remote control list. Both are stored as passed, and nothing
 * is checked here.
 */
public class MatchRemoteControlsBean {

    private YKError ykError;
    private List<MatchRemoteControl> matchRemoteControlList;

    public MatchRemoteControlsBean(YKError ykError, List<MatchRemoteControl> matchRemoteControlList) {
        this.ykError = ykError;
        this.matchRemoteControlList = matchRemoteControlList;
    }

    public YKError getYkError() {
        return ykError;
    }

    public void setYkError(YKError ykError) {
        this.ykError = ykError;
    }

    public List<MatchRemoteControl> getMatchRemoteControlList() {
        return matchRemoteControlList;
    }

    public void setMatchRemoteControlList(List<MatchRemoteControl> matchRemoteControlList) {
        this.matchRemoteControlList = matchRemoteControlList;
    }

}
