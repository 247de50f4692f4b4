/*
 * Settings model, scoped to one activity; it only passes the repository manager up to BaseModel
 * and adds no data access of its own.
 */
package com.dormevex.mvp.activity.settings;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SettingsModel extends BaseModel implements SettingsContract.Model {

    @Inject
    public SettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
