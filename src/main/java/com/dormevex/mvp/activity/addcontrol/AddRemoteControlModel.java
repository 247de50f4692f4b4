/*
 * Activity-scoped model for the add-remote screen; it declares no members of its own and only
 * passes the injected IRepositoryManager to BaseModel.
 */
package com.dormevex.mvp.activity.addcontrol;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddRemoteControlModel extends BaseModel implements AddRemoteControlContract.Model {
    @Inject
    public AddRemoteControlModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
