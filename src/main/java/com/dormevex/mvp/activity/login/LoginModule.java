/*
 * Tells Dagger to supply LoginModel wherever LoginContract.Model is requested.
 */
package com.dormevex.mvp.activity.login;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);

}
