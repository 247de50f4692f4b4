/*
 * Answer wrapping a list of saved remotes under the JSON key list.
 */
package com.calvirio.sdk.model;

import java.util.List;

public class RemoteControlList extends BaseResult {
    private List<RemoteControl> list;

    public List<RemoteControl> getList() {
        return list;
    }
}
