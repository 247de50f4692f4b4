/*
 * Binds MainModel as the MainContract.Model the presenter receives.
 */
package com.dormevex.mvp.activity.main;

import dagger.Binds;

@dagger.Module
public abstract class MainModule {
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
