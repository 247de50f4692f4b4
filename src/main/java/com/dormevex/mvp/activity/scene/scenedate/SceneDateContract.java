package com.dormevex.mvp.activity.scene.scenedate;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @description 已有场景日期Mvpcontract
 */
public interface SceneDateContract  {
    /**
     * 模型接口
     */
    interface Model extends IModel{
    }

    /**
     * 视图层接口
     */
    interface View extends IView{
        //显示正在加载的提示
        @Override
        void showLoading();
        //关闭正在加载的提示
        @Override
        void hideLoading();
        //返回当前Activity
        Activity getActivity();
    }
}
