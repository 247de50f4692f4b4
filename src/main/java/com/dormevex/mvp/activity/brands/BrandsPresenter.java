/*
 * Loads the brand list for one device type through the SDK and hands it to the view. getBrandsData
 * creates the SDK interface, sets the device id, optionally shows loading, and runs GetBrandsTask.
 * In the background the task calls getBrandsByType, whose listener stores a BrandsListBean in a
 * shared field holding either the brands or the error. The task returns that field, and
 * onPostExecute delivers it to the view on the UI thread.
 */
package com.dormevex.mvp.activity.brands;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.dormevex.mvp.entity.BrandsListBean;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.ir.YKanHttpListener;
import com.calvirio.sdk.ir.YkanIRInterface;
import com.calvirio.sdk.ir.YkanIRInterfaceImpl;
import com.calvirio.sdk.model.BaseResult;
import com.calvirio.sdk.model.Brand;
import com.calvirio.sdk.model.BrandResult;
import com.calvirio.sdk.model.YKError;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 遥控器品牌列表界面presenter
 */
public class BrandsPresenter extends BasePresenter<BrandsContract.Model, BrandsContract.View> {
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    /**
     * Replaced on every getBrandsData call, built from the context passed in.
     */
    private YkanIRInterface ykanInterface;
    @Inject
    RxErrorHandler mErrorHandler;
    private static final String TAG = "BrandsPresenter";
    /**
     * Written by the listener callbacks and returned as the task's result; it is the only link
     * between the two.
     */
    private BrandsListBean brandsListBean;

    @Inject
    public BrandsPresenter(BrandsContract.Model model, BrandsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * state true skips the loading dialog, and the activity passes false. tid travels as a string
     * because the task takes String parameters; Integer.valueOf parses it back.
     */
    public void getBrandsData(Context context, String mac, int tid, String did, boolean state) {

        ykanInterface = new YkanIRInterfaceImpl(context);
        YkanSDKManager.getInstance().setDeviceId(did);

        GetBrandsTask getBrandsTask = new GetBrandsTask();
        if (!state) {
            mRootView.showLoading();
        }

        getBrandsTask.execute(mac, tid + "");
    }

    private class GetBrandsTask extends AsyncTask<String, Integer, BrandsListBean> {
        @Override
        protected BrandsListBean doInBackground(String... params) {
            ykanInterface.getBrandsByType(params[0], Integer.valueOf(params[1]),
                    new YKanHttpListener() {
                        @Override
                        public void onSuccess(BaseResult baseResult) {
                            BrandResult result = (BrandResult) baseResult;
                            List<Brand> brands = result.getRs();
                            brandsListBean = new BrandsListBean(null, brands);
                        }

                        @Override
                        public void onFail(YKError ykError) {
                            LogUtil.d(TAG, "ykError:" + ykError.toString());
                            brandsListBean = new BrandsListBean(ykError, null);
                        }
                    });
            return brandsListBean;
        }

        @Override
        protected void onPostExecute(BrandsListBean brandsListBean) {
            // Delivery is skipped when mRootView is null.
            if (mRootView != null) {
                mRootView.setBrandsData(brandsListBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class cleanup.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }
}
