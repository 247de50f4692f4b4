package com.dormevex.mvp.fragment.main.remote;

import android.content.Context;

import com.dormevex.control.CalviRioDataView;
import com.jess.arms.mvp.IModel;

/**
 * ================================================
 * 展示 MVP 的契约类:契 约类接口类,把 Model,View,Presenter 需要实现的方法都写成接口方法,方便管理
 * <p>
 * ================================================
 */
public interface MyHomeContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends CalviRioDataView {
        /**
         * Besides the CalviRioDataView callbacks, the view must supply a context and show or hide a
         * loading indicator.
         */
        Context getContext();
        void showLoading();
        void hideLoading();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
