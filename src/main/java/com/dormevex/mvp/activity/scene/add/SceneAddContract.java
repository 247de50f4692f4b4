/*
 * Declares both sides of the scene-add screen. The model returns an engine's controls as an
 * Observable, and the view receives that result and shows either loading or refresh feedback.
 */
package com.dormevex.mvp.activity.scene.add;

import android.app.Activity;

import com.dormevex.mvp.entity.EngineControlsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SceneAddContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void setEngineControls(EngineControlsBean engineControls);

        void showLoading();

        void hideLoading();


        void refreshEnd();

        /**
         * SceneAddModule uses this to build the layout manager from the hosting activity.
         */
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<EngineControlsBean> getEngineControls(String engineId);
    }
}
