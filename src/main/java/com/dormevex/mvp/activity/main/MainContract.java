/*
 * Contract for the main screen. The model fetches a TaobaoUrlBean as an Observable; the view
 * receives the bean and exposes its Activity.
 */
package com.dormevex.mvp.activity.main;

import android.app.Activity;

import com.dormevex.mvp.entity.TaobaoUrlBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {
        void setTaobaoUrlResponse(TaobaoUrlBean taobaoUrlBean);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<TaobaoUrlBean> getTaobaoUrl();
    }
}
