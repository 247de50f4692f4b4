/*
 * Defines the view and model sides of the password-reset screen. The model returns Observables for
 * sending a code and for resetting the password. The view receives each response bean and toggles
 * the loading state.
 */
package com.dormevex.mvp.activity.resetpass;

import android.app.Activity;

import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.PostNewPassResponseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 忘记密码
 */

public interface PostNewPassContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        void setCodeResponse(GetCodeBean getCodeBean);

        void setPostNewPass(PostNewPassResponseBean postNewPassResponseBean);

        void showLoading();

        void hideLoading();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,定义的都是通用的接口
    interface Model extends IModel {
        Observable<GetCodeBean> getRePwdCode(String phone);

        Observable<PostNewPassResponseBean> reset(String phone, String newPass, String code);
    }
}
