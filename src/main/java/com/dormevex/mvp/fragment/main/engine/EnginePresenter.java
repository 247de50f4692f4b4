/*
 * Drives the engine screen: it loads control groups and scenes through the model, reshapes them
 * into the shared list shown by the adapter, and relays control commands and deletions to the
 * view. A load begins in getEngineControls, where initBeans rebuilds mList as a scenes row (index
 * 0, item type 1) and a controls row (index 1, item type 2). Scenes are filled in only when
 * grouping yields data. Each request runs on the IO scheduler with retries, delivers on the main
 * thread, sends failures to the error handler and is bound to the view's lifecycle.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.dormevex.mvp.adapter.EngineControlsAdapter;
import com.dormevex.mvp.entity.AddControlResponseBean;
import com.dormevex.mvp.entity.DelEngineControlBean;
import com.dormevex.mvp.entity.DelSceneBean;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.dormevex.mvp.entity.ScenesBean;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

public class EnginePresenter extends BasePresenter<EngineContract.Model, EngineContract.View> {
    private static final String TAG = EnginePresenter.class.getSimpleName();
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    /**
     * Same scoped list the adapter was built over. initBeans clears and refills it, which fixes
     * what sits at positions 0 and 1.
     */
    @Inject
    List<EngineBean> mList;
    /**
     * Declared as the base type, but getExpandListData casts it to EngineControlsAdapter, so the
     * injected adapter must be that class.
     */
    @Inject
    BaseQuickAdapter mAdapter;
    @Inject
    AppManager mAppManager;

    /**
     * Both are recreated on every initBeans call: the first becomes the scenes row and the second
     * the controls row.
     */
    private EngineBean mEngineBean1;
    private EngineBean mEngineBean2;

    private List<MultiItemEntity> mExpandListData;

    private EngineBean.ControlGroupBean mItem0;
    private EngineBean.ControlGroupBean mItem01;

    private List<MultiItemEntity> mData;
    /**
     * Sub-item count of the type-1 group, including its master entry and add tile, as handed to
     * the adapter.
     */
    private int mSwitchSubCount;

    @Inject
    public EnginePresenter(EngineContract.Model model, EngineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The flag becomes isRefresh: false shows and hides the loading indicator, while true ends the
     * pull-to-refresh instead.
     */
    public void getDatas(String token, boolean flag) {
        getEngineControls(token, flag);
    }

    /**
     * Fetches scenes with no loading indicator, since both hooks are empty. Success rebuilds the
     * scenes row, and a failure after the retries goes to the error handler and leaves the row
     * unchanged.
     */
    public void getScenes(final String token, boolean isRefresh) {
        mModel.getScenes(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ScenesBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScenesBean bean) {
                        initScenes(isRefresh, bean);
                    }
                });
    }


    public void getEngineControls(final String token, boolean isRefresh) {
        // The second subscribeOn moves the doOnSubscribe hook onto the main thread, so showLoading
        // runs on the UI thread, while the first still keeps the request on IO. retryWhen sits
        // above the hook, so a retry resubscribes only the request and does not show loading
        // again.
        mModel.getEngineControls(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (!isRefresh)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, final error or disposal, so one of hideLoading or
                    // refreshEnd always closes what the load opened.
                    if (!isRefresh)
                        mRootView.hideLoading();
                    if (isRefresh)
                        mRootView.refreshEnd();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EngineControlsBean>(mErrorHandler) {
                    @Override
                    public void onNext(EngineControlsBean engineControlsBean) {
                        // When the controls row has data, the scenes row first holds only the add
                        // tile and is replaced once getScenes returns.
                        if (initBeans(isRefresh, engineControlsBean)) {
                            //有数据的话,添加场景
                            initScenes(isRefresh, new ScenesBean());
                            getScenes(token, isRefresh);
                        }
                        mRootView.setEngineControls(engineControlsBean);
                        // After the view gets the raw response, the whole response is serialised
                        // with Gson, logged, and stored through JsonUtils under engineControls.
                        Gson gson = new Gson();
                        String json = gson.toJson(engineControlsBean);
                        LogUtil.json(json);
                        JsonUtils.writeJson(mRootView.getContext(), json, "engineControls", false);
                    }
                });
    }

    /**
     * Replaces the scenes row's list with the fetched scenes plus a trailing add tile, then hands
     * mList to the adapter again. It reads index 0, so initBeans must have filled mList first. For
     * example, scenes A and B give A, B, add, and the empty ScenesBean from getEngineControls
     * gives just add.
     */
    private void initScenes(boolean flag, ScenesBean bean) {
        List<ScenesBean.DataBean> tempDatas;
        //获取1号位处场景
        List<ScenesBean.DataBean> data = new ArrayList<>();
        tempDatas = bean.getData();

        ScenesBean.DataBean add = new ScenesBean.DataBean();
        add.setAdd(true);
        add.setScene_name("添加场景");

        // Null data counts as no scenes, so the add tile is still appended.
        if (tempDatas != null)
            data.addAll(tempDatas);
        data.add(add);
        mList.get(0).setSceneBeanList(data);

        mAdapter.setNewData(mList);
    }

    /**
     * Resets mList to a fresh scenes bean and controls bean, puts the grouped controls on the
     * second one and notifies the adapter. Returns true whenever the response has at least one
     * group, even a group with no controls, because both headers and their add tiles are then
     * still built.
     */
    public boolean initBeans(boolean isRefresh, EngineControlsBean engineControlsBean) {

        mEngineBean1 = new EngineBean();
        mEngineBean1.setItemType(1);
        mEngineBean2 = new EngineBean();
        mEngineBean2.setItemType(2);

        mList.clear();
        mList.add(mEngineBean1);
        mList.add(mEngineBean2);

        mExpandListData = getExpandListData(engineControlsBean);
        // Index 1 is mEngineBean2, added just above, and it receives null when the response has no
        // groups.
        mList.get(1).setControlGroupBeanList(mExpandListData);
        mAdapter.notifyDataSetChanged();


        if (mExpandListData != null && mExpandListData.size() != 0) {
            return true;
        }
        return false;
    }


    /**
     * 组装分组列表的数据
     *
     * @param engineControlsBean
     * @return
     */
    private List<MultiItemEntity> getExpandListData(EngineControlsBean engineControlsBean) {
        // Only the first group of the response is read. Its controls are split by control_type
        // into the type-1 and type-2 headers, each led by a master entry when it has controls and
        // ended by an add tile; other types are dropped. For example, types 1, 2, 1, 3 give a
        // type-1 header of master, first, third, add (count 4) and a type-2 header of master,
        // second, add.
        List<EngineControlsBean.DataBean> datas = engineControlsBean.getData();
        if (datas == null || datas.size() == 0) {
            return null;
        }

        //todo 注:这个是一级item排列的顺序
        mItem0 = new EngineBean.ControlGroupBean();
        mItem0.setControlGroupName("开关");
        mItem0.setControl_type(1);

        mItem01 = new EngineBean.ControlGroupBean();
        mItem01.setControlGroupName("窗帘");
        mItem01.setControl_type(2);

        //根据control_type进行分类,todo 注:这个是二级item排列的顺序
        List<EngineBean.ControlGroupBean.ControlBean> controls = datas.get(0).getControls();
        if (controls != null && controls.size() > 0) {
            int flag = 0;
            int curtainFlag = 0;
            // The first pass only detects which types occur, so each header gets at most one
            // master entry, placed before every real control.
            for (EngineBean.ControlGroupBean.ControlBean bean : controls) {
                if (bean.getControl_type() == 1) {
                    if (flag == 0) {
                        //增加总控
                        EngineBean.ControlGroupBean.ControlBean total = new EngineBean.ControlGroupBean.ControlBean();
                        total.setControl_name("总控");
                        total.setTotal(true);
                        total.setControl_type(mItem0.getControl_type());
                        mItem0.addSubItem(total);
                    }
                    flag = 1;
                } else if (bean.getControl_type() == 2) {
                    if (curtainFlag == 0) {
                        //增加总控
                        EngineBean.ControlGroupBean.ControlBean total = new EngineBean.ControlGroupBean.ControlBean();
                        total.setControl_name("总控");
                        total.setTotal(true);
                        total.setControl_type(mItem01.getControl_type());
                        mItem01.addSubItem(total);
                        curtainFlag = 1;
                    }
                }
            }

            // The second pass appends real controls in response order and sets each one's power
            // state to close.
            for (EngineBean.ControlGroupBean.ControlBean bean : controls) {
                bean.setPowerState("close");
                if (bean.getControl_type() == 1)
                    mItem0.addSubItem(bean);
                else if (bean.getControl_type() == 2)
                    mItem01.addSubItem(bean);
            }
        }

        mData = new ArrayList<>();

        //增加加号
        EngineBean.ControlGroupBean.ControlBean add = new EngineBean.ControlGroupBean.ControlBean();
        add.setAdd(true);
        add.setControl_type(mItem0.getControl_type());
        mItem0.addSubItem(add);
        // Counted after the add tile, so the value is the number of type-1 controls plus 2 when
        // any exist, or 1 when none exist.
        mSwitchSubCount = mItem0.getSubItems().size();
        ((EngineControlsAdapter)mAdapter).setCount(mSwitchSubCount);

        // The order of mData is the display order: the type-1 header comes before the type-2
        // header.
        mData.add(mItem0);

        EngineBean.ControlGroupBean.ControlBean add1 = new EngineBean.ControlGroupBean.ControlBean();
        add1.setAdd(true);
        add1.setControl_type(mItem01.getControl_type());
        mItem01.addSubItem(add1);
        mData.add(mItem01);

        return mData;
    }

    @Subscriber
    void onEventMainThread(AddControlResponseBean.DataBean bean) {
        LogUtil.d("onEventMainThread", "onEventMainThread=" + bean.getId() + "  pos=" + bean.getPosition());
    }

    /**
     * Sends one command for one control. pos and item are not sent to the server but are handed
     * back with the response to setEngineControlResponse. Unlike a refresh, loading is always
     * shown and hidden.
     */
    public void sendControl(String token, String home_id, final String command, int control_id, int pos, EngineBean.ControlGroupBean.ControlBean item) {
        LogUtil.d(TAG, "id=" + home_id + "  command=" + command + "  controlId=" + control_id);
        mModel.sendControl(token, home_id, command, control_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EngineControlResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(EngineControlResponseBean responseBean) {
                        mRootView.setEngineControlResponse(pos, item, command, responseBean);
                    }
                });

    }

    /**
     * Same flow as sendControl, but it addresses a whole group by control_group_id, which the log
     * prints as controlId.
     */
    public void sendAllControl(String token, String home_id, int control_group_id, final String command, int pos, EngineBean.ControlGroupBean.ControlBean item) {
        LogUtil.d(TAG, "id=" + home_id + "  command=" + command + "  controlId=" + control_group_id);
        mModel.sendAllControl(token, home_id, control_group_id, command)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EngineControlResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(EngineControlResponseBean responseBean) {
                        mRootView.setEngineControlResponse(pos, item, command, responseBean);
                    }
                });
    }

    /**
     * Deletes a scene by id and returns the response to the view together with pos; mList is not
     * changed here.
     */
    public void delScene(String token, int id, int pos) {
        mModel.delScene(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DelSceneBean>(mErrorHandler) {
                    @Override
                    public void onNext(DelSceneBean delSceneBean) {
                        mRootView.setDelSceneResponse(delSceneBean, pos);
                    }
                });
    }

    /**
     * Deletes a control within home_id and reports back with position; mList is not changed here.
     */
    public void delEngineControl(String token, int control_id, String home_id, int position) {
        mModel.delEngineControl(token, control_id, home_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DelEngineControlBean>(mErrorHandler) {
                    @Override
                    public void onNext(DelEngineControlBean delControlBean) {
                        mRootView.setDelControlResponse(delControlBean, position);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mList = null;
        this.mAdapter = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
