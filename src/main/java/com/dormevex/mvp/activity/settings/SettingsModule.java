/*
 * Makes SettingsModel the object supplied wherever SettingsContract.Model is injected.
 */
package com.dormevex.mvp.activity.settings;

import dagger.Binds;

@dagger.Module
public abstract class SettingsModule {
    @Binds
    abstract SettingsContract.Model bindSettingsModel(SettingsModel model);
}
