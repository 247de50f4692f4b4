/*
 * Declares the callbacks the presenter uses to drive the household-type screen, with data
 * delivered through setHouseholdTypeData, plus an empty model type.
 */
package com.dormevex.mvp.activity.holdtype;

import android.app.Activity;

import com.dormevex.mvp.entity.DeviceTypesBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface HouseholdTypeContract {
    interface View extends IView {
        Activity getActivity();
        void setHouseholdTypeData(DeviceTypesBean deviceTypesBean);

        void showLoading();


        void hideLoading();

    }

    interface Model extends IModel {
    }
}
