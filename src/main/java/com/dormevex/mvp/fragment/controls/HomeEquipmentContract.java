/*
 * Groups the two roles of the equipment screen: the View receives the remote list and delete
 * results and drives the loading indicator, while the Model adds nothing beyond IModel.
 */
package com.dormevex.mvp.fragment.controls;

import android.content.Context;

import com.dormevex.control.CalviRioDataView;
import com.jess.arms.mvp.IModel;
import com.calvirio.sdk.model.RemoteControl;

import java.util.List;

public interface HomeEquipmentContract {
    public interface View extends CalviRioDataView {
        Context getContext();
        void showLoading();
        void hideLoading();
        void setRemoteDetailList(List<RemoteControl> list);
        void setDeleteRemoteResponse(boolean success, int position);
    }

    public interface Model extends IModel {


    }
}
