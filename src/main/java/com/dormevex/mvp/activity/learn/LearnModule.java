/*
 * Binds LearnContract.Model to LearnModel, so anything asking for the interface receives
 * LearnModel.
 */
package com.dormevex.mvp.activity.learn;

import dagger.Binds;

@dagger.Module
public abstract class LearnModule {

    @Binds
    abstract LearnContract.Model bindLearnModel(LearnModel model);
}
