/*
 * Lists date entries, each row showing its name and a check icon that mirrors the bean's
 * dateSelected flag. A row click flips the flag on the bean itself and redraws only that row's
 * icon, so the data list holds the selection.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.entity.SceneDatesBean;

import java.util.List;

public class SceneDateAdapter extends BaseQuickAdapter<SceneDatesBean, BaseViewHolder> {

    private Context mContext;

    public SceneDateAdapter(Context context,int layoutResId, List<SceneDatesBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SceneDatesBean bean) {
        helper.setText(R.id.name_date, bean.getDateName());
        setState(helper,bean);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setDateSelected(!bean.isDateSelected());
                setState(helper,bean);
            }
        });

    }

    /**
     * Shows the icon when selected and hides it otherwise, so a recycled row never keeps the state
     * of its previous bean.
     */
    public void setState(BaseViewHolder holder,SceneDatesBean bean){
        if(bean.isDateSelected()){
            holder.setVisible(R.id.img_selected,true);
        }else{
            holder.setVisible(R.id.img_selected,false);
        }
    }
}
