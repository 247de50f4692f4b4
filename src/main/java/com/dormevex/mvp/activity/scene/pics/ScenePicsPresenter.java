/*
 * Loads the scene picture list and pushes it into the shared adapter. `getScenePics` subscribes to
 * the model's Observable with the network work on an I/O thread. It shows loading when the
 * subscription starts, hides it when the stream ends, and updates the adapter only when the
 * response code is 200. Errors that outlast the retries go to the injected RxErrorHandler, and
 * `onDestroy` releases the injected references.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@SuppressWarnings("ALL")
public class ScenePicsPresenter extends BasePresenter<ScenePicsContract.Model, ScenePicsContract.View> {
    private static final String TAG = ScenePicsPresenter.class.getSimpleName();
    /**
     * 全景 Adapter
     */
    @Inject
    BaseQuickAdapter mAdapter;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    List<ScenePicsResponse.ScenePicBean> mList;

    @Inject
    public ScenePicsPresenter(ScenePicsContract.Model model, ScenePicsContract.View rootView) {
        super(model, rootView);
    }

    public void getScenePics() {
        // Operator order matters. The first `subscribeOn` puts the request on an I/O thread, while
        // the later `subscribeOn(mainThread)` makes `doOnSubscribe` run on the main thread, so
        // `showLoading` can touch the UI. `doFinally` hides loading whether the stream completes,
        // fails or is disposed, and the lifecycle binding disposes the stream when the view goes
        // away.
        mModel.getScenePics()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//如果出错重试3次,每次间隔2秒
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ScenePicsResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ScenePicsResponse responseBean) {
                        // Any other code is ignored here, leaving the adapter's current data as it
                        // was.
                        if (responseBean.getCode() == 200) {
                            List<ScenePicsResponse.ScenePicBean> list = responseBean.getData();
                            // Replaces the adapter's data with the response list.
                            mAdapter.setNewData(list);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after `super.onDestroy` so the presenter holds no references to the adapter or
        // app objects once the screen is gone.
        mList = null;
        mAdapter = null;
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }
}
