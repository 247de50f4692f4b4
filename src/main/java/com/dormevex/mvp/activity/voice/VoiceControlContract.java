/*
 * Defines both sides of the voice screen's presenter contract: View is what the activity
 * implements for adapters, title, scrolling, animation, command handling and loading state, and
 * Model is the one network call sendControl, returning an Observable of the engine's response.
 */
package com.dormevex.mvp.activity.voice;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.control.CalviRioControlView;
import com.dormevex.mvp.adapter.MessageAdapter;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.VoiceHelpBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Must be implemented by activity
 */
public interface VoiceControlContract {

    interface View extends CalviRioControlView {
        void setMessageAdapter(MessageAdapter adapter);

        void setHelpAdapter(BaseQuickAdapter<VoiceHelpBean.HelpContentBean, BaseViewHolder> adapter);

        void setMessageTitle(String text);

        void clearMessageView();

        void scrollMessageView(int length);

        void stopAnim();

        void judge(String command);

        void setEngineControlResponse(String title, EngineControlResponseBean engineControlResponseBean);

        Activity getActivity();

        void showLoading();

        void hideLoading();
    }

    // 引擎控制交互, 目的一个输入, 一个输出
    interface Model extends IModel {
        /**
         * Its four arguments go unchanged to the engine service in VoiceControlModel, and the
         * returned Observable is subscribed by the caller.
         */
        Observable<EngineControlResponseBean> sendControl(String deviceId, String deviceMac, String value, int functionId);
    }
}
