// Stand-in for MVPArms (com.jess.arms), not served by any registry: the members this app calls.
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application, so any Context can reach the AppComponent. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
