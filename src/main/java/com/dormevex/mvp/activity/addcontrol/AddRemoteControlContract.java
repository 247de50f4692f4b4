/*
 * Declares the interfaces through which AddRemoteControlPresenter and AddRemoteControlActivity
 * talk. The view receives the matched remote list, the full details of a chosen remote, or a
 * YKError, and also exposes loading indicators and its Activity. The model adds nothing beyond
 * IModel.
 */
package com.dormevex.mvp.activity.addcontrol;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvirio.sdk.model.MatchRemoteControl;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.model.YKError;

import java.util.List;

public interface AddRemoteControlContract {
    interface View extends IView {

        void setRemoteMatchedData(List<MatchRemoteControl> remoteControls);

        void setRemoteControlDetail(RemoteControl remoteControl);

        void setError(YKError e);

        Activity getActivity();

        void showLoading();

        void hideLoading();
    }

    //给Presenter使用，可以在Presenter中直接调用Model的方法
    interface Model extends IModel {

    }
}
