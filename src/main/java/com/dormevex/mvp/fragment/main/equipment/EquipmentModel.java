/*
 * Model for the equipment screen with no methods of its own; it only passes the injected
 * repository manager to BaseModel.
 */
package com.dormevex.mvp.fragment.main.equipment;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class EquipmentModel extends BaseModel implements EquipmentContract.Model {

    @Inject
    public EquipmentModel(IRepositoryManager iRepositoryManager) {
        super(iRepositoryManager);
    }
}
