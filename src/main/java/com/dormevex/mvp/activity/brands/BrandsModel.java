/*
 * Model for the brands screen. It only passes the repository manager to BaseModel, because the
 * presenter fetches brands through the SDK.
 */
package com.dormevex.mvp.activity.brands;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BrandsModel extends BaseModel implements BrandsContract.Model {

    @Inject
    public BrandsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
