/*
 * Declares what the scene presenter may ask of the screen and of the data layer. The view exposes
 * its activity and recycler view and receives the save result. The model returns RxJava
 * Observables for loading a scene's controls and for adding or editing a scene from a ready-made
 * JSON request body.
 */
package com.dormevex.mvp.activity.scene;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dormevex.mvp.entity.AddSceneResponse;
import com.dormevex.mvp.entity.SceneControlBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SceneContract {
    interface View extends IView {
        Activity getActivity();

        RecyclerView getRecyclerView();

        @Override
        void hideLoading();

        /**
         * SceneActivity treats a null argument as a failed save and anything else as success.
         */
        void setAddSceneResponse(AddSceneResponse addSceneResponse);

        @Override
        void showLoading();
    }

    interface Model extends IModel {
        Observable<SceneControlBean> getSceneControl(String token, int sceneId);

        Observable<AddSceneResponse> addScene(RequestBody requestBody);

        Observable<AddSceneResponse> editScene(RequestBody requestBody);

    }
}
