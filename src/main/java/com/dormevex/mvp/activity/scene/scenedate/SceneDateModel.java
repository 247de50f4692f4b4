/*
 * Model for the scene-date screen that holds only the repository manager passed to BaseModel. The
 * activity scope gives one instance per component.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * @description 已有场景日期
 */
@ActivityScope
public class SceneDateModel extends BaseModel implements SceneDateContract.Model{
    @Inject
    public SceneDateModel(IRepositoryManager repositoryManager){//构造函数式注入
        super(repositoryManager);
    }
}
