/*
 * Binds the Model contract to AddPropertiesModel, so Dagger supplies that class wherever the
 * contract is requested.
 */
package com.dormevex.mvp.activity.addproties;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddPropertiesModule {
    @Binds
    abstract AddPropertiesContract.Model bindAddPropertiesModel(AddPropertiesModel model);

}
