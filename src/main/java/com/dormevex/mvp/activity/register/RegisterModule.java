/*
 * Binds RegisterModel as the implementation injected wherever RegisterContract.Model is requested.
 */
package com.dormevex.mvp.activity.register;

import dagger.Binds;
import dagger.Module;

/**
 * 给RegisterPresenter 提供模型层操作接口实例,详情看{@link Binds} 注释
 */
@Module
public abstract class RegisterModule {
    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
