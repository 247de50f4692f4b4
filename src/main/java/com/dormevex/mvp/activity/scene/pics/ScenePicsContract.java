/*
 * Defines the two sides the presenter talks to: a View that can show and hide loading and hand out
 * its Activity, and a Model that returns the scene picture response as an Observable.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.app.Activity;

import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ## 全景列表页面
 *
 * ## Model
 * 1、获取全景列表
 */
public interface ScenePicsContract {
    interface View extends IView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ScenePicsResponse> getScenePics();
    }
}
