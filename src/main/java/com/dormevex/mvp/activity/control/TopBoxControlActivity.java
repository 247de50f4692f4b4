/*
 * Shows an infrared set-top-box remote built from a JSON remote description, and sends each
 * pressed key's code through a Wi-Fi device. initData checks a saved flag: if the IR SDK was never
 * set up, initSdk starts it and onInitFinish calls init; otherwise init runs at once. init reads
 * the device, JSON and MAC from the launching intent; with no device it gets usable devices from
 * DeviceManager and passes them to setDevice, whose initData picks one by MAC. initView parses the
 * remote, sorts every command key into one of six maps by name, then enables the matching buttons
 * or grids, whose click handlers send the key's source code via DeviceControllerUtils to mDevice.
 * Shortcuts are made through ShortCutActivity, which calls back addShortCut.
 */
package com.dormevex.mvp.activity.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.control.DeviceControllerUtils;
import com.dormevex.control.OnActivityListener;
import com.dormevex.control.ShortcutImgDic;
import com.dormevex.mvp.activity.ShortCutActivity;
import com.dormevex.mvp.adapter.ExpandAdapter;
import com.dormevex.mvp.adapter.NumberExpandAdapter;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.ShortCutUtils;
import com.jason.commonres.view.CusGridView;
import com.jess.arms.di.component.AppComponent;
import com.calvirio.sdk.api.JsonParser;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.ir.InitYkanListener;
import com.calvirio.sdk.model.KeyCode;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.utils.Utility;
import com.calvirio.sdk.wifi.DeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机顶盒控制界面
 */
