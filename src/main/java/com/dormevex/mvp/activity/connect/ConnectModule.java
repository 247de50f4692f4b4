/*
 * Tells Dagger to satisfy requests for ConnectContract.Model with ConnectModel.
 */
package com.dormevex.mvp.activity.connect;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConnectModule {
    @Binds
    abstract ConnectContract.Model bindConnectModel(ConnectModel model);
}
