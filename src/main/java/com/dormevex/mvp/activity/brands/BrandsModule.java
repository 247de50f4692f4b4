/*
 * Maps requests for BrandsContract.Model to BrandsModel.
 */
package com.dormevex.mvp.activity.brands;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BrandsModule {
    @Binds
    abstract BrandsContract.Model bindBrandsModel(BrandsModel model);
}
