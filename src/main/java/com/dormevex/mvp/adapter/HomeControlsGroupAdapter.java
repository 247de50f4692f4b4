/*
 * Shows control groups as collapsible headers with their controls as child rows, using the
 * library's expandable multi-item support. convert picks the binder by view type, so level 0 items
 * must be ControlGroupBean and level 1 items ControlBean, or the casts fail. Tapping a header
 * expands or collapses it and stores the new state under the group's name. Tapping a control row
 * opens a learning or properties page, depending on whether it is an add row and on its control
 * type. Switch, stop and long-press taps are only registered here and go to the adapter's
 * item-child listeners.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dormevex.R;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.mvp.activity.addproties.AddPropertiesActivity;
import com.dormevex.mvp.activity.learn.LearnActivity;
import com.dormevex.mvp.entity.EngineBean;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;

import java.util.List;

public class HomeControlsGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View types given to addItemType: headers use level 0, control rows level 1.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private static final String TAG = "HomeControlsGroupAdapter";

    public HomeControlsGroupAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.home_control_group_header_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_home_control_bean_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_LEVEL_0:
                bindGroupData(helper, item);
                break;
            case TYPE_LEVEL_1:
                bindBeanData(helper, item);
                break;
        }


    }

    private void bindBeanData(final BaseViewHolder helper, MultiItemEntity item) {
        final EngineBean.ControlGroupBean.ControlBean bean = (EngineBean.ControlGroupBean.ControlBean) item;
        // An add row shows only the add layout and a normal row only the control layout. Both
        // views are set on every bind to undo a reused view's state.
        if (bean.isAdd()) {//添加
            helper.setGone(R.id.control_item_layout, false);
            helper.setGone(R.id.add_layout, true);
        } else {//正常的设备
            helper.setGone(R.id.control_item_layout, true);
            helper.setGone(R.id.add_layout, false);

            // The label joins name and house. For example, name Lamp with house Bedroom gives
            // Lamp(Bedroom), an empty name with that house gives (Bedroom), and no house leaves
            // just the name.
            String control_name = "";
            if(!TextUtils.isEmpty(bean.getControl_name())){
                control_name = bean.getControl_name();
            }
            if(!TextUtils.isEmpty(bean.getHouse_name())){
                control_name+="("+bean.getHouse_name()+")";
            }

            helper.setText(R.id.control_item_name, control_name);
            // Only open and close change the switch icon; any other power state keeps whatever
            // image the reused view already had.
            if ("open".equals(bean.getPowerState())) {
                helper.setImageResource(R.id.switch_btn, R.drawable.state_opened);
            } else if ("close".equals(bean.getPowerState())) {
                helper.setImageResource(R.id.switch_btn, R.drawable.state_closed);
            }
            // Tag rows skip the stop button entirely. For other rows, type 1 hides it and type 2
            // shows it, with its icon taken from the stop state.
            if(!bean.isTag()){
                if (bean.getControl_type() == 1) {
                    helper.setGone(R.id.switch_stop_btn, false);
                } else if (bean.getControl_type() == 2) {
                    helper.setGone(R.id.switch_stop_btn, true);
                }
                if ("unstopped".equals(bean.getStopState())) {
                    helper.setImageResource(R.id.switch_stop_btn, R.drawable.state_unstopped);
                } else if ("stop".equals(bean.getStopState())) {
                    helper.setImageResource(R.id.switch_stop_btn, R.drawable.state_stopped);
                }
            }

        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, not bind time, so it stays correct after rows
                // above are expanded or collapsed.
                int adapterPosition = helper.getAdapterPosition();

                Context context = helper.itemView.getContext();
                LogUtil.d(TAG,"item1.isAdd()="+bean.isAdd()+"  ID="+AppUtils.getEngineId(context));
                // An add row of type 1 or 2 opens LearnActivity with a switch or curtain type
                // string and the stored engine id; other types do nothing here.
                if (bean.isAdd()) {//添加
                    if (bean.getControl_type() == 1) {
                        LearnActivity.toThisPage(context, "switchType", AppUtils.getEngineId(context), adapterPosition);

                    } else if (bean.getControl_type() == 2) {
                        LearnActivity.toThisPage(context, "curtainType", AppUtils.getEngineId(context), adapterPosition);
                    }
                }

                // Total and add rows stop here. Other rows open AddPropertiesActivity with the
                // control's address, passing setswitch for type 1 or setlamp for type 2.
                if(bean.isTotal()||bean.isAdd()){

                }else {
                    if (bean.getControl_type() == 1) {
                        AddPropertiesActivity.toThisPage(context, adapterPosition, "", "setswitch", bean.getControl_address(), null);

                    } else if (bean.getControl_type() == 2) {
                        AddPropertiesActivity.toThisPage(context, adapterPosition, "", "setlamp", bean.getControl_address(), null);
                    }
                }


            }
        });
        // ItemView可长按
        helper.addOnLongClickListener(R.id.item_layout);
        helper.addOnClickListener(R.id.switch_btn);
        helper.addOnClickListener(R.id.switch_stop_btn);
    }

    private void bindGroupData(final BaseViewHolder helper, MultiItemEntity item) {
        final EngineBean.ControlGroupBean groupBean = (EngineBean.ControlGroupBean) item;

        final Context context = helper.itemView.getContext();
        helper.setText(R.id.group_name, groupBean.getControlGroupName());
        // The arrow follows the bean's expanded flag at bind time: down when collapsed, up when
        // expanded.
        if (!groupBean.isExpanded()) {//折叠状态
            helper.setImageResource(R.id.arrow_btn, R.drawable.arrow_down);
        } else {
            helper.setImageResource(R.id.arrow_btn, R.drawable.arrow_up);

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = helper.getAdapterPosition();
                LogUtil.d("bindGroupData", "bindGroupData=" + pos);
                if (groupBean.isExpanded()) {//展开状态，点击折叠

                    helper.setImageResource(R.id.arrow_btn, R.drawable.arrow_down);
                    // The arrow is changed directly before collapse or expand, so it updates
                    // without waiting for a rebind. The boolean saved under the group name records
                    // the state the group is left in.
                    HomeControlsGroupAdapter.this.collapse(pos);

                    SPUtils.setParam(context, groupBean.getControlGroupName(), false);

                } else {

                    helper.setImageResource(R.id.arrow_btn, R.drawable.arrow_up);
                    HomeControlsGroupAdapter.this.expand(pos);


                    SPUtils.setParam(context, groupBean.getControlGroupName(), true);
                }
            }
        });
    }

    private int mCount;

    public void setCount(int count) {
        mCount = count;
    }
}
