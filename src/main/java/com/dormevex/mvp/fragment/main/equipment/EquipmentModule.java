/*
 * Makes Dagger supply an EquipmentModel wherever EquipmentContract.Model is requested.
 */
package com.dormevex.mvp.fragment.main.equipment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EquipmentModule {

    @Binds
    abstract EquipmentContract.Model bindEquipmentModel(EquipmentModel model);

}
