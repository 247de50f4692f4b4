/*
 * Pairs the view and model roles of the change-password screen. The presenter calls the Model's
 * changePassword, which returns an Observable of the server reply, and pushes the result to
 * View.setChangePwdResponse.
 */
package com.dormevex.mvp.activity.changepass;

import android.app.Activity;

import com.dormevex.mvp.entity.ChangePasswordBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChangePasswordContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setChangePwdResponse(ChangePasswordBean object);
        
        Activity getActivity();
        
        @Override
        void showLoading();
        
        @Override
        void hideLoading();
    }

  //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ChangePasswordBean> changePassword(String token, String oldpassword, String changepassword);
    }
}
