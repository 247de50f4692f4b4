package com.dormevex.mvp.fragment.main.equipment;

import android.content.Context;

import com.dormevex.control.CalviRioDataView;
import com.jess.arms.mvp.IModel;

public interface EquipmentContract {

    /**
     * Adds a context getter and loading indicator calls to CalviRioDataView.
     */
    interface View extends CalviRioDataView {

        Context getContext();

        void showLoading();

        void hideLoading();

    }

    interface Model extends IModel {

    }
}
