/*
 * Lists appliance types, each with its name and an icon looked up by type id in
 * HouseholdTypeImgDic, falling back to equipment_logo for ids the table lacks. Tapping a row opens
 * BrandsActivity and passes the DeviceType, its name, the MAC and the GizWifiDevice, the last two
 * set through setMac and setGizWifiDevice, which should therefore run before the user taps. Types
 * outside a fixed set of ids show an in-development message instead, and that path requires
 * mContext to be a HouseholdTypeActivity.
 */
package com.dormevex.mvp.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.control.HouseholdTypeImgDic;
import com.dormevex.mvp.activity.brands.BrandsActivity;
import com.dormevex.mvp.activity.holdtype.HouseholdTypeActivity;
import com.jason.commonres.utils.LogUtil;
import com.calvirio.sdk.model.DeviceType;

/**
 * 家电类型adapter
 */

public class HouseholdTypetAdapter extends BaseQuickAdapter<DeviceType, BaseViewHolder> {

    /**
     * Intent extra keys; the receiving activity has to read the same strings.
     */
    public static final String DATA_TITLE = "deviceName";
    public static final String DATA_MAC = "mac";
    public static final String DATA_KEY = "device";
    private String mac;
    private GizWifiDevice gizWifiDevice;

    public HouseholdTypetAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setMac(String deviceMac) {
        this.mac = deviceMac;
    }

    public void setGizWifiDevice(GizWifiDevice device) {
        this.gizWifiDevice = device;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceType item) {
        //设置数据
        helper.setText(R.id.household_name, item.getName());
        ((ImageView) helper.getView(R.id.household_img)).setImageResource(HouseholdTypeImgDic
                .householdTypeImgDic.get(item.getTid(), R.drawable.equipment_logo));
        //添加RecyclerView 子控件点击事件监听器
        helper.addOnClickListener(R.id.item_household_type_layout);

        // Installed again on each bind; at click time the handler reads the tapped row's
        // DeviceType from the adapter data by position.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceType deviceType = (DeviceType) adapter.getData().get(position);
                jump2BrandsPage(deviceType);
            }
        });

        LogUtil.d("type", "id=" + item.getTid() + "--name=" + item.getName());
    }

    /**
     * 支持的类型跳转到品牌选择界面，其他类型提示正在开发中
     */
    private void jump2BrandsPage(DeviceType deviceType) {
        // Only these eleven type ids open the brand page: 1, 2, 3, 5, 6, 7, 8, 10, 12, 13 and 15.
        // For example tid 4 goes to the message branch.
        int tid = deviceType.getTid();
        if (tid == 1 || tid == 2 || tid == 7 || tid == 10
                || tid == 6 || tid == 3 || tid == 5 || tid == 8
                || tid == 13 || tid == 12 || tid == 15) {
            Intent intent = new Intent(mContext, BrandsActivity.class);
            intent.putExtra(DATA_KEY, deviceType);
            intent.putExtra(DATA_TITLE, deviceType.getName());
            intent.putExtra(DATA_MAC, mac);
            // The device is stored under a literal key rather than under one of the constants
            // above, so the receiver must read "GizWifiDevice".
            intent.putExtra("GizWifiDevice", gizWifiDevice);
            mContext.startActivity(intent);
        } else {
            ((HouseholdTypeActivity) mContext).showMessage("正在开发中");
        }

    }


}
