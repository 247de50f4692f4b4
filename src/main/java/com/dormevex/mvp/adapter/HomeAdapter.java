/*
 * Lists homes by name. When a row's name area is tapped, the adapter hands that home to a listener
 * and marks it checked, unless its name is already in the list of added names given at
 * construction.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.entity.HomePropertiesBean;
import com.jason.commonres.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomePropertiesBean.DataBean, BaseViewHolder> {
    private OnGetCheckedBeanListener mOnGetCheckedBeanListener;
    /**
     * Names already added, held as the caller's own list, so names the caller adds to it later
     * also count as duplicates.
     */
    private ArrayList<String> mHomeProperties;

    public void setmOnGetCheckedBeanListener(OnGetCheckedBeanListener mOnGetCheckedBeanListener) {
        this.mOnGetCheckedBeanListener = mOnGetCheckedBeanListener;
    }

    public HomeAdapter(int layoutResId, ArrayList<String> mHomeProperties) {
        super(layoutResId);
        this.mHomeProperties=mHomeProperties;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePropertiesBean.DataBean item) {
        final Context context = helper.itemView.getContext();
        helper.setText(R.id.home_name,item.getHouse_name());

        helper.addOnClickListener(R.id.home_name_layout);
        // Every bind sets the adapter's one child-click listener again, so the latest one handles
        // taps on all rows and looks the bean up by the tapped position.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取列表
                List<HomePropertiesBean.DataBean> dataBeans = getData();
                if(dataBeans==null||dataBeans.size()==0){
                    return;
                }
                HomePropertiesBean.DataBean dataBean = dataBeans.get(position);
                if(dataBean==null){
                    return;
                }
                // A tapped home whose name equals any entry here shows a toast and stops before
                // the listener is called; the listener must be set before any tap reaches the call
                // below.
                for (String propertie : mHomeProperties) {
                    if(dataBean.getHouse_name().equals(propertie)){
                        ToastUtils.showShort(context, "您已经添加了该房间");
                        return;
                    }
                }

                mOnGetCheckedBeanListener.getCheckedBean(dataBean);
                dataBean.setChecked(true);
            }
        });
    }

    public interface OnGetCheckedBeanListener{
        void getCheckedBean(HomePropertiesBean.DataBean dataBean);
    }

}
