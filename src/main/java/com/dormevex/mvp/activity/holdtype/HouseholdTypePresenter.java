/*
 * Loads the list of household device types from the IR SDK off the UI thread and hands the result
 * to the view. getHouseholdTypeData builds a fresh SDK interface, sets the device id on the SDK
 * singleton, optionally shows loading, and starts GetHouseholdTypeTask with the token. The task
 * calls getDeviceType in the background and delivers a DeviceTypesBean on the UI thread, where the
 * view hides loading and receives it. The SDK interface and the result bean are presenter fields
 * shared with the task.
 */
package com.dormevex.mvp.activity.holdtype;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.dormevex.mvp.entity.DeviceTypesBean;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.ir.YKanHttpListener;
import com.calvirio.sdk.ir.YkanIRInterface;
import com.calvirio.sdk.ir.YkanIRInterfaceImpl;
import com.calvirio.sdk.model.BaseResult;
import com.calvirio.sdk.model.DeviceType;
import com.calvirio.sdk.model.DeviceTypeResult;
import com.calvirio.sdk.model.YKError;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HouseholdTypePresenter extends BasePresenter<HouseholdTypeContract.Model, HouseholdTypeContract.View> {
    private static final String TAG = HouseholdTypePresenter.class.getSimpleName();
    /**
     * Written by the SDK listener inside the background task and returned from doInBackground; it
     * holds either the error or the type list, with the other side null.
     */
    private DeviceTypesBean deviceTypesBean;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Replaced on every getHouseholdTypeData call and read by the task only when it runs, so it
     * must be assigned before execute.
     */
    private YkanIRInterface ykanInterface;

    @Inject
    public HouseholdTypePresenter(HouseholdTypeContract.Model model, HouseholdTypeContract.View rootView) {
        super(model, rootView);
    }

    public void getHouseholdTypeData(Context context, String token,String deviceId, boolean silent) {

        this.ykanInterface = new YkanIRInterfaceImpl(context);
        // The device id goes on the SDK singleton before the task starts, because getDeviceType
        // itself receives only the token.
        YkanSDKManager.getInstance().setDeviceId(deviceId);

        GetHouseholdTypeTask task = new GetHouseholdTypeTask();
        // With silent true no loading is shown, yet onPostExecute still calls hideLoading.
        if (!silent) {
            mRootView.showLoading();
        }
        task.execute(token);
    }

    private class GetHouseholdTypeTask extends AsyncTask<String, Integer, DeviceTypesBean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected DeviceTypesBean doInBackground(String... strings) {

            ykanInterface.getDeviceType(strings[0], new YKanHttpListener() {
                @Override
                public void onSuccess(BaseResult brs) {
                    DeviceTypeResult rs = (DeviceTypeResult) brs;
                    List<DeviceType> deviceTypeList = rs.getRs();
                    deviceTypesBean = new DeviceTypesBean(null, deviceTypeList);
                }

                @Override
                public void onFail(YKError ykError) {
                    LogUtil.d(TAG, "ykError:" + ykError.toString());
                    deviceTypesBean = new DeviceTypesBean(ykError, null);
                }
            });
            // Returns the shared field rather than a local, so the value passed on is whatever the
            // listener last wrote there.
            return deviceTypesBean;
        }

        @Override
        protected void onPostExecute(DeviceTypesBean bean) {

            // Runs on the UI thread; with no view attached, both the hide and the delivery are
            // skipped.
            if (mRootView != null) {
                mRootView.hideLoading();
                mRootView.setHouseholdTypeData(bean);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the presenter is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
