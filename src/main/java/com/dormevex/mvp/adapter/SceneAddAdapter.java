/*
 * Shows an expandable two-level list for picking controls. Group rows (type 0) expand or collapse
 * their children and save the new state in shared preferences under the group's name. Control rows
 * (type 1) flip the bean's isTag flag and a check icon. That flag is the selection state shared by
 * binding, clicks and getSelectedData, which rebuilds the result from each group's sub-items. Each
 * binder casts its item without checking, so type 0 items must be ControlGroupBean and type 1
 * items must be ControlBean.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dormevex.R;
import com.dormevex.mvp.entity.EngineBean;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneAddAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = "SceneAddAdapter";
    //组
    public static final int TYPE_LEVEL_0 = 0;
    //子类
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Click handlers add and remove entries here, but getSelectedData clears and refills it from
     * the flags. The list it returns is this same instance, so later clicks change it.
     */
    private List<EngineBean.ControlGroupBean.ControlBean> mList = new ArrayList<>();


    public SceneAddAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.home_control_group_header_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_add_scene_bean);

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the view type registered in the constructor; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                bindGroupData(helper,item);
                break;
            case TYPE_LEVEL_1:
                bindBeanData(helper,item);
                break;
            default:
                break;
        }
    }

    private void bindBeanData(final BaseViewHolder helper, MultiItemEntity item) {
        final EngineBean.ControlGroupBean.ControlBean mControlBean = (EngineBean.ControlGroupBean.ControlBean) item;

        helper.setText(R.id.control_item_name, mControlBean.getControl_name() + "(" + mControlBean.getHouse_name() + ")");

        // Visibility is set in both branches because row views are recycled and may still show
        // another bean's check.
        if(mControlBean.isTag()){
            helper.setVisible(R.id.img_selected,true);
        }else{
            helper.setVisible(R.id.img_selected,false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                Context context = helper.itemView.getContext();
                // Reads the bean at the holder's current position, so the toggle hits the row
                // where it now sits after expands or collapses have shifted positions.
                EngineBean.ControlGroupBean.ControlBean msbean = (EngineBean.ControlGroupBean.ControlBean) getData().get(position);
                if (msbean.isTag()) {
                    msbean.setTag(false);
                    helper.setVisible(R.id.img_selected,false);
                    mList.remove(msbean);
                } else {
                    msbean.setTag(true);
                    helper.setVisible(R.id.img_selected,true);
                    mList.add(msbean);
                }
            }
        });
    }

    public List<EngineBean.ControlGroupBean.ControlBean> getSelectedData(){
        mList.clear();
        for (MultiItemEntity item : getData()) {
            if (item instanceof EngineBean.ControlGroupBean) {
                // Walks sub-items rather than visible rows. Example: a group with three controls,
                // two of them tagged, adds those two whether or not the group is expanded.
                for (EngineBean.ControlGroupBean.ControlBean control : ((EngineBean.ControlGroupBean) item).getSubItems()) {
                    if (control.isTag()) {
                        mList.add(control);
                    }
                }
            }
        }
        LogUtil.d("onReceive", "mList=" + mList.size());
        return mList;
    }

    private void bindGroupData(BaseViewHolder helper, MultiItemEntity item) {
        final EngineBean.ControlGroupBean mControlGroupBean = (EngineBean.ControlGroupBean) item;
        final Context context = helper.itemView.getContext();
        helper.setText(R.id.group_name, mControlGroupBean.getControlGroupName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getAdapterPosition();
                LogUtil.d("bindGroupData", "bindGroupData=" +pos);
                // Expanding and collapsing shift the positions of later rows. The preference key
                // is the group name, so groups with the same name share one saved state.
                if (mControlGroupBean.isExpanded()) {
                    collapse(pos);
                    SPUtils.setParam(context,mControlGroupBean.getControlGroupName(),false);
                } else {
                    expand(pos);
                    SPUtils.setParam(context,mControlGroupBean.getControlGroupName(),true);
                }
            }
        });
    }
}
