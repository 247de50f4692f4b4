/*
 * Declares what the settings screen's view and model must offer: the view exposes its host
 * Activity and a pair of loading-indicator toggles, while the model adds nothing beyond IModel.
 */
package com.dormevex.mvp.activity.settings;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SettingsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        void showLoading();

        void hideLoading();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
