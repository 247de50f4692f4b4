/*
 * Screen shown after an engine, remote, switch or curtain is added or changed, where the user
 * names the item and picks a room. initData reads the extras set by toThisPage and sets the hint
 * and image from the type value in from. It then binds the passed GizWifiDevice, or asks the
 * presenter for the device list, and requests the rooms. The room answer fills a four-column grid
 * of at most seven rooms plus a "+" cell, and a room that is tapped or newly created is stored in
 * homeName and homeId. The done button saves the name and room locally and posts the device, sends
 * a modify request for switches and curtains, or posts a bind message for an engine.
 */
package com.dormevex.mvp.activity.addproties;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.AddEquipmentActivity;
import com.dormevex.mvp.activity.AddHomeActivity;
import com.dormevex.mvp.activity.connect.ConnectActivity;
import com.dormevex.mvp.adapter.HomePropertiesAdapter;
import com.dormevex.mvp.entity.HomePropertiesBean;
import com.dormevex.mvp.entity.ModifyControlResponseBean;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.Util;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.calvirio.sdk.api.YkanSDKManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主机及遥控添加成功页面Activity
 * <p/>
 * 1. 显示房间名列表
 * 2. 创建房间 及 获取新建房间名事件
 * 3. 保存自定义 遥控器 及 主机设备元件名称
 */
