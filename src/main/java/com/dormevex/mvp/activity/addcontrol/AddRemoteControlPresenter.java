/*
 * Runs the remote-control lookups for AddRemoteControlActivity and relays their outcomes to the
 * view. getRemoteMatchedData and getRemoteControlDetail each create a new YkanIRInterfaceImpl, set
 * the device id on the YkanSDKManager singleton, and start an AsyncTask whose background step
 * calls the interface with a listener. The listener stores its outcome in a presenter field,
 * matchRemoteControlsBean or remoteControlBean, whose value the task returns; onPostExecute then
 * passes either the error or the data to the view. getFastMatched uses no task and hands the
 * source codes straight to DeviceManagerUtils.sendCMD.
 */
package com.dormevex.mvp.activity.addcontrol;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.control.DeviceManagerUtils;
import com.dormevex.mvp.entity.MatchRemoteControlsBean;
import com.dormevex.mvp.entity.RemoteControlBean;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.ir.YKanHttpListener;
import com.calvirio.sdk.ir.YkanIRInterface;
import com.calvirio.sdk.ir.YkanIRInterfaceImpl;
import com.calvirio.sdk.model.BaseResult;
import com.calvirio.sdk.model.MatchRemoteControl;
import com.calvirio.sdk.model.MatchRemoteControlResult;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.model.YKError;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AddRemoteControlPresenter extends BasePresenter<AddRemoteControlContract.Model, AddRemoteControlContract.View> {
    private static final String TAG = AddRemoteControlPresenter.class.getSimpleName();
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Replaced on each lookup call; the tasks read this shared field when they run, not when they
     * are started.
     */
    private YkanIRInterface ykanInterface;
    /**
     * Written by the listener callbacks and returned by the task; it is shared across runs, so it
     * keeps the last outcome.
     */
    private MatchRemoteControlsBean matchRemoteControlsBean;
    private RemoteControlBean remoteControlBean;

    @Inject
    public AddRemoteControlPresenter(AddRemoteControlContract.Model model, AddRemoteControlContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取匹配的遥控器
     */
    public void getRemoteMatchedData(Context context, String mac, int brandbid, String mDid, int typeTid) {
        ykanInterface = new YkanIRInterfaceImpl(context);
        YkanSDKManager.getInstance().setDeviceId(mDid);//设置 did

        // Task parameters are strings, so the ids travel as text, for example brand id 12 as "12",
        // and are parsed back with Integer.parseInt in doInBackground.
        new GetRemoteMatchedDataTask().execute(mac, brandbid + "", typeTid + "", 4 + "");
    }

    /**
     * 获取配置的遥控器
     */
    public void getRemoteControlDetail(Context context, String mac, String mDid, String rid) {
        ykanInterface = new YkanIRInterfaceImpl(context);
        YkanSDKManager.getInstance().setDeviceId(mDid);//设置 did

        // The order mac, rid matches strings[0] and strings[1] in the task.
        new GetRemoteDetailsTask().execute(mac, rid);
    }

    /**
     * 快速匹配 发送码值到设备
     */
    public void getFastMatched(Context context, GizWifiDevice gizWifiDevice, List<String> srcCodeList) {
        //发送码值到设备
        DeviceManagerUtils deviceManagerUtils = DeviceManagerUtils.instanceDeviceManagerUtils(context);
        deviceManagerUtils.sendCMD(context,srcCodeList,gizWifiDevice);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取匹配的遥控器异步task
     */
    private class GetRemoteMatchedDataTask extends AsyncTask<String, Void, MatchRemoteControlsBean> {

        @Override
        protected MatchRemoteControlsBean doInBackground(String... params) {
            // params[0] is the mac, params[1] the brand id and params[2] the appliance type id.
            ykanInterface.getRemoteMatched(params[0], Integer.parseInt(params[1]), Integer.parseInt(params[2]), new YKanHttpListener() {
                @Override
                public void onSuccess(BaseResult result) {

                    // On success the result is cast to MatchRemoteControlResult to read the list.
                    List<MatchRemoteControl> matchRemoteControlList = ((MatchRemoteControlResult) result).getRs();
                    //返回的数据实体类
                    matchRemoteControlsBean = new MatchRemoteControlsBean(null, matchRemoteControlList);

                }

                @Override
                public void onFail(YKError ykError) {
                    LogUtil.d(TAG, "ykError:" + ykError.toString());
                    matchRemoteControlsBean = new MatchRemoteControlsBean(ykError, null);
                }
            });
            // Returns whatever value the field holds once getRemoteMatched returns.
            return matchRemoteControlsBean;

        }

        @Override
        protected void onPostExecute(MatchRemoteControlsBean MatchRemoteControlsBean) {
            // Delivery is skipped when there is no view.
            if (mRootView != null) {
                // Success is chosen whenever the error is null, even if the list is null; the
                // activity ignores a null list.
                if (MatchRemoteControlsBean.getYkError() == null) {
                    mRootView.setRemoteMatchedData(MatchRemoteControlsBean.getMatchRemoteControlList());
                } else {
                    mRootView.setError(MatchRemoteControlsBean.getYkError());
                }
            }

        }
    }

    /**
     * 获取遥控器详情的异步task
     */
    private class GetRemoteDetailsTask extends AsyncTask<String, Void, RemoteControlBean> {

        @Override
        protected RemoteControlBean doInBackground(String... strings) {
            ykanInterface.getRemoteDetails(strings[0], strings[1], new YKanHttpListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    if (result != null) {
                        RemoteControl res = (RemoteControl) result;
                        remoteControlBean = new RemoteControlBean(null, res);
                        LogUtil.d(TAG, "GetRemoteDetailsTask:" + res);
                    } else {
                        remoteControlBean = new RemoteControlBean(null, null);
                    }
                }

                @Override
                public void onFail(YKError ykError) {
                    LogUtil.d(TAG, "ykError:" + ykError.toString());
                    // On failure the bean carries only the error, so onPostExecute routes it to
                    // setError.
                    remoteControlBean = new RemoteControlBean(ykError, null);
                }
            });

            // On success with a null result the field holds a bean with no remote control.
            return remoteControlBean;
        }

        @Override
        protected void onPostExecute(RemoteControlBean remoteControlBean) {
            if (mRootView != null) {
                // A null error goes to setRemoteControlDetail even when the remote is null; the
                // activity then shows its failure message.
                if (remoteControlBean.getYkError() == null) {
                    mRootView.setRemoteControlDetail(remoteControlBean.getRemoteControl());
                } else {
                    mRootView.setError(remoteControlBean.getYkError());
                }
            }
        }
    }

}
