/*
 * Binds the Model interface to HomeEquipmentModel for injection.
 */
package com.dormevex.mvp.fragment.controls;

import dagger.Binds;

@dagger.Module
public abstract class HomeEquipmentModule {
    @Binds
    abstract HomeEquipmentContract.Model bindHomeEquipmentModel(HomeEquipmentModel model);
}
