/*
 * Binds the contract's Model type to MyHomeModel, so requests for that type receive it.
 */
package com.dormevex.mvp.fragment.main.remote;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyHomeModule {

    @Binds
    abstract MyHomeContract.Model bindMyHomeModel(MyHomeModel model);
}
