/*
 * Binds the PostNewPassContract.Model interface to PostNewPassModel, so injecting the contract
 * yields that model.
 */
package com.dormevex.mvp.activity.resetpass;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostNewPassModule {

    @Binds
    abstract PostNewPassContract.Model bindPostNewPassModel(PostNewPassModel model);
}
