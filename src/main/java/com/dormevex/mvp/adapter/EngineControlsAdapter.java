/*
 * Shows the home screen as a list of two kinds of rows: a horizontal strip of scenes and a
 * vertical, expandable list of control groups. Each bind builds a fresh nested adapter and keeps
 * it in a field for the getters. Taps are forwarded to one OnItemClickedListener: power and stop
 * taps directly, and delete requests on scenes or controls only after the user confirms a dialog.
 * mCount, set through setCount, tells the controls list where the second group sits when groups
 * are expanded from saved flags.
 */
package com.dormevex.mvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dormevex.R;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.ScenesBean;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class EngineControlsAdapter extends BaseMultiItemQuickAdapter<EngineBean, BaseViewHolder> {
    /**
     * Item type values returned by EngineBean.getItemType; the constructor maps each one to its
     * row layout.
     */
    public static final int ITEM_SCENE = 1;
    public static final int ITEM_CONTROLS = 2;

    private OnItemClickedListener mOnItemClickedListener;

    /**
     * Replaced on every bind of the matching row, so the getters return the adapter from the most
     * recent bind, or null before the first.
     */
    private HomeSceneAdapter mHomeSceneAdapter;
    private HomeControlsGroupAdapter mHomeControlsGroupAdapter;
    private AppComponent mAppComponent;
    /**
     * Read during the controls bind, so setCount must run before that row binds.
     */
    private int mCount;

    public EngineControlsAdapter(List<EngineBean> data) {
        super(data);
        addItemType(ITEM_SCENE, R.layout.item_home_scene_list);
        addItemType(ITEM_CONTROLS, R.layout.item_home_controls_list);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public HomeControlsGroupAdapter getHomeControlsGroupAdapter() {
        return mHomeControlsGroupAdapter;
    }

    public HomeSceneAdapter getHomeSceneAdapter() {
        return mHomeSceneAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineBean item) {
        // Fetched once, on the first bind, from the adapter's context.
        if (mAppComponent == null) {
            mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        // Other item types bind nothing.
        switch (item.getItemType()) {
            case ITEM_SCENE:
                bindSceneListData(helper, item);
                break;
            case ITEM_CONTROLS:
                bindControlListData(helper, item);
                break;
        }
    }

    private void bindControlListData(BaseViewHolder helper, EngineBean item) {
        RecyclerView controlsRecyclerView = (RecyclerView) helper.getView(R.id.controls_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        controlsRecyclerView.setLayoutManager(linearLayoutManager);
        List<MultiItemEntity> multiItemEntityList = item.getControlGroupBeanList();

        mHomeControlsGroupAdapter = new HomeControlsGroupAdapter(multiItemEntityList);
        mHomeControlsGroupAdapter.bindToRecyclerView(controlsRecyclerView);
        // Change animations are turned off right after this, so updating one item does not
        // cross-fade it.
        controlsRecyclerView.setAdapter(mHomeControlsGroupAdapter);
        ((SimpleItemAnimator) controlsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mHomeControlsGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position is within the nested controls list, and the tag tells the listener
                // which button was pressed.
                switch (view.getId()) {
                    case R.id.switch_btn:
                        if (mOnItemClickedListener != null) {
                            mOnItemClickedListener.onClickItem(adapter, view, position, "power");
                        }
                        break;
                    case R.id.switch_stop_btn:
                        if (mOnItemClickedListener != null) {
                            mOnItemClickedListener.onClickItem(adapter, view, position, "stop");
                        }
                        break;
                }
            }
        });

        // A long press opens a delete confirmation instead of acting directly.
        mHomeControlsGroupAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("mHomeControlsGroupAdapter", "mHomeControlsGroupAdapter");
                int id = view.getId();
                // Only the row body reacts. The item at the position is cast to ControlBean, and
                // add or total placeholder rows get no delete dialog.
                if (id == R.id.item_layout) {
                    // 弹出删除提示
                    EngineBean.ControlGroupBean.ControlBean dataBean = (EngineBean.ControlGroupBean.ControlBean) adapter.getData().get(position);
                    LogUtil.d("mHomeControlsGroupAdapter", " " + dataBean.isAdd() + "  " + dataBean.isTotal());
                    if (!dataBean.isAdd() && !dataBean.isTotal()) {  // 判斷是否是新增
                        StyledDialog.buildIosAlert("提示", "您确定要删除当前遥控吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {

                            }

                            @Override
                            public void onSecond() {  // 确定按钮
                                // Runs on the second, confirm, button; the first button does
                                // nothing here.
                                if (mOnItemClickedListener != null) {
                                    mOnItemClickedListener.onLongClick(view, dataBean.getControl_id(), position);
                                }
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnColor(R.color.dialog_btn_text_color, R.color.dialog_btn_text_color, R.color.dialog_btn_text_color)
                                .setHasShadow(false)
                                .setBtnText("取消", "确定")
                                .setActivity((Activity) mContext).show();
                    }
                }
                // Reports the long press as not consumed.
                return false;
            }
        });

        // Passed to the new nested adapter before the expand calls below, which rely on it.
        mHomeControlsGroupAdapter.setCount(mCount);
        Context context = helper.itemView.getContext();
        // 是否开关
        boolean isSwitch = (boolean) SPUtils.getParam(context, "开关", false);

        // 是否窗帘
        boolean isCurtain = (boolean) SPUtils.getParam(context, "窗帘", false);

        // Restores open groups from the saved switch and curtain flags. Expanding group 0 inserts
        // its mCount children after it, which pushes the curtain group to mCount + 1. With mCount
        // 3 the curtain group is expanded at 4, or at 1 when the switch group stays closed.
        if (isSwitch) {
            mHomeControlsGroupAdapter.expand(0);

            if (isCurtain) {
                mHomeControlsGroupAdapter.expand(mCount + 1);
            }
        } else {
            if (isCurtain) {
                mHomeControlsGroupAdapter.expand(1);
            }
        }
    }

    private void bindSceneListData(BaseViewHolder helper, EngineBean item) {
        RecyclerView sceneRecyclerView = (RecyclerView) helper.getView(R.id.scene_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        sceneRecyclerView.setLayoutManager(linearLayoutManager);
        List<ScenesBean.DataBean> sceneBeanList = item.getSceneBeanList();
        // A missing scene list becomes an empty one, so the nested adapter always receives a list.
        if (sceneBeanList == null) {
            sceneBeanList = new ArrayList<>();
        }

        // Builds the scene adapter from the row's own context, while the dialogs cast mContext to
        // Activity.
        mHomeSceneAdapter = new HomeSceneAdapter(helper.itemView.getContext(), R.layout.item_home_scene_list_item, sceneBeanList);
        sceneRecyclerView.setAdapter(mHomeSceneAdapter);

        ((DefaultItemAnimator) sceneRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mHomeSceneAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ScenesBean.DataBean dataBean = (ScenesBean.DataBean) adapter.getData().get(position);
                // Add placeholder scenes cannot be deleted. Confirming passes the scene id, so
                // onLongClick receives scene ids from here and control ids from the controls list.
                if (!dataBean.isAdd()) {  // 弹出删除提示
                    StyledDialog.buildIosAlert("提示", "您确定要删除当前场景吗？", new MyDialogListener() {
                        @Override
                        public void onFirst() {

                        }

                        @Override
                        public void onSecond() {  // 确定按钮
                            if (mOnItemClickedListener != null) {
                                mOnItemClickedListener.onLongClick(view, dataBean.getScene_id(), position);
                            }
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnColor(R.color.dialog_btn_text_color, R.color.dialog_btn_text_color, R.color.dialog_btn_text_color)
                            .setHasShadow(false)
                            .setBtnText("取消", "确定")
                            .setActivity((Activity) mContext).show();
                }

                return false;
            }
        });
    }

    /**
     * onClickItem gets the tag power or stop. onLongClick gets the id and position after the user
     * confirms, and its boolean result is not used here.
     */
    public interface OnItemClickedListener {
        void onClickItem(BaseQuickAdapter adapter, View view, int position, String tag);

        boolean onLongClick(View view, int id, int position);
    }

    public void setCount(int count) {
        mCount = count;
    }
}