public class TopBoxControlActivity extends AppBaseActivity implements OnActivityListener, InitYkanListener {

    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.center_ok)
    TextView center_ok;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.bottom)
    TextView bottom;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.home_key)
    TextView home_key;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.vol_up)
    TextView volUp;
    @BindView(R.id.vol_down)
    TextView volDown;
    @BindView(R.id.vol_text)
    TextView volText;
    @BindView(R.id.ch_up)
    TextView chUp;
    @BindView(R.id.ch_down)
    TextView chDown;
    @BindView(R.id.ch_text)
    TextView chText;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.speed_in)
    TextView speedIn;
    @BindView(R.id.speed_back)
    TextView speedBack;
    @BindView(R.id.stop)
    TextView stop;
    @BindView(R.id.play)
    TextView play;
    @BindView(R.id.mute)
    TextView mute;
    @BindView(R.id.direct_layout)
    RelativeLayout directLayout;
    @BindView(R.id.vol_ch_layout)
    LinearLayout volChLayout;
    @BindView(R.id.power)
    TextView power;
    @BindView(R.id.input_source)
    TextView inputSource;
    @BindView(R.id.homepage)
    TextView homepage;
    @BindView(R.id.power_layout)
    LinearLayout powerLayout;
    @BindView(R.id.in_back_layout)
    LinearLayout inBackLayout;
    @BindView(R.id.power_key)
    TextView power_key;
    @BindView(R.id.input_key)
    TextView input_key;
    @BindView(R.id.layout_power)
    RelativeLayout layout_power;
    @BindView(R.id.input_source_layout)
    RelativeLayout input_source_layout;
    @BindView(R.id.homepage_layout)
    RelativeLayout homepage_layout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    private static final String TAG = "TopBoxControlActivity";
    private GizWifiDevice mDevice;
    private CusGridView mGridView1;
    private CusGridView mGridView;
    /**
     * Keys that fit no fixed group, in the same order the full-key grid shows them, so a grid
     * position indexes this list directly.
     */
    private List<String> mKeyList;
    /**
     * Fixed twelve labels of the number grid; a position in that grid is an index into this list,
     * whether or not the remote has that key.
     */
    private List<String> mNumberList;
    /**
     * Number keys the remote actually has; used only to decide whether the number grid is shown.
     */
    private List<String> mNumberList2=new ArrayList<>();
    /**
     * Codes for number keys plus "info" and "-/--", looked up by the number grid's labels.
     */
    private Map<String,KeyCode> numberMap=new HashMap<>();
    /**
     * Codes for the keys in mKeyList, looked up by the full-key grid.
     */
    private Map<String,KeyCode> numberMapElse=new HashMap<>();
    private Map<String,KeyCode> directionMap=new HashMap<>();
    private Map<String,KeyCode> volChMap=new HashMap<>();
    private Map<String,KeyCode> powerMap=new HashMap<>();
    private Map<String,KeyCode> inBackMap=new HashMap<>();
    /**
     * Stays null until initView parses the JSON, so addShortCut can tell whether a remote is on
     * screen.
     */
    private RemoteControl remoteControl;
    private String mac;
    private Intent intent;
    private String json;
    @BindView(R.id.center_title)
    TextView titleBarTitle;
    /**
     * No callbacks are posted to it here; onDestroy still clears it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set only by setDevice; initData stops when it is null or empty.
     */
    private List<GizWifiDevice> canUseGizWifiDevice;

    /**
     * Command map of the parsed remote, key name to code; null when parsing gave no remote.
     */
    private HashMap<String,KeyCode> rcCommand;

    @Override
    protected void onResume() {
        super.onResume();
        // Scrolls back to the top on every resume, not only the first show.
        scrollview.smoothScrollTo(0,0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_top_box_control;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The flag is saved by onInitFinish, and true only after a successful init, so it is false
        // on first use and after a failed init, and the SDK is started again.
        boolean hasInit = (boolean) SPUtils.getParam(this,"yaokansdk",false);
        if(!hasInit){
            initSdk();
        }else{
            init();
        }
    }

    private void initSdk() {
        // The activity is the init listener, so the setup continues in onInitFinish.
        YkanSDKManager.init(this, this);
        YkanSDKManager.getInstance().setLogger(true);
    }


    @Override
    public void onInitStart() {

    }

    @Override
    public void onInitFinish(int i, String s) {
        boolean isOk = false;
        // Only result code 1 counts as success here; any other code shows an error and the remote
        // is never built.
        if (i == 1) {
            isOk = true;
            init();
        } else {
            isOk = false;
            showShort("初始化失败，请退出重试");
        }

        // The flag is written on failure too, as false, so the next launch retries the SDK init;
        // the anonymous login runs after every init result.
        SPUtils.setParam(TopBoxControlActivity.this,"yaokansdk",isOk);
        DeviceManager.instanceDeviceManager(TopBoxControlActivity.this)
                .userLoginAnonymous();
    }

    private void init(){

        intent = this.getIntent();
        mDevice = intent.getParcelableExtra("GizWifiDevice");
        json = intent.getStringExtra("jsonStr");
        mac=intent.getStringExtra("mac");

        // Without a parcelable device in the intent, the list of usable devices is fetched and
        // handed straight to setDevice, which hides this progress dialog.
        if (mDevice == null) {
            showProgressDialog();
            setDevice(DeviceManager.instanceDeviceManager(this).getCanUseGizWifiDevice());
        } else {
            initView();
        }

    }
    private void initData() {
        // When the intent lacks "mac" or "jsonStr", the extras "macStr" and "remoStr" are tried
        // instead.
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

        // The device list is checked before the JSON, so with both missing only the no-device
        // message is shown.
        if (json == null) {
            showShort("当前遥控器不存在了");
            return;
        }

        // Devices are matched by MAC address, and the last match wins. With no match, a message
        // is shown and the view is not built.
        for (GizWifiDevice device : canUseGizWifiDevice) {
            if (device.getMacAddress().equals(mac)) {
                mDevice = device;
            }
        }
        if (mDevice == null) {
            showShort("无可用设备");
            return;
        }

        initView();
    }

    private String getName(GizWifiDevice device) {
        String productName = device.getProductName();

        // The alias is stored under the MAC plus "alias"; with none saved the default "客厅" is
        // returned, and the product name is used only when an empty alias was saved.
        String local = (String) SPUtils.getParam(this, device.getMacAddress() + "alias", "客厅"); //使用APP自定义定位提示
        //如果本地名称不存在则默认本地名称为客厅
        if (TextUtils.isEmpty(local)) {
            return productName;
        } else {
            return local;
        }
    }

    @Override
    public void addShortCut(boolean isOk) {
        // Without a remote on screen (no hub or no remote was found) there is nothing to add.
        if (remoteControl == null) {
            return;
        }
        // The shortcut icon is chosen by the remote's type id from the ShortcutImgDic map.
        Integer res = ShortcutImgDic.shortcutImgDicMap.get(remoteControl.gettId());
        int shortcutImgResId = 0;
        shortcutImgResId = res.intValue();

        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(this,
                shortcutImgResId);

        String local = getName(this.mDevice);
        String name = remoteControl.getName();

        // The shortcut label joins location and remote name, for example "客厅" followed by the
        // remote's name; the MAC and JSON are handed to ShortCutUtils with it.
        ShortCutUtils.addShortcut(this, TopBoxControlActivity.class, local + name, this.mac, json, icon);
    }

    @OnClick({R.id.left_btn,R.id.right_btn})
    void viewOnClicked(View view){
        switch (view.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                //添加快捷方式
                Intent intent = new Intent(this, ShortCutActivity.class);
                // Registers this activity so ShortCutActivity can call addShortCut on it.
                ShortCutActivity.setOnActivityListener(this);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        // The scroll view is shown before parsing, so it stays visible even when the remote turns
        // out to be missing.
        scrollview.setVisibility(View.VISIBLE);
        remoteControl = (RemoteControl) new JsonParser().parseObjecta(json, RemoteControl.class);
        if (null != remoteControl && !TextUtils.isEmpty(remoteControl.getName())) {
            // For example a remote named "X" gets the title "X遥控器".
            String title = remoteControl.getName() + "遥控器";
            titleBarTitle.setText(title);
        }
        mGridView = (CusGridView) findViewById(R.id.gridView);
        mGridView1 = (CusGridView) findViewById(R.id.gridView1);
        // rcCommand is assigned only when the parsed remote is non-empty. Without it, a message
        // is shown and no key is laid out.
        if (!Utility.isEmpty(remoteControl)) {
            rcCommand = remoteControl.getRcCommand();
        }
        if (rcCommand == null) {
            showShort("当前遥控器不存在了");
            return;
        }
        mKeyList = new ArrayList<String>();
        mNumberList = new ArrayList<String>();
        // Builds labels "1" to "9", then "-/--", "0", "info" for m equal to 10, giving twelve
        // cells: positions 0 to 8 are the digits 1 to 9, 9 is "-/--", 10 is "0", 11 is "info".
        for (int m = 1; m <= 10; m++) {
            if (m == 10) {
                mNumberList.add("-/--");
                mNumberList.add("0");
                mNumberList.add("info");
            } else {
                mNumberList.add("" + m);
            }
        }
        // The first matching branch decides a key's group; any key that fits no group and ends in
        // "_r" is dropped. Numeric keys such as "10" go into numberMap but have no cell in the
        // fixed number grid.
        for (String kid : rcCommand.keySet()) {
            if(isNumber(kid)||kid.equals("info")||kid.equals("-/--")){
                numberMap.put(kid,rcCommand.get(kid));
                mNumberList2.add(kid);
            }else if(kid.equals("power")||kid.equals("signal")||kid.equals("boot")){
                powerMap.put(kid,rcCommand.get(kid));
            }else if(kid.equals("vol+")||kid.equals("vol-")||kid.equals("ch+")||kid.equals("ch-")||kid.equals("exit")||kid.equals("mute")){
                volChMap.put(kid,rcCommand.get(kid));
            }else if(kid.equals("up")||kid.equals("down")||kid.equals("left")||kid.equals("right")||kid.equals("ok")||
                    kid.equals("menu")||kid.equals("back")){
                directionMap.put(kid,rcCommand.get(kid));
            }else if(kid.equals("ff")||kid.equals("rew")||kid.equals("play")||kid.equals("stop")){
                inBackMap.put(kid,rcCommand.get(kid));
            }else if(!kid.endsWith("_r")){
                mKeyList.add(kid);
                numberMapElse.put(kid,rcCommand.get(kid));
            }
        }

        // The number grid appears only if the remote has at least one number-type key.
        if(!mNumberList2.isEmpty()){
            mGridView1.setVisibility(View.VISIBLE);
            initNumberGridView();
        }

        // Each of these hides its whole layout when its map is empty, and otherwise enables only
        // the keys the remote has.
        initPoweView();
        initVolChView();
        initDirectionView();
        initInBackView();

        //全键
        if (!mKeyList.isEmpty()) {
            mGridView.setVisibility(View.VISIBLE);
            initElseGridView();
        }
    }

    public static boolean isChinese(char c) {
        // Checks the CJK Unified Ideographs range 0x4E00 to 0x9FA5.
        return c >= 0x4E00 &&  c <= 0x9FA5;// 根据字节码判断
    }


    /**
     * True as soon as one character falls in that range; null or empty input gives false.
     */
    public static boolean isChinese(String str) {
        if (str == null) return false;
        for (char c : str.toCharArray()) {
            if (isChinese(c)) return true;// 有一个中文字符就返回
        }
        return false;
    }

    private void initInBackView() {
        if(inBackMap.isEmpty()){
            inBackLayout.setVisibility(View.GONE);
            return;
        }

        // Buttons whose key is absent keep their layout state and get no click listener.
        if(inBackMap.containsKey("ff")){
            setStatus("ff",speedIn,inBackMap);
        }

        if(inBackMap.containsKey("rew")){
            setStatus("rew",speedBack,inBackMap);
        }

        if(inBackMap.containsKey("stop")){
            setStatus("stop",stop,inBackMap);
        }

        if(inBackMap.containsKey("play")){
            setStatus("play",play,inBackMap);
        }
    }

    private void initPoweView() {
        if(powerMap.isEmpty()){
            powerLayout.setVisibility(View.GONE);
            return;
        }

        // These three use setStatus2, so the click lands on the surrounding layout rather than the
        // text alone.
        if(powerMap.containsKey("power")){
            setStatus2("power",power,power_key,powerMap,layout_power);
        }

        if(powerMap.containsKey("signal")){
            setStatus2("signal",inputSource,input_key,powerMap,input_source_layout);
        }

        if(powerMap.containsKey("boot")){
            setStatus2("boot",homepage,home_key,powerMap,homepage_layout);
        }
    }

    private void initVolChView() {
        if(volChMap.isEmpty()){
            volChLayout.setVisibility(View.GONE);
            return;
        }

        if(volChMap.containsKey("vol+")){
            setStatus("vol+",volUp,volChMap);
        }

        if(volChMap.containsKey("vol-")){
            setStatus("vol-",volDown,volChMap);
        }

        if(volChMap.containsKey("ch+")){
            setStatus("ch+",chUp,volChMap);
        }

        if(volChMap.containsKey("ch-")){
            setStatus("ch-",chDown,volChMap);
        }

        if(volChMap.containsKey("exit")){
            setStatus("exit",quit,volChMap);
        }

        if(volChMap.containsKey("mute")){
            setStatus("mute",mute,volChMap);
        }

        // A shared label such as the volume text is lit when either key of its pair exists.
        if(volChMap.containsKey("vol+")||volChMap.containsKey("vol-")){
            volText.setTextColor(ContextCompat.getColor(this,R.color.white_number_font));
        }

        if(volChMap.containsKey("ch+")||volChMap.containsKey("ch-")){
            chText.setTextColor(ContextCompat.getColor(this,R.color.white_number_font));
        }
    }

    /**
     * Enables both text views and lights the key label, but attaches the click to the enclosing
     * layout.
     */
    private void setStatus2(final String key, TextView textView, TextView key_text, final Map<String, KeyCode> map, RelativeLayout layout) {
        textView.setEnabled(true);
        key_text.setEnabled(true);
        key_text.setTextColor(ContextCompat.getColor(this,R.color.white_number_font));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A key whose code has a null source code sends nothing.
                if (map.containsKey(key)){
                    String srcCode=map.get(key).getSrcCode();
                    if (srcCode != null) {
                        DeviceControllerUtils.instanceDeviceControllerManager().sendCMD(getApplicationContext(), srcCode, mDevice);
                    }
                }
            }
        });
    }

    /**
     * Enables and lights one button and makes it send its key's source code to mDevice when
     * clicked.
     */
    private void setStatus(final String key, TextView textView, final Map<String, KeyCode> map) {
        textView.setEnabled(true);
        textView.setTextColor(ContextCompat.getColor(this,R.color.white_number_font));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(key)){
                    String srcCode=map.get(key).getSrcCode();
                    if (srcCode != null) {
                        DeviceControllerUtils.instanceDeviceControllerManager().sendCMD(getApplicationContext(), srcCode, mDevice);
                    }
                }
            }
        });
    }

    private void initDirectionView() {
        if(directionMap.isEmpty()){
            directLayout.setVisibility(View.GONE);
            return;
        }

        if(directionMap.containsKey("menu")){
            setStatus("menu",menu,directionMap);
        }

        if(directionMap.containsKey("back")){
            setStatus("back",back,directionMap);
        }

        if(directionMap.containsKey("up")){
            setStatus("up",top,directionMap);
        }

        if(directionMap.containsKey("down")){
            setStatus("down",bottom,directionMap);
        }

        if(directionMap.containsKey("left")){
            setStatus("left",left,directionMap);
        }

        if(directionMap.containsKey("right")){
            setStatus("right",right,directionMap);
        }

        if(directionMap.containsKey("ok")){
            setStatus("ok",center_ok,directionMap);
        }
    }


    private void initElseGridView() {
        // The adapter gets the same key list the click handler indexes, so cell positions and keys
        // stay aligned.
        ExpandAdapter adapter = new ExpandAdapter(getApplicationContext(), mKeyList,numberMapElse);
        mGridView.setAdapter(adapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key is looked up again by grid position; a null source code sends nothing.
                if (numberMapElse.containsKey(mKeyList.get(position))){
                    String srcCode=numberMapElse.get(mKeyList.get(position)).getSrcCode();
                    if (srcCode != null) {
                        DeviceControllerUtils.instanceDeviceControllerManager().sendCMD(getApplicationContext(), srcCode, mDevice);
                    }
                }
            }
        });

    }


    private void initNumberGridView() {
        // The adapter gets all twelve fixed labels plus numberMap, which holds only the keys the
        // remote has.
        NumberExpandAdapter adapter = new NumberExpandAdapter(getApplicationContext(), mNumberList,numberMap);
        mGridView1.setAdapter(adapter);

        mGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A label with no entry in numberMap, for example "info" on a remote without it,
                // does nothing when tapped.
                if (numberMap.containsKey(mNumberList.get(position))){
                    String srcCode=numberMap.get(mNumberList.get(position)).getSrcCode();
                    if (srcCode != null) {
                        DeviceControllerUtils.instanceDeviceControllerManager().sendCMD(getApplicationContext(), srcCode, mDevice);
                    }
                }
            }
        });
    }

    /**
     * True only when every character is a digit: "12" gives true, "1a" gives false. An empty
     * string also gives true, since the loop never runs. Character.isDigit also accepts non-ASCII
     * Unicode digits.
     */
    public static boolean isNumber(String str){
        boolean flag = false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return flag;
            }
        }
        flag = true;
        return flag;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    //收到设备回调消息
    public void setDevice(List<GizWifiDevice> list) {
        // Closes the progress dialog opened in init before the list is checked.
        hiddenProgressDialog();
        this.canUseGizWifiDevice = list;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("jason", "onDestroy()----");
        // Drops any pending callbacks and stops the vibration that DeviceControllerUtils may have
        // started.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        DeviceControllerUtils.instanceDeviceControllerManager(getApplicationContext()).cancelVibrator();
    }
}
