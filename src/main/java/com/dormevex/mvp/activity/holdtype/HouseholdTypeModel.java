/*
 * Activity-scoped model with no behavior of its own; its only input, the repository manager, is
 * passed to BaseModel.
 */
package com.dormevex.mvp.activity.holdtype;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class HouseholdTypeModel extends BaseModel implements HouseholdTypeContract.Model {

    @Inject
    public HouseholdTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
