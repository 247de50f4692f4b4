/*
 * Lists Gizwits devices with a display name, a subtitle and a status line, and greys the row out
 * when the device is offline or unbound. The name prefers an alias stored in SPUtils under the
 * device's MAC, then a stored remark, then the product name. Tapping a row's info area records its
 * position in pos and opens AddPropertiesActivity for that device. changItem later rewrites the
 * name and subtitle of the row at pos.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.control.DeviceManagerUtils;
import com.dormevex.mvp.activity.addproties.AddPropertiesActivity;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.calvirio.sdk.wifi.DeviceController;

public class HomeEquipmentListAdapter extends BaseQuickAdapter<GizWifiDevice, BaseViewHolder> {
    private static final String TAG = "HomeEquipmentListAdapter";
    /**
     * Position of the last tapped row, which changItem writes to; it is 0 until a tap happens.
     */
    private  int pos;
    private Context mContext;

    public HomeEquipmentListAdapter(Context context,int layoutResId) {
        super(layoutResId);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final GizWifiDevice bean) {
       // 获取device具有以下属性
        String device_name = bean.getProductName();
        String device_remark = bean.getRemark();
        String device_mac = bean.getMacAddress();

        //设备昵称
        String remark = (String) SPUtils.getParam(mContext, device_mac + "remark", device_remark);
            // alias is read with a fixed non-empty default, so the remark or product name is used
            // only when alias comes back empty.
            String alias= (String) SPUtils.getParam(mContext, device_mac + "alias", "客厅");
            // For example, an empty alias with remark Desk gives Desk, and an empty alias with an
            // empty remark keeps the product name; a non-empty alias always wins.
            if(TextUtils.isEmpty(alias)){
                if(!TextUtils.isEmpty(remark)){
                    device_name = remark;
                }
            }else{
                device_name = alias;
            }

        String bindInfo = DeviceManagerUtils.instanceDeviceManagerUtils(mContext).getBindInfo(bean.isBind());


        String  status = DeviceManagerUtils.instanceDeviceManagerUtils(mContext).getOnlineInfo(bean.getNetStatus());

        helper.setText(R.id.equipment_item_name,device_name);
        // The subtitle is the remark, or the MAC address when the remark is empty.
        helper.setText(R.id.equipment_bind,TextUtils.isEmpty(remark)?bean.getMacAddress():remark);
        LogUtil.d("yyy", "onlineInfo=" + status + "--bindInfo=" + bindInfo);
        // Re-registers the adapter's single child-click listener on every bind.
        go2AddPropertiesActivity(helper);

        // The offline check comes first, so an offline device that is also unbound shows the
        // offline text; both cases use the disabled colours and icons.
        if ("离线".equals(status)) {
            helper.setText(R.id.equipment_net_status, status);
            initStatusUnenable(helper);
        } else if ("未绑定".equals(bindInfo)) {
            helper.setText(R.id.equipment_net_status, bindInfo);
            initStatusUnenable(helper);
        } else {
            helper.setText(R.id.equipment_net_status, status);
            initStatus(helper);
        }

    }


    private void setNightLight(BaseViewHolder helper, final GizWifiDevice bean) {

        ImageView equipment_item_left_img = helper.getView(R.id.equipment_item_left_img);
        equipment_item_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DeviceController deviceController= new DeviceController(mContext.getApplicationContext(), bean, null);
                deviceController.sendNightLight();

            }
        });
    }

    /** 跳转到房间编辑界面 */
    private void go2AddPropertiesActivity(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.info_layout);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so a later changItem call updates this row.
                pos = position;
                Object o = adapter.getData().get(position);
                GizWifiDevice device = (GizWifiDevice)o;
                AddPropertiesActivity.toThisPage(mContext,-1,"","remote",
                        "",device);
            }
        });
    }

    /** 初始化UI状态 */
    private void initStatus(BaseViewHolder helper) {
        // Restores the enabled colours and icons, because a reused row may still show the disabled
        // look.
        final TextView net_status = (TextView) helper.getView(R.id.equipment_net_status);
        final TextView names = (TextView) helper.getView(R.id.equipment_item_name);
        final TextView equipment_bind = (TextView) helper.getView(R.id.equipment_bind);
        final ImageView equipment_item_left_img = (ImageView) helper.getView(R.id.equipment_item_left_img);
        final ImageView equipment_item_right_img = (ImageView) helper.getView(R.id.equipment_item_right_img);

        net_status.setTextColor(ContextCompat.getColor(mContext,R.color.white_number_font));
        names.setTextColor(ContextCompat.getColor(mContext,R.color.white_number_font));
        equipment_bind.setTextColor(ContextCompat.getColor(mContext,R.color.cccc_color));
        equipment_item_left_img.setImageResource(R.drawable.equipment_logo);
        equipment_item_right_img.setImageResource(R.drawable.righticon_back);


    }
    /** 初始化UI状态 */
    private void initStatusUnenable(BaseViewHolder helper) {
        // Disabled counterpart of initStatus, setting the same five views to the unenable colours
        // and icons.
        final TextView net_status = (TextView) helper.getView(R.id.equipment_net_status);
        final TextView names = (TextView) helper.getView(R.id.equipment_item_name);
        final TextView equipment_bind = (TextView) helper.getView(R.id.equipment_bind);
        final ImageView equipment_item_left_img = (ImageView) helper.getView(R.id.equipment_item_left_img);
        final ImageView equipment_item_right_img = (ImageView) helper.getView(R.id.equipment_item_right_img);

        net_status.setTextColor(ContextCompat.getColor(mContext,R.color.equipment_unenable_name_color));
        names.setTextColor(ContextCompat.getColor(mContext,R.color.equipment_unenable_name_color));
        equipment_bind.setTextColor(ContextCompat.getColor(mContext,R.color.equipment_unenable_color));
        equipment_item_left_img.setImageResource(R.drawable.equipment_logo_unenable);
        equipment_item_right_img.setImageResource(R.drawable.righticon_back_unenable);


    }
    /**
     * Sets text on the views at pos directly instead of changing the data, so a later rebind of
     * that row recomputes the name and subtitle from SPUtils and the device.
     */
    public void changItem(String alias, String remark) {
        TextView name = (TextView) getViewByPosition(pos, R.id.equipment_item_name);
        TextView equipment_bind = (TextView) getViewByPosition(pos, R.id.equipment_bind);
        name.setText(alias);
        equipment_bind.setText(remark);

    }

}
