/*
 * Shows remote controls as cards: an add card for items flagged as add tags, and a named card with
 * an icon for each real RemoteControl. A tap opens the control page matching the remote's type id
 * and passes the gateway device and the remote as JSON. A long press on a real card asks for
 * confirmation, then reports the position to OnCusItemChildLongClickListener. The gateway device
 * from setmGizWifiDevice is shared by every launch, becomes YkanSDKManager's device id and is
 * subscribed if it was not.
 */
package com.dormevex.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dormevex.R;
import com.dormevex.control.HouseholdDic;
import com.dormevex.control.HouseholdTypeImgHomeDic;
import com.dormevex.mvp.activity.control.AirConditionerActivity;
import com.dormevex.mvp.activity.control.TVRemoteControlActivity;
import com.dormevex.mvp.activity.control.TopBoxControlActivity;
import com.dormevex.mvp.activity.holdtype.HouseholdTypeActivity;
import com.dormevex.mvp.entity.RemoteControlTest;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.NoFastClickUtils;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.model.RemoteControl;

public class HomeEquipmentAdapter extends BaseQuickAdapter<RemoteControlTest, BaseViewHolder> {
    private static final String TAG = "HomeEquipmentAdapter";
    private OnCusItemChildLongClickListener mOnCusItemChildLongClickListener;
    /**
     * Gateway device passed to each opened control page; while it is null, launches carry only the
     * remote's JSON.
     */
    private GizWifiDevice mGizWifiDevice;

