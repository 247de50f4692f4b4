/*
 * Lets HouseholdTypeModel be injected wherever the contract's Model type is requested.
 */
package com.dormevex.mvp.activity.holdtype;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseholdTypeModule {
    @Binds
    abstract HouseholdTypeContract.Model bindHouseholdTypeModel(HouseholdTypeModel model);
}
