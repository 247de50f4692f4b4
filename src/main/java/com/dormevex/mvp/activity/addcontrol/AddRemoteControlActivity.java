/*
 * Lets the user step through candidate remote-control code sets for one brand and appliance type,
 * test each one on the IR device, and save the one chosen. initData reads the brand, type and
 * device from the Intent and asks the presenter for matching remotes; setRemoteMatchedData stores
 * that list and enables the up and down cards. Each up or down click selects the next or previous
 * entry by a 1-based position, sends that entry's non-empty source codes through the presenter to
 * the GizWifiDevice, and shows its name and index. Clicking done asks the presenter for the full
 * details of the selected rid; setRemoteControlDetail saves them to a JSON file named after the
 * mac, posts them on the event bus, closes the brand and type screens and finishes. Errors from
 * either lookup come back through setError as a tip dialog.
 */
package com.dormevex.mvp.activity.addcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.google.gson.Gson;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.control.HouseholdTypeImgDic;
import com.dormevex.control.HouseholdTypeTip;
import com.dormevex.mvp.activity.brands.BrandsActivity;
import com.dormevex.mvp.activity.holdtype.HouseholdTypeActivity;
import com.dormevex.mvp.entity.CusRemoteControlMacBean;
import com.dormevex.mvp.fragment.main.remote.MyHomeFragment;
import com.jason.commonres.styledialog.StyleDialogUtils;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.NoFastClickUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.calvirio.sdk.model.KeyCode;
import com.calvirio.sdk.model.MatchRemoteControl;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.model.YKError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AddRemoteControlActivity extends AppBaseActivity<AddRemoteControlPresenter> implements AddRemoteControlContract.View {

    private static final String TAG = AddRemoteControlActivity.class.getSimpleName();
    @BindView(R.id.center_title)
    TextView centertitle;
    @BindView(R.id.brand_name)
    TextView brandsName;
    @BindView(R.id.tips_view)
    TextView tipsView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.remote_name)
    TextView remoteName;
    @BindView(R.id.up)
    CardView upPage;
    @BindView(R.id.down)
    CardView downPage;
    @BindView(R.id.done)
    Button done;
    @BindView(R.id.type_img)
    ImageView typeImg;

    /**
     * Replaced by the list from the presenter; it starts empty, so up or down clicks before data
     * arrive select nothing.
     */
    private List<MatchRemoteControl> remoteControlList = new ArrayList<>();
    /**
     * Reused buffer of codes for the current remote; each up or down click clears it before
     * opMatchRemoteControl refills it, so codes from the previous remote are not sent again.
     */
    private List<String> srcCodeList = new ArrayList<>();
    /**
     * 1-based index of the remote on screen; 0 means none has been shown yet.
     */
    private int position = 0;//当前遥控器位置
    private int deviceTid;
    private int brandBid;
    /**
     * The remote currently on screen; the done button acts only while this is non-null.
     */
    private MatchRemoteControl matchRemoteControl;
    private String mDid;
    private String mac;
    /**
     * Size captured when the list arrived; upPage uses it for wrapping and refreshView uses it for
     * the counter text.
     */
    private int remoteControlListSize;
    private GizWifiDevice gizWifiDevice;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with this activity as the view and injecting it is what sets
        // mPresenter, which initData relies on.
        DaggerAddRemoteControlComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String brandName = intent.getStringExtra("brandName");
        String holdType = intent.getStringExtra("holdType");
        // Missing extras become -1, and these values are passed to the presenter unchanged.
        deviceTid = intent.getIntExtra("deviceTid", -1);
        brandBid = intent.getIntExtra("brandBid", -1);

        mac = intent.getStringExtra("mac");
        gizWifiDevice = intent.getParcelableExtra("GizWifiDevice");
        // The "GizWifiDevice" extra must be present, because getDid is called on it directly.
        mDid = gizWifiDevice.getDid();
        LogUtil.d(TAG, "mac=" + mac + "--brandBid=" + brandBid + "--deviceTid=" + deviceTid + "  mDid=" + mDid);
        // The lookup runs asynchronously; its result arrives later in setRemoteMatchedData or
        // setError.
        mPresenter.getRemoteMatchedData(getApplicationContext(),mac, brandBid, mDid, deviceTid);
        tipsView.setText("请保持设备与" + holdType + "之间无明显遮挡物，点击下面上下按键。");
        centertitle.setText(holdType + "遥控器");
        brandsName.setText(brandName + holdType);
        // Falls back to equipment_logo when deviceTid has no image entry.
        typeImg.setImageResource(HouseholdTypeImgDic.householdTypeImgDic.get(deviceTid, R.drawable.equipment_logo));

        upPage.setBackgroundResource(R.drawable.up_down_corner_btn_shape);
        downPage.setBackgroundResource(R.drawable.up_down_corner_btn_shape);


    }

    @OnClick(R.id.left_btn)
    void viewOnClicked(View view) {
        finish();
    }


    /**
     * A null list is ignored, so the previous list stays in place.
     */
    @Override
    public void setRemoteMatchedData(List<MatchRemoteControl> remoteControlList) {

        if (remoteControlList == null) {
            return;
        }

        LogUtil.d(TAG, "remoteControls=" + remoteControlList);
        this.remoteControlList = remoteControlList;
        remoteControlListSize = this.remoteControlList.size();
        if (!this.remoteControlList.isEmpty() && remoteControlListSize > 0) {
            // The views are checked because unbinding sets them to null.
            if (upPage != null && downPage != null) {
                upPage.setEnabled(true);
                downPage.setEnabled(true);
            }
        }
    }

    /**
     * Replaces the generic tip set in initData with a type-specific one when deviceTid has an
     * entry; it is called on every refresh.
     */
    private void initTipsView() {
        if (HouseholdTypeTip.householdTypeTipDic.containsKey(deviceTid)) {
            tipsView.setText(HouseholdTypeTip.householdTypeTipDic.get(deviceTid));
        }
    }

    /**
     * Moves forward with wrap-around; for example, with 3 remotes and position 3, position becomes
     * 4, 3 > 2 holds, so it wraps to 1 and the first remote is shown. With an empty list, position
     * becomes 1 but index 0 fails the bounds check, so nothing is selected.
     */
    @OnClick(R.id.up)
    void upPage() {
        matchRemoteControl = null;
        srcCodeList.clear();

        position = position + 1;
        if ((position - 1) > (remoteControlListSize - 1)) {
            position = 1;
        }
        // The bounds check uses the live list size, not the cached one.
        if (position - 1 >= 0 && (position - 1) < remoteControlList.size()) {
            matchRemoteControl = remoteControlList.get(position - 1);

            if (matchRemoteControl != null) {//遥控器不为空
                opMatchRemoteControl(matchRemoteControl);
                done.setVisibility(View.VISIBLE);
                refreshView(matchRemoteControl);
            } else {//遥控器为空
                done.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * 发送快速匹配的srcCode到设备
     */
    private void opMatchRemoteControl(MatchRemoteControl matchRemoteControl) {
        Map<String, KeyCode> rcCommand = matchRemoteControl.getRcCommand();
        for (Map.Entry<String, KeyCode> keyCodeEntry : rcCommand.entrySet()) {//遍历
            String srcCode = keyCodeEntry.getValue().getSrcCode();
            if (!TextUtils.isEmpty(srcCode)) {
                srcCodeList.add(srcCode);
                LogUtil.d(TAG, "srcCode=" + srcCode);
            }
        }

        if (!srcCodeList.isEmpty() && gizWifiDevice!=null) {
           mPresenter.getFastMatched(getApplicationContext(),gizWifiDevice, srcCodeList);
        }
    }

    /**
     * Moves backward with wrap-around; for example, with 3 remotes and position 1, position
     * becomes 0 and wraps to 3, the last remote. From the initial 0 it goes to -1 and also wraps
     * to the last remote; with an empty list it becomes 0 and the bounds check fails.
     */
    @OnClick(R.id.down)
    void downPage() {
        matchRemoteControl = null;
        srcCodeList.clear();
        position = position - 1;
        if (position <= 0) {
            position = remoteControlList.size();
        }
        if (position - 1 >= 0 && (position - 1) < remoteControlList.size()) {
            matchRemoteControl = remoteControlList.get(position - 1);
            if (matchRemoteControl != null) {//遥控器不为空
                opMatchRemoteControl(matchRemoteControl);
                done.setVisibility(View.VISIBLE);
                refreshView(matchRemoteControl);
            } else {//遥控器为空
                done.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setRemoteControlDetail(RemoteControl remoteControl) {
        if (remoteControl == null) {
            showMessage("遥控器信息为空，创建遥控器失败");
            return;
        }
        String controlJson = new Gson().toJson(remoteControl);
        // Pairs the details with the mac so that receivers know which device the remote belongs
        // to.
        CusRemoteControlMacBean cusRemoteControlMacBean = new CusRemoteControlMacBean(remoteControl, mac);
        //保存在本地
        JsonUtils.writeJson(AddRemoteControlActivity.this, controlJson,"remote"+mac+".json",true);

        // Receivers registered on the event bus get the new remote; the next line also hands the
        // same bean directly to a MyHomeFragment instance.
        EventBus.getDefault().post(cusRemoteControlMacBean);
        // 向 MyHomeFragment发送消息
        MyHomeFragment.newInstance().onEventMainThread(cusRemoteControlMacBean);

        // Closing the brand and type screens means that finishing here does not fall back into
        // those selection steps.
        AppManager jessAppManager = ArmsUtils.obtainAppComponentFromContext(AddRemoteControlActivity.this).appManager();
        jessAppManager.killActivity(BrandsActivity.class);
        jessAppManager.killActivity(HouseholdTypeActivity.class);
        finish();

    }

    @Override
    public void setError(YKError e) {

        String errorTip;
        if ("10007".equals(e.getCode())) {
            errorTip = "您添加遥控器过于频繁，请稍后再添加";
        } else if (e.getException().contains("UnknownHostException")) {
            errorTip = "出现错误，请检查手机网络设置";
        } else {
            errorTip = "出现错误，code=" + e.getCode();
        }

        StyleDialogUtils.showTipDialog(errorTip, this);

    }

    @OnClick(R.id.done)
    void doneBtnClick() {
        if (matchRemoteControl != null && !TextUtils.isEmpty(mac) ) {
            LogUtil.d("debug_tag","mac="+mac);
            LogUtil.d("debug_tag","matchRemoteControl="+matchRemoteControl);
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            mPresenter.getRemoteControlDetail(getApplicationContext(), mac, mDid, matchRemoteControl.getRid());
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_control;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {
        super.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        super.hiddenProgressDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        super.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 刷新当前匹配的遥控器信息
     */
    private void refreshView(MatchRemoteControl matchRemoteControl) {
        initTipsView();
        number.setText(position + "/" + remoteControlListSize);
        String rmodel = matchRemoteControl.getRmodel();//编号
        String name = matchRemoteControl.getName();
        String remoteName = name;
        if (!TextUtils.isEmpty(rmodel)) {
            remoteName = name + "-" + rmodel;
        }

        this.remoteName.setText(remoteName);
    }

}