    public void setOnCusItemChildLongClickListener(OnCusItemChildLongClickListener mOnCusItemChildLongClickListener) {
        this.mOnCusItemChildLongClickListener = mOnCusItemChildLongClickListener;
    }
    public HomeEquipmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setmGizWifiDevice(GizWifiDevice mGizWifiDevice) {
        this.mGizWifiDevice = mGizWifiDevice;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemoteControlTest item) {

        View item_view = helper.getView(R.id.item_home_equipment_fragment_layout);
        CardView cardView = (CardView) item_view;
        // Every bind resets the card to the plain background first, since a reused view may still
        // hold the add card's background.
        cardView.setBackgroundResource(R.drawable.shape_background_item);


        ImageView left_img = helper.getView(R.id.home_equipment_fragment_item_left_img);
        if (item.isAddTag()) {//添加按钮
            LogUtil.d(TAG, "item=" + item.toString());
            helper.setText(R.id.home_equipment_fragment_item_name, "添加遥控器");
            helper.setText(R.id.home_equipment_fragment_item_model_name, "使用手机遥控家电");
            cardView.setBackgroundResource(R.drawable.shape_background_item_add);
            left_img.setImageResource(R.drawable.add_device);
        } else {//真实的 设备

            RemoteControl contentBean = item.getRemoteControl();

            // The card's tag is the RemoteControl itself, so code holding the view can get the
            // remote back.
            helper.getView(R.id.item_home_equipment_fragment_layout).setTag(contentBean);
            helper.setText(R.id.home_equipment_fragment_item_name, contentBean.getName());
            // The type label comes from HouseholdDic by tId with a fixed fallback text; the icon
            // comes from HouseholdTypeImgHomeDic by tId, falling back to equipment_logo.
            helper.setText(R.id.home_equipment_fragment_item_model_name,
                    HouseholdDic.householdDicMap.get(contentBean.gettId(), "未知电器") + "遥控");

            left_img.setImageResource(HouseholdTypeImgHomeDic.householdTypeImgDic.get(contentBean.gettId(), R.drawable.equipment_logo));
            // fragment的item添加长按
            helper.addOnLongClickListener(R.id.item_home_equipment_fragment_layout);
            // Set only when a real card is bound, and each bind replaces the adapter's single
            // listener; it reads the item by position at press time.
            this.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // Presses that NoFastClickUtils flags as too fast are ignored, and only items
                    // with a RemoteControl get the dialog. Returning false leaves the press
                    // unconsumed.
                    if(!NoFastClickUtils.isFastClick()){

                        Object o = adapter.getData().get(position);
                        RemoteControlTest test = (RemoteControlTest)o;
                        RemoteControl contentBean = test.getRemoteControl();
                        LogUtil.d("tag_dele","contentBean="+contentBean);

                        if (contentBean != null) {
                            showDialog(adapter,position);

                        }
                    }

                    return false;
                }


            });

        }


        // fragment的item可点击
        helper.addOnClickListener(R.id.item_home_equipment_fragment_layout);
        // Set on every bind, for add and real cards alike; a tap passes the item's RemoteControl,
        // null or not, to go2RemoteControl.
        this.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(!NoFastClickUtils.isFastClick()){
                    Object o = adapter.getData().get(position);
                    RemoteControlTest test = (RemoteControlTest)o;
                    RemoteControl contentBean = test.getRemoteControl();
                    go2RemoteControl(contentBean);
                }


            }
        });
    }
    //删除确认对话框
    private void showDialog(final BaseQuickAdapter adapter, final int position) {
        LogUtil.d("tttt","position="+position);
        // Only the second button, whose text is set below as 确定, calls the listener with the
        // pressed position. mContext is cast to Activity, so the adapter needs an Activity
        // context.
        StyledDialog.buildIosAlert("提示", "您确定要删除吗", new  MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {
                mOnCusItemChildLongClickListener.onItemChildLongClick(position);
            }
            @Override
            public void onThird() {

            }
        }).setBtnColor(R.color.dialog_btn_text_color,R.color.dialog_btn_text_color,R.color.dialog_btn_text_color)
                .setHasShadow(false)
        .setBtnText("取消", "确定")
         .setActivity((Activity) mContext)
        .show();
    }
    public interface OnCusItemChildLongClickListener{
        void onItemChildLongClick(int position);
    }
    private void go2RemoteControl(RemoteControl contentBean) {
        Intent intent = null;
        // A null remote opens HouseholdTypeActivity. tId 7 opens AirConditionerActivity, 2 opens
        // TVRemoteControlActivity, and any other value, including 1 and 10, opens
        // TopBoxControlActivity.
        if(contentBean==null){
            intent = new Intent(mContext,HouseholdTypeActivity.class);
        }else if (7 == contentBean.gettId()) {//空调
            intent = new Intent(mContext, AirConditionerActivity.class);
        } else if (2 == contentBean.gettId()) {//电视
            intent = new Intent(mContext, TVRemoteControlActivity.class);
        } else if (1 == contentBean.gettId() || 10 == contentBean.gettId()) {//电视盒子
            intent = new Intent(mContext, TopBoxControlActivity.class);
        } else {
            intent = new Intent(mContext, TopBoxControlActivity.class);
        }
        if(intent==null){
            return;
        }
        // With a gateway device set, its mac, its did and the device object go along as extras.
        // The SDK is pointed at that did, and the device is subscribed if it was not already.
        if(mGizWifiDevice!=null){
            intent.putExtra("mac",mGizWifiDevice.getMacAddress());
            intent.putExtra("did",mGizWifiDevice.getDid());
            intent.putExtra("GizWifiDevice",mGizWifiDevice);
            LogUtil.d("remote_tag",  "did="+mGizWifiDevice.getDid());
            //设置did
            YkanSDKManager.getInstance().setDeviceId(mGizWifiDevice.getDid());
            //设置设备是否订阅
            if(!mGizWifiDevice.isSubscribed()){//如果为false，则设置为true
                mGizWifiDevice.setSubscribe(true);
            }
        }
        // The remote goes under jsonStr, and Gson writes a null remote as the text null. Any
        // exception from serializing or starting the page is printed and swallowed, so the tap
        // then does nothing.
        try {
            Gson gson = new Gson();
            intent.putExtra("jsonStr", gson.toJson(contentBean));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
