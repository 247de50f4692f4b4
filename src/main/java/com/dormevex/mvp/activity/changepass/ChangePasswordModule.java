/*
 * Binds requests for ChangePasswordContract.Model to ChangePasswordModel, so the presenter
 * receives that implementation.
 */
package com.dormevex.mvp.activity.changepass;

import dagger.Binds;

@dagger.Module
public abstract class ChangePasswordModule {
    
    @Binds
    abstract ChangePasswordContract.Model bindChangePasswordModel(ChangePasswordModel model);
}
