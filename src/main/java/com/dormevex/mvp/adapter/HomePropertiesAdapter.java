/*
 * Shows a list of homes as tag-style chips with at most one highlighted, and reports taps to a
 * listener. convert sets each row's name and styles it from the item's checked flag, then installs
 * the child click handler. That handler flips checked flags in the adapter's own data, restyles
 * the affected rows directly through getViewByPosition, and records the selection in lastPosition.
 * A row named "+" works as an add button and only calls addHome(true). Both callbacks call the
 * listener without a null check, so setOnGetCheckedValueListener must run before the first tap.
 */
package com.dormevex.mvp.adapter;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.entity.HomePropertiesBean;

import java.util.List;

public class HomePropertiesAdapter extends BaseQuickAdapter<HomePropertiesBean.DataBean, BaseViewHolder> {

    /**
     * Position of the most recently checked row, or -1 before any selection; it keeps its value
     * when that row is unchecked again, so a later tap elsewhere just clears an already false
     * flag.
     */
    private int lastPosition = -1;
    private OnGetCheckedValueListener onGetCheckedValueListener;


    public HomePropertiesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public interface OnGetCheckedValueListener {
        void getCheckedValue(String homeName, int homeId);

        void addHome(boolean isAdd);
    }

    public void setOnGetCheckedValueListener(OnGetCheckedValueListener onGetCheckedValueListener) {
        this.onGetCheckedValueListener = onGetCheckedValueListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePropertiesBean.DataBean item) {

        helper.setText(R.id.home_name, item.getHouse_name());

        LinearLayout nameLayout = helper.getView(R.id.home_name_layout);
        TextView homeTv = helper.getView(R.id.home_name);

        // Styling follows the checked flag on every bind, so a recycled row, or one whose flag
        // changed while off screen, shows the right look when it is bound again.
        if (!item.isChecked()) {
            nameLayout.setBackgroundResource(R.drawable.normal_bg_tag_view);
            homeTv.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_e560_color));
        } else {
            nameLayout.setBackgroundResource(R.drawable.checked_bg_tag_view);
            homeTv.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_text_color));
        }

        // Registering both views sends a tap on either the chip background or its text to
        // onItemChildClick with the row position.
        helper.addOnClickListener(R.id.home_name_layout);
        helper.addOnClickListener(R.id.home_name);

        //添加RecyclerView 子控件点击事件监听器
        setOnItemChildClickListener(new OnItemChildClickListener() {
            // The handler is installed again on every bind and replaces the earlier one; it reads
            // getData() and lastPosition at click time, so each instance behaves the same.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty list ends the tap with no state change and no callback.
                List<HomePropertiesBean.DataBean> dataBeans = getData();
                if (null == dataBeans || dataBeans.size() == 0) {
                    return;
                }

                //获取当前点击的家庭bean对象
                HomePropertiesBean.DataBean dataBean = dataBeans.get(position);
                if (null == dataBean) {
                    return;
                }

                //判断是不是添加图标，如果是则通知添加家庭
                if ("+".equals(dataBean.getHouse_name())) {
                    onGetCheckedValueListener.addHome(true);
                    return;

                }

                //只能选中一个
                //上一次选中的位置与当前不同时，取消上一次的选中，执行未选中视图操作
                if (lastPosition >= 0 && lastPosition != position) {
                    // Example: row 1 is checked (lastPosition 1) and row 3 is tapped; row 1's flag
                    // is cleared and restyled here, then row 3 is checked below and lastPosition
                    // becomes 3.
                    dataBeans.get(lastPosition).setChecked(false);
                    changNormalState(adapter, lastPosition);
                }

                // Tapping the row that is already checked unchecks it and sends no callback;
                // lastPosition keeps pointing at it.
                if (dataBean.isChecked()) {
                    dataBean.setChecked(false);
                    changNormalState(adapter, position);

                } else {
                    //保存当前点击的位置
                    lastPosition = position;
                    dataBean.setChecked(true);
                    changCheckedState(adapter, position);
                    //回调选中的家庭名称和id
                    onGetCheckedValueListener.getCheckedValue(dataBean.getHouse_name(), dataBean.getHouse_id());
                }
            }
        });
    }

    /**
     * 修改每个item 选中状态的颜色视图
     */
    private void changCheckedState(BaseQuickAdapter adapter, int position) {
        // Called only for the row that was just tapped, whose views are on screen, so
        // getViewByPosition finds them.
        LinearLayout nameLayout = (LinearLayout) adapter.getViewByPosition(position, R.id.home_name_layout);
        TextView homeTv = (TextView) adapter.getViewByPosition(position, R.id.home_name);

        nameLayout.setBackgroundResource(R.drawable.checked_bg_tag_view);
        homeTv.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_text_color));
    }

    private void changNormalState(BaseQuickAdapter adapter, int position) {
        Log.d("test", "----" + adapter);
        LinearLayout nameLayout = (LinearLayout) adapter.getViewByPosition(position, R.id.home_name_layout);
        TextView homeTv = (TextView) adapter.getViewByPosition(position, R.id.home_name);
        if (null == nameLayout || null == homeTv) {
            // The row is not on screen; convert() styles it from the checked flag when it is bound again.
            return;
        }

        nameLayout.setBackgroundResource(R.drawable.normal_bg_tag_view);
        homeTv.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_e560_color));
    }
}
