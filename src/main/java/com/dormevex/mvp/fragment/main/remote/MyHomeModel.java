/*
 * Home screen model: it adds nothing to BaseModel beyond passing the repository manager up, and it
 * is scoped per activity.
 */
package com.dormevex.mvp.fragment.main.remote;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class MyHomeModel extends BaseModel implements MyHomeContract.Model {

    @Inject
    public MyHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
