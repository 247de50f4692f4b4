/*
 * Shows the engine controls list and turns taps into control commands. setupFragmentComponent()
 * injects the presenter, adapter and layout manager. initData() binds them to the RecyclerView and
 * requests data, and the presenter answers through the EngineContract.View callbacks. A tap
 * derives an operation from the control's current power or stop state. A successful response
 * updates that control in place, and for a group control it also updates every control of the same
 * type. Pull-to-refresh, successful deletes and an EventBus refresh message each reload the list
 * through getDatas().
 */
package com.dormevex.mvp.fragment.main.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.R;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.base.AppBaseFragment;
import com.dormevex.mvp.adapter.EngineControlsAdapter;
import com.dormevex.mvp.adapter.HomeControlsGroupAdapter;
import com.dormevex.mvp.entity.DelEngineControlBean;
import com.dormevex.mvp.entity.DelSceneBean;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.jason.commonres.pulltorefresh.JDHeaderView;
import com.jason.commonres.pulltorefresh.PtrFrameLayout;
import com.jason.commonres.pulltorefresh.PtrHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <pre>
 * 引擎控制
 *
 *  </pre>
 */
public class EngineFragment extends AppBaseFragment<EnginePresenter>
        implements EngineContract.View, PtrHandler {
    private static final String TAG = EngineFragment.class.getSimpleName();
    /**
     * Posting a Message on this tag reloads the list, but only when what equals REFRESH_MESSAGE
     * and obj is non-null.
     */
    public static final String ENGINE_CONTROLS_MESSAGE = "engine_controls_message";
    public static final int REFRESH_MESSAGE = 100;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    BaseQuickAdapter mAdapter;
    @BindView(R.id.engine_remote_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.engine_remote_pull_refresh_header)
    JDHeaderView jdHeaderView;
    private EngineBean.ControlGroupBean mControlGroupBean;
    /**
     * Holds the last tapped control and is overwritten on every tap.
     */
    private EngineBean.ControlGroupBean.ControlBean mControlBean;
    /**
     * Non-null only while a pull-to-refresh is active. refreshEnd() and the timeout both clear it,
     * so the header is completed once.
     */
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Fallback that ends a pull-to-refresh if refreshEnd() never arrives. It is kept so a newer
     * pull can cancel it.
     */
    private Runnable mRefreshTimeout;
    private static EngineFragment sEngineFragment;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static EngineFragment newInstance() {
        if (sEngineFragment == null) {
            sEngineFragment = new EngineFragment();
        }
        return sEngineFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before initData(), which relies on the injected presenter, adapter and layout
        // manager.
        DaggerEngineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_engine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 增加下拉视图
        jdHeaderView.setPtrHandler(this);
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // 解决item避免闪动问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // 刷新
        mPresenter.getDatas(AppUtils.getToken(getContext()), false);
        ((EngineControlsAdapter) mAdapter)
                .setOnItemClickedListener(
                        new EngineControlsAdapter.OnItemClickedListener() {
                            @Override
                            public void onClickItem(BaseQuickAdapter gridAdapter, View view, int position, String id) {
                                // gridAdapter is the inner adapter that was tapped, so position
                                // indexes its data, not the outer list.
                                List<EngineBean.ControlGroupBean.ControlBean> controlBeans = gridAdapter.getData();
                                String type = "";
                                mControlBean = controlBeans.get(position);
                                // For power the command flips the current state: powerState close
                                // sends open, and any other value sends close. For stop the
                                // command is stop only while stopState is unstopped. Otherwise,
                                // and for any other id, type stays empty and nothing is sent.
                                if ("power".equals(id)) {
                                    if ("close".equals(mControlBean.getPowerState())) {
                                        type = "open";
                                    } else {
                                        type = "close";
                                    }
                                } else if ("stop".equals(id)) {
                                    if ("unstopped".equals(mControlBean.getStopState())) {
                                        type = "stop";
                                    } else {
                                        type = "";
                                    }
                                }
                                if (!TextUtils.isEmpty(type)) {
                                    // A group control sends its control_type to sendAllControl(),
                                    // while a single control sends its control_id to
                                    // sendControl(). Both pass position and the bean so the
                                    // response can update that row.
                                    if (mControlBean.isTotal()) { // 总控
                                        mPresenter.sendAllControl(AppUtils.getToken(getContext()), AppUtils.getEngineId(getContext()),
                                                mControlBean.getControl_type(), type, position, mControlBean);
                                    } else {
                                        mPresenter.sendControl(AppUtils.getToken(getContext()), AppUtils.getEngineId(getContext()),
                                                type, mControlBean.getControl_id(), position, mControlBean);
                                    }
                                }
                            }

                            /**
                             * 长按事件
                             */
                            @Override
                            public boolean onLongClick(View view, int position, int subPosition) {
                                // Only scene rows and control rows respond to a long press.
                                // position and subPosition go to the presenter unchanged.
                                switch (view.getId()) {
                                    case R.id.item_scene_layout:
                                        mPresenter.delScene(AppUtils.getToken(getContext()), position, subPosition);
                                        break;
                                    case R.id.item_layout:
                                        mPresenter.delEngineControl(AppUtils.getToken(getContext()), position,
                                                AppUtils.getEngineId(getContext()), subPosition);
                                        break;
                                }
                                return false;
                            }
                        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setEngineControlResponse(int position, EngineBean.ControlGroupBean.ControlBean bean,
                                         String type, EngineControlResponseBean result) {
        // The server message is shown for every result, but only code 200 changes any state.
        showMessage(result.getMsg());
        if (result.getCode() == 200) {
            // open sets power open and stop unstopped; close sets power close and stop unstopped;
            // stop sets power close and stop stop. Any other type leaves the bean unchanged but
            // still rewrites the row.
            if (type.equals("open")) {
                bean.setPowerState("open");
                bean.setStopState("unstopped");
            } else if (type.equals("close")) {
                bean.setPowerState("close");
                bean.setStopState("unstopped");
            } else if (type.equals("stop")) {
                bean.setPowerState("close");
                bean.setStopState("stop");
            }
            // Assumes the group adapter holds the tapped control at position, since position came
            // from that same inner adapter's click.
            HomeControlsGroupAdapter groupAdapter = ((EngineControlsAdapter) mAdapter).getHomeControlsGroupAdapter();
            groupAdapter.setData(position, bean);
            // 总控: the group's controls follow it.
            if (bean.isTotal()) {
                for (Object item : groupAdapter.getData()) {
                    if (item instanceof EngineBean.ControlGroupBean.ControlBean
                            && ((EngineBean.ControlGroupBean.ControlBean) item).getControl_type() == bean.getControl_type()) {
                        ((EngineBean.ControlGroupBean.ControlBean) item).setPowerState(bean.getPowerState());
                        ((EngineBean.ControlGroupBean.ControlBean) item).setStopState(bean.getStopState());
                    }
                }
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setEngineControlAllResponse(int position, EngineBean.ControlGroupBean code, String
            type, EngineControlResponseBean response) {

    }

    @Override
    public void setDelSceneResponse(DelSceneBean bean, int position) {
        // On success the whole list is reloaded instead of removing one row, so position goes
        // unused.
        if (bean.getCode() == 200) {
            showMessage("已删除");
            mPresenter.getDatas(AppUtils.getToken(getContext()), false);
        } else {
            showMessage("删除失败");
        }
    }

    @Override
    public void setDelControlResponse(DelEngineControlBean bean, int position) {
        if (bean.getCode() == 200) {
            showMessage("已删除");
            mPresenter.getDatas(AppUtils.getToken(getContext()), false);
        } else {
            showMessage("删除失败");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = ENGINE_CONTROLS_MESSAGE)
    public void onReceive(Message message) {
        switch (message.what) {
            case REFRESH_MESSAGE:
                // A null obj is ignored even when what matches.
                if (message.obj != null)
                    mPresenter.getDatas(AppUtils.getToken(getContext()), false);
                break;
            default:
                Timber.tag(TAG).w("The message.what not match");
                break;
        }
    }

    @Override
    public void setEngineControls(EngineControlsBean result) {
        // On 200 with at least one entry, the first entry's zh_homes_id becomes the engine id that
        // later control calls read, and obj false is posted on the "set engine add btn" tag. An
        // empty or null list, or code 201, posts obj true instead. Any other code posts nothing.
        if (result.getCode() == 200) {
            if (result.getData() != null && result.getData().size() > 0) {
                AppUtils.setEngineId(getContext(), result.getData().get(0).getZh_homes_id() + "");
                Message message = new Message();
                message.what = 1;
                message.obj = false;
                EventBus.getDefault().post(message, "set engine add btn");
            } else {
                Message message = new Message();
                message.what = 1;
                message.obj = true;
                EventBus.getDefault().post(message, "set engine add btn");
            }
        } else if (result.getCode() == 201) {
            Message message = new Message();
            message.what = 1;
            message.obj = true;
            EventBus.getDefault().post(message, "set engine add btn");
        }
    }

    @Override
    public void onRefreshBegin(final com.jason.commonres.pulltorefresh.PtrFrameLayout frame) {
        // Kept so that refreshEnd() can complete this same frame.
        ptrFrameLayout = frame;
        mPresenter.getDatas(AppUtils.getToken(getContext()), true);
        // Cancels the previous pull's timeout, so only the latest one can fire.
        if (mRefreshTimeout != null) {
            frame.removeCallbacks(mRefreshTimeout);
        }
        mRefreshTimeout = new Runnable() {
            @Override
            public void run() {
                frame.refreshComplete();
                ptrFrameLayout = null;
            }
        };
        // After 10000 ms the header completes even if refreshEnd() was never called.
        frame.postDelayed(mRefreshTimeout, 10000);
    }

    @Override
    public void refreshEnd() {
        // The null check makes this a no-op when no pull is active, for example after the timeout
        // has already fired.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
            ptrFrameLayout = null;
        }
    }

    @Override
    public void showLoading() {
        Log.d("loding", "show");
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        Log.d("loding", "hide");
        hiddenProgressDialog();
    }

    @Override
    public Context getContext() {
        // The hosting activity is null before attach and after detach, and the token and engine-id
        // lookups depend on it.
        return getActivity();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
