// Stand-in for MVPArms (com.jess.arms), not served by any registry: the members this app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

/** Ends a request's stream when its view (an activity or a fragment) is destroyed. */
public class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * MVPArms throws IllegalArgumentException for a view that is not Lifecycleable, and ends the
     * stream at the lifecycle event opposite the current one (pause for resume, stop for start).
     * This stub ends it only on destroy, and never for a view that is neither a support Fragment
     * nor an Activity.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        CompletableSubject destroyed = CompletableSubject.create();
        if (view instanceof Fragment) {
            Fragment fragment = (Fragment) view;
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                                if (f == fragment) {
                                    fm.unregisterFragmentLifecycleCallbacks(this);
                                    destroyed.onComplete();
                                }
                            }
                        }, false);
            }
        } else if (view instanceof Activity) {
            Activity activity = (Activity) view;
            activity.getApplication().registerActivityLifecycleCallbacks(new DestroyCallbacks(activity, destroyed));
        }
        return upstream -> upstream.takeUntil(destroyed.andThen(Observable.just(0)));
    }

    private static final class DestroyCallbacks implements Application.ActivityLifecycleCallbacks {
        private final Activity mActivity;
        private final CompletableSubject mDestroyed;

        DestroyCallbacks(Activity activity, CompletableSubject destroyed) {
            this.mActivity = activity;
            this.mDestroyed = destroyed;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == mActivity) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                mDestroyed.onComplete();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
