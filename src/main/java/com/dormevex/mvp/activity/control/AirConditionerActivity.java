/*
 * Drives an infrared air-conditioner remote screen: it makes sure YkanSDKManager is initialised,
 * finds the GizWifiDevice hub for the remote, parses the remote's JSON into a RemoteControl and a
 * V1 or V3 AirEvent, and sends key codes through the hub when buttons are tapped. Start-up runs
 * initData, then either initSdk and the onInitFinish callback or init directly, then setDevice and
 * initData when the intent carried no device, and finally initView and initViewStatus. The
 * AirEvent is the shared state: button handlers step it per category, onRefreshUI draws it, and
 * onPause writes it to a per-remote JSON file that initViewStatus reads back on the next start.
 */
package com.dormevex.mvp.activity.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.control.DeviceControllerUtils;
import com.dormevex.control.OnActivityListener;
import com.dormevex.control.ShortcutImgDic;
import com.dormevex.mvp.activity.ShortCutActivity;
import com.dormevex.mvp.entity.MyAirStatus;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.ShortCutUtils;
import com.jess.arms.di.component.AppComponent;
import com.calvirio.sdk.api.JsonParser;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.ir.InitYkanListener;
import com.calvirio.sdk.model.Air;
import com.calvirio.sdk.model.AirConCatogery;
import com.calvirio.sdk.model.AirEvent;
import com.calvirio.sdk.model.AirStatus;
import com.calvirio.sdk.model.AirV1Command;
import com.calvirio.sdk.model.AirV3Command;
import com.calvirio.sdk.model.KeyCode;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.utils.Utility;
import com.calvirio.sdk.wifi.DeviceManager;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AirConditionerActivity extends AppBaseActivity implements OnActivityListener, InitYkanListener {

    private static final String TAG = AirConditionerActivity.class.getSimpleName();
    /**
     * Remote version with speed and both swing controls; any other version gets AirV1Command and
     * only mode, temperature and power.
     */
    private static final int V3 = 3;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.mode)
    TextView mode;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.top_bottom)
    TextView top_bottom;
    @BindView(R.id.left_right)
    TextView left_right;
    @BindView(R.id.temp_up)
    TextView temp_up;
    @BindView(R.id.temp_down)
    TextView temp_down;
    @BindView(R.id.temp_text)
    TextView temp_text;
    @BindView(R.id.power_on)
    TextView power_on;
    @BindView(R.id.temp_value)
    TextView temp_value;
    @BindView(R.id.mode_img)
    ImageView mode_img;
    @BindView(R.id.speed_img)
    ImageView speed_img;
    @BindView(R.id.top_img)
    ImageView top_img;
    @BindView(R.id.left_img)
    ImageView left_img;
    @BindView(R.id.speed_text)
    TextView speedText;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.center_title)
    TextView titleBarTitle;
    /**
     * Copied from the parsed remote in initView and compared with V3 throughout to decide whether
     * speed and swing are read, written and shown.
     */
    private int version;
    /**
     * Mode index last drawn by initModeView (0 to 4); btnOnClick refuses the speed key while it is
     * 3.
     */
    private int modeValue;
    /**
     * Hubs handed to setDevice; initData searches them for the one whose mac address equals mac.
     */
    private List<GizWifiDevice> canUseGizWifiDevice;
    private String mac;
    /**
     * Remote definition as a JSON string, from the jsonStr extra or the remoStr fallback; parsed
     * in initView and passed on unchanged to the desktop shortcut.
     */
    private String json;
    private Intent intent;
    private int openTime;
    /**
     * Nothing is posted here in this class; it is only cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the remote's current status and key cycling; it stays null unless the remote has type
     * id 7 and a non-empty command map, and then initView stops before the title and buttons are
     * set up.
     */
    private AirEvent airEvent = null;
    private GizWifiDevice mDevice;
    private RemoteControl remoteControl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_air_conditioner;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The flag is written by onInitFinish, so later launches go straight to init; a failed
        // init stores false, so the next launch tries the SDK again.
        boolean isInit = (boolean) SPUtils.getParam(this, "yaokansdk", false);
        if (!isInit) {
            initSdk();
        } else {
            init();
        }
    }

    private void initSdk() {
        // This activity is passed as the InitYkanListener, so start-up continues from onInitFinish
        // rather than here.
        YkanSDKManager.init(this, this);
        YkanSDKManager.getInstance().setLogger(true);
    }

    @Override
    public void onInitStart() {
    }

    @Override
    public void onInitFinish(int code, String msg) {
        boolean isInit = true;
        // Result code 1 is taken as success; any other code leaves the screen unbuilt and shows a
        // message.
        if (code == 1) {
            init();
        } else {
            showShort("初始化失败，请退出重试");
            isInit = false;
        }
        SPUtils.setParam(this, "yaokansdk", isInit);
        // The anonymous login runs whatever the result code was.
        DeviceManager uManager = DeviceManager.instanceDeviceManager(this);
        uManager.userLoginAnonymous();
    }

    private void init() {
        intent = getIntent();
        mDevice = intent.getParcelableExtra("GizWifiDevice");
        json = intent.getStringExtra("jsonStr");
        mac = intent.getStringExtra("mac");
        // Without a device, the hub is looked up by mac among the user's hubs.
        if (mDevice == null) {
            setDevice(DeviceManager.instanceDeviceManager(this).getCanUseGizWifiDevice());
            return;
        } else {
            initView();
        }

    }

    /**
     * Second stage of the no-device path: missing mac and json are filled from the macStr and
     * remoStr extras before a hub is picked. The checks run in order, so with no hubs the JSON is
     * never examined; if several hubs share the mac, the last one in the list wins.
     */
    private void initData() {
        if (mac == null) {
            mac = (String) intent.getExtras().get("macStr");
        }
        if (json == null) {
            json = (String) intent.getExtras().get("remoStr");
        }
        if (canUseGizWifiDevice == null || canUseGizWifiDevice.size() == 0) {
            showShort("无可用设备");
            return;
        }
        if (json == null) {
            showShort("当前遥控器不存在了");
            return;
        }
        for (GizWifiDevice g : canUseGizWifiDevice) {
            if (g.getMacAddress().equals(mac)) {
                mDevice = g;
            }
        }
        if (mDevice == null) {
            showShort("无可用设备");
            return;
        }
        initView();
    }

    private void initView() {
        scrollView.setVisibility(View.VISIBLE);
        JsonParser parser = new JsonParser();
        // An empty parse result leaves airEvent null, and the method returns below without setting
        // the title or enabling any button.
        remoteControl = (RemoteControl) parser.parseObjecta(json,
                RemoteControl.class);
        if (!Utility.isEmpty(remoteControl)) {
            HashMap<String, KeyCode> map = remoteControl.getRcCommand();
            // Must be set before getAirEvent, which picks the V3 or V1 command class from it.
            version = remoteControl.getVersion();
            // Only type id 7 builds an AirEvent; for any other type the screen stays disabled.
            if (7 == remoteControl.gettId()) {
                airEvent = getAirEvent(map);
            }
        }

        if (Utility.isEmpty(airEvent)) {
            return;
        }

        if (remoteControl != null && !TextUtils.isEmpty(remoteControl.getName())) {
            String name = remoteControl.getName();
            name += "遥控器";
            titleBarTitle.setText(name);
        }

        initViewStatus();
    }

    @OnClick({R.id.left_btn,R.id.right_btn})
    void viewOnClicked(View view) {
        switch ( view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                Intent intent = new Intent(this, ShortCutActivity.class);
                // The listener is a static hook set before the start, so it is in place while
                // ShortCutActivity runs; addShortCut below is this activity's implementation of
                // it.
                ShortCutActivity.setOnActivityListener(this);
                startActivity(intent);
                break;
        }
    }

    /**
     *  添加空调快捷方式到桌面
     * */
    @Override
    public void addShortCut(boolean flag) {
        // Without a remote on screen (no hub or no remote was found) there is nothing to add.
        if (remoteControl == null) {
            return;
        }
        // Icon resource is looked up by the remote's type id. The label is the hub name from
        // getName followed by the remote name, and mac and json are handed to ShortCutUtils with
        // it.
        Intent.ShortcutIconResource shortcutIconResource = Intent.ShortcutIconResource.fromContext(this, ShortcutImgDic.shortcutImgDicMap.get(remoteControl.gettId()));
        String s1 = getName(mDevice) + remoteControl.getName();
        ShortCutUtils.addShortcut(this, AirConditionerActivity.class, s1, mac, json,shortcutIconResource);
    }

    /**
     * Returns the alias stored in SPUtils under the hub's mac plus "alias", or a fixed default
     * label when none is stored; the product name is used only when the stored alias is an empty
     * string.
     */
    private String getName(GizWifiDevice mDevice) {
        String s = mDevice.getProductName();
        String name = (String) SPUtils.getParam(this, mDevice.getMacAddress() + "alias", "客厅");
        s = TextUtils.isEmpty(name) ? s : name;
        return s;
    }

    private void initViewStatus() {
        // Speed and swing buttons are enabled only for V3; the rest are enabled for every version.
        if (version == V3) {
            speed.setEnabled(true);
            top_bottom.setEnabled(true);
            left_right.setEnabled(true);
        }
        mode.setEnabled(true);
        power_on.setEnabled(true);
        temp_down.setEnabled(true);
        temp_up.setEnabled(true);
        temp_text.setEnabled(true);
        // The name includes the hub name from getName and must match the one built in saveStatus;
        // changing the hub alias points both at a different file, so the old state is not found.
        String fileName = "airstatus" + remoteControl.getRid() + getName(mDevice) + ".json";
        List<String> jsonList = JsonUtils.readJson(this, fileName);
        List<MyAirStatus> airStatusList = new ArrayList<>();
        Gson gson = new Gson();
        for (String s : jsonList) {
            JsonReader reader = new JsonReader(new StringReader(s));
            // Lenient mode lets Gson read entries that are not strictly valid JSON, such as
            // unquoted names.
            reader.setLenient(true);
            MyAirStatus airStatus = gson.fromJson(reader, MyAirStatus.class);
            airStatusList.add(airStatus);
        }
        // Each entry replaces the current status in turn, so the last one read wins; when the file
        // yields nothing, the defaults from setStatus(null) apply.
        if (!airStatusList.isEmpty()) {
            for (MyAirStatus airStatus : airStatusList) {
                setStatus(airStatus);
            }
        } else {
            setStatus(null);
        }

        onRefreshUI(airEvent.getCurrStatus());
    }

    /**
     * Builds a new Air from the remote and installs it as the AirEvent's current status, filled
     * from saved indexes or from defaults.
     */
    private void setStatus(MyAirStatus airStatus) {
        Air air = new Air(this, remoteControl);
        if (airStatus != null) {
            if (version == V3) {
                air.setSpeed(airStatus.getSpeedIndex());
                air.setWindu(airStatus.getWindUpIndex());
                air.setWindl(airStatus.getWindLeftIndex());
            }
            air.setCurrMode(airStatus.getModeIndex());
            air.setTemp(airStatus.getTempIndex());
            air.setAirSwitch(airStatus.getPowerIndex());
        } else {
            if (version == V3) {
                air.setSpeed(0);
                air.setWindu(0);
                air.setWindl(0);
            }
            // Calendar field 2 is MONTH, which counts from 0, so adding 1 gives 1 to 12; in
            // January get(2) is 0 and month is 1.
            int month = Calendar.getInstance().get(2) + 1;
            LogUtil.d(TAG, "MONTH=" + month);
            // November to March default to mode index 1 (drawn with yk_ctrl_make_hot), every other
            // month to index 0 (yk_ctrl_make_cold); a January start therefore gets mode 1.
            if (month == 11 || month == 12 || month == 1 || month == 2 || month == 3) {
                air.setCurrMode(1);
            } else {
                air.setCurrMode(0);
            }
            // Temperature index 9 is shown by initTempView as 16 + 9 = 25.
            air.setTemp(9);
            air.setAirSwitch(0);
        }
        airEvent.setCurrStatus(air);
    }

    /**
     * Refuses when no hub is known or the hub is offline, and while the unit is off lets only the
     * power key through. Each key steps the matching AirEvent category; a null key code, as when
     * speed or temperature is refused, sends nothing.
     */
    public void btnOnClick(View view) {
        int id = view.getId();
        if (mDevice == null) {
            return;
        }
        if (!DeviceControllerUtils.instanceDeviceControllerManager(getApplicationContext()).checkStatus(AirConditionerActivity.this,
                mDevice)) {
            showShort("抱歉，当前遥控中心不在线");
            return;
        }
        if (airEvent.isOff()) {
            if (id != R.id.power_on) {
                showShort("请先打开空调");
                return;
            }
        }
        KeyCode keyCode = null;
        switch (id) {
            case R.id.power_on:
                keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
                break;
            case R.id.top_bottom:
                keyCode = airEvent.getNextValueByCatogery(AirConCatogery.WindUp);
                break;
            case R.id.left_right:
                keyCode = airEvent.getNextValueByCatogery(AirConCatogery.WindLeft);
                break;
            case R.id.speed:
                // Speed is refused while the last drawn mode index is 3; modeValue comes from the
                // last onRefreshUI.
                if (modeValue == 3) {
                    showShort("当前模式下不能控制风量");
                } else {
                    keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Speed);
                }
                break;
            case R.id.temp_up:
                // Whether the current mode takes temperature is asked of the AirEvent itself,
                // unlike the speed check above.
                if (getModeHasTemp()) {
                    keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Temp);
                } else {
                    showShort("当前模式下不能控制温度");
                }
                break;
            case R.id.temp_down:
                if (getModeHasTemp()) {
                    // Down takes getForwardValueByCatogery on the same Temp category that temp_up
                    // steps with getNextValueByCatogery.
                    keyCode = airEvent.getForwardValueByCatogery(AirConCatogery.Temp);
                } else {
                    showShort("当前模式下不能控制温度");
                }
                break;
            case R.id.mode:
                keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Mode);
                break;
        }
        if (!Utility.isEmpty(keyCode)) {
            String cmd = keyCode.getSrcCode();
            // The key's source code string is what goes to the hub; the screen is then redrawn
            // from the AirEvent's current status.
            DeviceControllerUtils.instanceDeviceControllerManager().sendAirConditionCMD(getApplicationContext(), cmd, mDevice);
            onRefreshUI(airEvent.getCurrStatus());
        }
    }

    /**
     * Speed and swing indexes are read only for V3; mode, temperature and power are drawn for
     * every version.
     */
    private void onRefreshUI(AirStatus status) {
        if (Utility.isEmpty(status)) {
            return;
        }
        if (version == V3) {
            initSpeedView(status.getSpeed().getIndex());
            initWindLeftView(status.getWindLeft().getIndex());
            initWindUpView(status.getWindUp().getIndex());
        }
        initModeView(status.getMode().getIndex());
        initTempView(status.getTemp().getIndex());
        initPowerView(status.getPower().getIndex());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Status is saved on every pause, so leaving or backgrounding the screen keeps the last
        // state; nothing is saved when no AirEvent was built.
        if (Utility.isEmpty(airEvent)) {
            return;
        }
        AirStatus status = airEvent.getCurrStatus();
        if (Utility.isEmpty(status)) {
            return;
        }
        saveStatus(status);
    }

    /**
     * Only indexes are stored; for V1 the speed and swing fields are not set. The file name is
     * built the same way as in initViewStatus.
     */
    private void saveStatus(AirStatus status) {
        MyAirStatus airStatus = new MyAirStatus();
        if (version == V3) {
            airStatus.setSpeedIndex(status.getSpeed().getIndex());
            airStatus.setWindUpIndex(status.getWindUp().getIndex());
            airStatus.setWindLeftIndex(status.getWindLeft().getIndex());
        }
        airStatus.setModeIndex(status.getMode().getIndex());
        airStatus.setTempIndex(status.getTemp().getIndex());
        airStatus.setPowerIndex(status.getPower().getIndex());
        Gson gson = new Gson();
        String s = gson.toJson(airStatus);
        String fileName = "airstatus" + remoteControl.getRid() + getName(mDevice) + ".json";
        JsonUtils.writeJson(this, s, fileName, false);
    }

    private void initWindUpView(int index) {
        switch (index) {
            case 0:
                top_img.setImageResource(R.drawable.yk_ctrl_speed_u0);
                break;
            case 1:
                top_img.setImageResource(R.drawable.yk_ctrl_speed_u1);
                break;
        }
    }

    private void initWindLeftView(int index) {
        switch (index) {
            case 0:
                left_img.setImageResource(R.drawable.yk_ctrl_speed_l0);
                break;
            case 1:
                left_img.setImageResource(R.drawable.yk_ctrl_speed_l1);
                break;
        }
    }

    /**
     * Index 0 shows "A" and 1 to 3 show the digit; any other index leaves the previous text.
     */
    private void initSpeedView(int index) {
        switch (index) {
            case 0:
                speedText.setText("A");
                break;
            case 1:
                speedText.setText(index + "");
                break;
            case 2:
                speedText.setText(index + "");
                break;
            case 3:
                speedText.setText(index + "");
                break;
        }
    }

    /**
     * Besides the image, records the index in modeValue for the speed check in btnOnClick; indexes
     * outside 0 to 4 change neither.
     */
    private void initModeView(int index) {
        switch (index) {
            case 0:
                mode_img.setImageResource(R.drawable.yk_ctrl_make_cold);
                modeValue = 0;
                break;
            case 1:
                mode_img.setImageResource(R.drawable.yk_ctrl_make_hot);
                modeValue = 1;
                break;
            case 2:
                mode_img.setImageResource(R.drawable.yk_ctrl_make_auto);
                modeValue = 2;
                break;
            case 3:
                mode_img.setImageResource(R.drawable.yk_ctrl_make_humi);
                modeValue = 3;
                break;
            case 4:
                mode_img.setImageResource(R.drawable.yk_ctrl_make_fan);
                modeValue = 4;
                break;
        }
    }

    private void initPowerView(int index) {
        switch (index) {
            case 0:
                power_on.setBackgroundResource(R.drawable.yk_ctrl_power_off);
                break;
            case 1:
                power_on.setBackgroundResource(R.drawable.yk_ctrl_power_on);
                break;
        }
    }

    /**
     * Shows 16 plus the index, so index 9 gives 25, or "--" while the unit is off.
     */
    private void initTempView(int index) {
        if (airEvent.isOff()) {
            temp_value.setText("--");
        } else {
            temp_value.setText((16 + index) + "");
        }
    }

    private boolean getAirStatus() {
        return airEvent.isOff();
    }

    private boolean getModeHasTemp() {
        return airEvent.modeHasTemp();
    }

    /**
     * Returns null for an empty command map; otherwise V3 remotes get AirV3Command and all others
     * AirV1Command, both built over the same key map.
     */
    private AirEvent getAirEvent(HashMap<String, KeyCode> map) {
        if (Utility.isEmpty(map)) {
            return null;
        }
        AirEvent airEvent = null;
        if (version == V3) {
            airEvent = new AirV3Command(map);
        } else {
            airEvent = new AirV1Command(map);
        }
        return airEvent;
    }

    /**
     * Receives the hub list, hides the progress dialog and continues start-up in initData.
     */
    public void setDevice(List<GizWifiDevice> ydevices) {
        hiddenProgressDialog();
        canUseGizWifiDevice = ydevices;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops anything still queued on the handler and stops vibration.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        DeviceControllerUtils.instanceDeviceControllerManager(this).cancelVibrator();
    }
}
