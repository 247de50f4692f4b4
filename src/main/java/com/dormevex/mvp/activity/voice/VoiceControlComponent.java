/*
 * Declares the activity-scoped injector for the voice screen: the builder takes the contract view
 * instance and the app component, and build() returns a component whose inject fills
 * VoiceControlActivity, with the model bound through VoiceControlModule.
 */
package com.dormevex.mvp.activity.voice;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VoiceControlModule.class, dependencies = AppComponent.class)
public interface VoiceControlComponent {
    void inject(VoiceControlActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VoiceControlContract.View view);

        Builder appComponent(AppComponent appComponent);

        VoiceControlComponent build();
    }
}
