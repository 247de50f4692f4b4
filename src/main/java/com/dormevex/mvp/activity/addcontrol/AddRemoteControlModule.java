/*
 * Dagger module that binds AddRemoteControlContract.Model to AddRemoteControlModel, which
 * satisfies the presenter's model parameter.
 */
package com.dormevex.mvp.activity.addcontrol;

import dagger.Binds;

@dagger.Module
public abstract class AddRemoteControlModule {

    @Binds
    abstract AddRemoteControlContract.Model bindAddRemoteControlModel(AddRemoteControlModel model);

}
