/*
 * Data layer for the equipment screen; it only hands the injected repository manager to BaseModel
 * and adds no queries of its own.
 */
package com.dormevex.mvp.fragment.controls;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Home_EquipmentModel
 */
@ActivityScope
public class HomeEquipmentModel extends BaseModel implements HomeEquipmentContract.Model {

    @Inject
    public HomeEquipmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