public class AddPropertiesActivity extends AppBaseActivity<AddPropertiesPresenter> implements AddPropertiesContract.View, HomePropertiesAdapter.OnGetCheckedValueListener {
    private static final String TAG = "AddPropertiesActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_equipment_name)
    EditText editEquipmentName;
    @BindView(R.id.equipment_properties_img)
    ImageView mEquipmentImg;
    @BindView(R.id.edit_done)
    Button editDone;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.home_name_layout)
    RelativeLayout mHomeLayout;
    private HomePropertiesAdapter adapter;
    /**
     * Holds only the names of rooms received through onEventMainThread; addHome passes it to
     * AddHomeActivity.
     */
    private ArrayList<String> homeNameList = new ArrayList<>();
    /**
     * Rooms after the first seven from the server, which are left out of the grid but passed to
     * AddHomeActivity.
     */
    private ArrayList<HomePropertiesBean.DataBean> elseNameList = new ArrayList<>();
    /**
     * Backing list for the grid. Once rooms load, its last item is the "+" cell, and new rooms are
     * inserted just before it.
     */
    private List<HomePropertiesBean.DataBean> list = new ArrayList<>();
    private String homeName; //房间名称
    /**
     * Stays 0 until a room is picked; modifyControl raises any value below 1 to 1 before sending.
     */
    private int homeId;
    private String equipmentName;  //设备 遥控器 的自定义名称
    private String mac;//mac 地址
    private int mPos;
    private String mControlAddress;
    /**
     * Set by modifyControl from the typed text, or from the hint when the field is empty.
     */
    private String mControlName;

    //设置开关   灯窗帘
    public static final String VALUE_SET_CURTAIN = "setlamp";
    /**
     * These values travel in the typeFrom extra and decide both the look of the screen and what
     * the done button does.
     */
    public static final String VALUE_SET_SWITCH = "setswitch";
    //添加遥控器 主机
    public static final String VALUE_ADD_REMOTE = "addremote";
    public static final String VALUE_ADD_ENGINE = "addengine";
    //修改开关  灯窗帘
    public static final String VALUE_MODIFY_SWITCH = "modifyswitch";
    public static final String VALUE_MODIFY_CURTAIN = "modifylamp";
    //设备 遥控
    public static final String VALUE_HOME_EQUIPMENT_ENGINE = "engine";
    /**
     * When from is this value and no device was passed, initData fetches the device list, just as
     * for VALUE_ADD_REMOTE.
     */
    public static final String VALUE_HOME_EQUIPMENT_REMOTE = "remote";

    //type from
    private String from;
    /**
     * Extra keys shared by toThisPage and initData; both must use the same strings or the values
     * come back as null or -1.
     */
    private static final String TYPE_PROPERTIES_TAG = "typeFrom";
    private static final String MAC_TAG = "mac";
    private static final String POS_TAG = "position";
    private static final String REMOTE_DEVICE_TAG = "GizWifiDevice";
    private static final String CONTROL_ADDRESS_TAG = "controlAddress";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddPropertiesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The device goes in as a Parcelable and is read back in initData with getParcelableExtra.
     */
    public static void toThisPage(Context activity, int pos, String mac, String typeFrom, String controlAddress, GizWifiDevice device) {
        Intent intent = new Intent(activity, AddPropertiesActivity.class);
        intent.putExtra(POS_TAG, pos);
        intent.putExtra(TYPE_PROPERTIES_TAG, typeFrom);
        intent.putExtra(MAC_TAG, mac);
        intent.putExtra(REMOTE_DEVICE_TAG, device);
        intent.putExtra(CONTROL_ADDRESS_TAG, controlAddress);
        activity.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_properties;
    }

    /**
     * Null unless the intent carried a device or setDeviceListData found one by MAC. A non-null
     * value makes the done button take the local-save path.
     */
    private GizWifiDevice gizWifiDevice;

    /**
     * initView runs before any presenter call, so the adapter exists with an empty list before the
     * room answer arrives. The extras are read before the room request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //显示房间名列表
        initView();

        initData();

        mPresenter.getHouses();

    }

    private void initData() {
        mac = getIntent().getStringExtra(MAC_TAG);
        // Becomes -1 when the extra is missing.
        mPos = getIntent().getIntExtra(POS_TAG, -1);
        from = getIntent().getStringExtra(TYPE_PROPERTIES_TAG);
        gizWifiDevice = getIntent().getParcelableExtra(REMOTE_DEVICE_TAG);

        mControlAddress = getIntent().getStringExtra(CONTROL_ADDRESS_TAG);
        //change ui
        if (VALUE_ADD_ENGINE.equals(from)) {
            // Engines hide the room picker, so for them homeName and homeId keep whatever value
            // they had before.
            mHomeLayout.setVisibility(View.GONE);
            editEquipmentName.setHint("主机");
            mEquipmentImg.setImageResource(R.drawable.engine_img);

        } else if (VALUE_SET_SWITCH.equals(from)) {
            //开关
            editEquipmentName.setHint("开关");
            mEquipmentImg.setImageResource(R.drawable.switch_img);
        } else if (VALUE_SET_CURTAIN.equals(from)) {
            //窗帘
            editEquipmentName.setHint("窗帘");
            mEquipmentImg.setImageResource(R.drawable.curtain_img);
        }
        // A remote with no device object has to be found by MAC in the presenter's device list.
        // Any type that has a device binds at once, and other types without a device do nothing
        // here.
        if (gizWifiDevice == null && (VALUE_HOME_EQUIPMENT_REMOTE.equals(from) || VALUE_ADD_REMOTE.equals(from))) {
            mPresenter.getDeviceList(getApplicationContext());
        } else if (gizWifiDevice != null) {
            bindDevice(gizWifiDevice);
        }

    }

    //房间列表
    @Override
    public void setHomesResponse(HomePropertiesBean data) {
        // The grid is filled when the answer is 200, with at most 7 rooms. With 10 rooms, it
        // shows rooms 0 to 6 plus a "+" cell (two rows of 4), and the other 3 go to elseNameList.
        if (data.getCode() == 200 && data.getData() != null) {
            LogUtil.d(TAG, TAG);
            int shown = Math.min(7, data.getData().size());
            list.addAll(data.getData().subList(0, shown));
            // The "+" cell is added after the rooms, and onEventMainThread inserts at size minus
            // one so that new rooms land before it.
            list.add(new HomePropertiesBean.DataBean(false, "+"));
            elseNameList.addAll(data.getData().subList(shown, data.getData().size()));


            // Builds a new adapter from the now filled list, replacing the empty one that initData
            // created.
            initView();
        }

    }


    /**
     * Creates a new four-column layout manager and adapter on every call, adds the current list
     * items, and registers this activity for room taps.
     */
    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HomePropertiesAdapter(R.layout.item_home_properties_name);
        recyclerView.setAdapter(adapter);
        adapter.addData(list);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnGetCheckedValueListener(this);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Util.closeKeyboard(AddPropertiesActivity.this);
                // Returning false leaves the touch unconsumed, so other views still receive it
                // after the keyboard closes.
                return false;
            }
        });
    }

    //返回及完成
    @OnClick({R.id.edit_done, R.id.left_btn})
    void viewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.edit_done:
                // Taken from the app component so that earlier screens of the add flow can be
                // closed by class.
                AppManager appManager = ArmsUtils.obtainAppComponentFromContext(this).appManager();
                if (gizWifiDevice != null) {
                    equipmentName = editEquipmentName.getText().toString();
                    //保存设备自定义名称和房间名

                    String macAddress = gizWifiDevice.getMacAddress();
                    // The keys are the device MAC with "alias" or "remark" appended, so each
                    // device keeps its own room and name entries.
                    SPUtils.setParam(this, macAddress + "alias", homeName);
                    SPUtils.setParam(this, macAddress + "remark", equipmentName);
                    // New engines and remotes also close the connect and add-equipment screens,
                    // which ends the add flow; for other types only this screen closes.
                    if (VALUE_ADD_ENGINE.equals(from) || VALUE_ADD_REMOTE.equals(from)) {
                        appManager.killActivity(ConnectActivity.class);
                        appManager.killActivity(AddEquipmentActivity.class);
                    }
                    appManager.killActivity(AddPropertiesActivity.class);
                    if (gizWifiDevice != null) {
                        // Posted with no tag, so EventBus subscribers that take a GizWifiDevice
                        // receive it.
                        EventBus.getDefault().post(gizWifiDevice);
                    }
                } else if (VALUE_SET_SWITCH.equals(from) || VALUE_SET_CURTAIN.equals(from)) {
                    modifyControl();

                } else {
                    // With no device and no switch or curtain type, only an engine add acts. It
                    // posts what=100 under the "engine_controls_message" tag and closes the add
                    // screens; any other type leaves the screen open.
                    if (VALUE_ADD_ENGINE.equals(from)) {
                        Message message = new Message();
                        message.what = 100;
                        message.obj = "bind success";
                        EventBus.getDefault().post(message, "engine_controls_message");
                        appManager.killActivity(ConnectActivity.class);
                        appManager.killActivity(AddEquipmentActivity.class);
                        appManager.killActivity(AddPropertiesActivity.class);
                    }


                }
                break;
        }

    }

    //modify controls
    private void modifyControl() {
        // The token is read before the early returns, but it is only used in the request at the
        // end.
        String token = AppUtils.getToken(this);
        HashMap<String, Object> modifyControlMap = new HashMap<>();
        LogUtil.d(TAG, "id=" + AppUtils.getEngineId(this) + "\naddress=" + mControlAddress + "\nname=" + mControlName + "\nhomeId=" + homeId);

        // Returns with no message when the engine id or the control address is empty, so the done
        // button then shows no visible effect.
        if (TextUtils.isEmpty(AppUtils.getEngineId(this))) {
            return;
        }
        if (TextUtils.isEmpty(mControlAddress)) {
            return;
        }
        // An empty field sends the hint as the name, for example the curtain hint set in initData.
        if (!TextUtils.isEmpty(editEquipmentName.getText().toString())) {
            mControlName = editEquipmentName.getText().toString();
        } else {
            mControlName = editEquipmentName.getHint().toString();
        }
        // When no room was tapped, homeId is still 0 and is sent as 1.
        if (homeId < 1) {
            homeId = 1;
        }

        LogUtil.d(TAG, "id=" + AppUtils.getEngineId(this) + "\naddress=" + mControlAddress + "\nname=" + mControlName + "\nhomeId=" + homeId);
        mPresenter.modifyControl(token, AppUtils.getEngineId(this), mControlAddress, mControlName, homeId);
    }

    @Override
    public void setModifyResponse(ModifyControlResponseBean obj) {
        // Only code 200 is handled: the message is shown, the response is posted as what=100 under
        // "engine_controls_message", and the screen closes. Other codes show nothing.
        if (obj.getCode() == 200) {
            showMessage(obj.getMsg());
            Message message = new Message();
            message.what = 100;
            message.obj = obj;
            EventBus.getDefault().post(message, "engine_controls_message");
            killMyself();
        }
    }


    @Override
    public void setUnbindResponse(boolean isSuccess) {

    }

    //添加遥控成功
    @Override
    public void setDeviceListData(List<GizWifiDevice> deviceList) {
        Log.d("get", "add add===" + deviceList);
        // Without a MAC no device can be matched, so nothing is bound.
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        //绑定遥控器
        for (GizWifiDevice device : deviceList) {
            // If several devices share the MAC, the last one wins. If none match, gizWifiDevice
            // keeps its earlier value, which may be null, and bindDevice then does nothing.
            if (mac.equals(device.getMacAddress())) {
                gizWifiDevice = device;
            }
        }
        bindDevice(gizWifiDevice);

    }

    /**
     * Sets the device id on the YkanSDKManager singleton and subscribes if the device isn't
     * subscribed yet. The presenter is asked to bind by MAC only when the device is not bound; a
     * null device is ignored.
     */
    private void bindDevice(GizWifiDevice gizWifiDevice) {
        if (gizWifiDevice != null) {
            String did = gizWifiDevice.getDid();
            YkanSDKManager.getInstance().setDeviceId(did);
            if (!gizWifiDevice.isSubscribed()) {
                gizWifiDevice.setSubscribe(true);
            }
            if (!gizWifiDevice.isBind()) {
                mPresenter.bindRemoteDevice(this, gizWifiDevice.getMacAddress());
            }
        }
    }


    //房间名
    @Subscriber
    public void onEventMainThread(HomePropertiesBean.DataBean dataBean) {
        // Clears every checked flag first, so the new room is the only checked one in the grid.
        for (HomePropertiesBean.DataBean bean : list) {
            bean.setChecked(false);

        }
        dataBean.setChecked(true);
        // The index is taken once, before either insert, so the adapter and the list use the same
        // slot. With seven rooms plus "+", the size is 8, the new room goes to index 7, and "+"
        // moves to 8.
        final int position = list.size() - 1;
        adapter.addData(position, dataBean);
        adapter.notifyDataSetChanged();


        list.add(position, dataBean);
        homeNameList.add(dataBean.getHouse_name());
        initValue(dataBean.getHouse_name(), dataBean.getHouse_id());

    }

    //获取房间名
    @Override
    public void getCheckedValue(String value, int homeId) {

        initValue(value, homeId);
    }

    private void initValue(String value, int homeId) {
        this.homeName = value;
        this.homeId = homeId;
    }


    @Override
    public void addHome(boolean isDialog) {
        // Sends the names of rooms created here and the rooms left out of the grid, so
        // AddHomeActivity can see the existing rooms.
        Intent intent = new Intent(this, AddHomeActivity.class);
        intent.putStringArrayListExtra("homeProperties", homeNameList);
        intent.putParcelableArrayListExtra("homePropertiesData", elseNameList);
        startActivity(intent);
    }





    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hiddenProgressDialog();
    }

    @Override
    public void showMessage(@NonNull String msg) {
        showShort(msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
