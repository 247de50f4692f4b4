/*
 * Wraps a remote control with a boolean add flag that starts false. toString prints both,
 * including the remote's own toString output.
 */
package com.dormevex.mvp.entity;

import com.calvirio.sdk.model.RemoteControl;

public class RemoteControlTest {
    private boolean addTag;

    private RemoteControl mRemoteControl;

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }

    public RemoteControl getRemoteControl() {
        return mRemoteControl;
    }

    public void setRemoteControl(RemoteControl mRemoteControl) {
        this.mRemoteControl = mRemoteControl;
    }

    /**
     * A null remote prints as the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "RemoteControlTest{" +
                "addTag=" + addTag +
                ", mRemoteControl=" + mRemoteControl +
                '}';
    }
}
