/*
 * Binds VoiceControlModel as the implementation injected for VoiceControlContract.Model.
 */
package com.dormevex.mvp.activity.voice;

import dagger.Binds;

@dagger.Module
public abstract class VoiceControlModule {

    @Binds
    abstract VoiceControlContract.Model bindVoiceControlModel(VoiceControlModel model);
}
