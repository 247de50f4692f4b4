/*
 * Runs an infrared TV remote screen that sends the codes of a parsed remote definition to a
 * Gizwits device. initData(Bundle) starts the Ykan SDK once and otherwise calls init(). init()
 * either takes the device from the intent or passes DeviceManager's usable devices through
 * setDevice into initData(), which matches them by MAC. initView() then parses json into
 * remoteControl and sorts the keys of its rcCommand into five maps, which drive the button groups
 * and two grids. Every tap looks up a KeyCode and passes its srcCode to
 * DeviceControllerUtils.sendCMD together with mDevice. addShortCut reuses remoteControl, mac and
 * json once initView() has set them.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * OnActivityListener lets ShortCutActivity, opened from the right title button, call back into
 * addShortCut. InitYkanListener receives the SDK start-up result in onInitFinish.
 */
public class TVRemoteControlActivity extends AppBaseActivity implements OnActivityListener,
        InitYkanListener {

  private static final String TAG = TVRemoteControlActivity.class.getSimpleName();
  /**
   * Holds only the number-class keys that really exist in rcCommand. Its emptiness alone decides
   * whether the number grid is shown, while the grid's cells come from mNumberList.
   */
  private List<String> mNumberList2 = new ArrayList<String>();
  /**
   * Maps digits, "info" and "-/--" to their codes, for lookups by the number grid's click handler.
   * numberMapElse holds every key that no named group claimed.
   */
  private Map<String, KeyCode> numberMap = new HashMap<String, KeyCode>();
  private Map<String, KeyCode> numberMapElse = new HashMap<String, KeyCode>();
  /**
   * directionMap, volChMap and powerMap are each filled once by the loop in initView(). An empty
   * map hides its whole layout.
   */
  private Map<String, KeyCode> directionMap = new HashMap<String, KeyCode>();
  private Map<String, KeyCode> volChMap = new HashMap<String, KeyCode>();
  private Map<String, KeyCode> powerMap = new HashMap<String, KeyCode>();
  /**
   * Gives the cell order of the lower grid. It holds the same keys as numberMapElse, in whatever
   * order rcCommand's key set iterates.
   */
  private List<String> mKeyList;
  /**
   * A fixed set of twelve labels, shown whatever the remote supports. Cells with no matching code
   * show a message when tapped.
   */
  private List<String> mNumberList;
  /**
   * The target of every sendCMD. It comes from the "GizWifiDevice" extra, or from a MAC match in
   * initData().
   */
  private GizWifiDevice mDevice;
  private CusGridView mGridView;
  private CusGridView mGridView1;
  @BindView(R.id.top)
  TextView top;
  @BindView(R.id.bottom)
  TextView bottom;
  @BindView(R.id.left)
  TextView left;
  @BindView(R.id.right)
  TextView right;
  @BindView(R.id.center_ok)
  TextView center_ok;
  @BindView(R.id.menu)
  TextView menu;
  @BindView(R.id.back)
  TextView back;
  @BindView(R.id.vol_up)
  TextView volUp;
  @BindView(R.id.vol_down)
  TextView volDown;
  @BindView(R.id.ch_up)
  TextView chUp;
  @BindView(R.id.ch_down)
  TextView chDown;
  @BindView(R.id.quit)
  TextView quit;
  @BindView(R.id.mute)
  TextView mute;
  @BindView(R.id.power)
  TextView power;
  @BindView(R.id.input_source)
  TextView inputSource;
  @BindView(R.id.homepage)
  TextView homepage;
  @BindView(R.id.power_key)
  TextView power_key;
  @BindView(R.id.input_key)
  TextView input_key;
  @BindView(R.id.home_key)
  TextView home_key;
  @BindView(R.id.layout_power)
  RelativeLayout layout_power;
  @BindView(R.id.input_source_layout)
  RelativeLayout input_source_layout;
  @BindView(R.id.homepage_layout)
  RelativeLayout homepage_layout;
  @BindView(R.id.scrollview)
  ScrollView scrollview;
  @BindView(R.id.power_layout)
  LinearLayout powerLayout;
  @BindView(R.id.vol_ch_layout)
  LinearLayout volChLayout;
  @BindView(R.id.direct_layout)
  RelativeLayout directLayout;
  @BindView(R.id.vol_text)
  TextView volText;
  @BindView(R.id.ch_text)
  TextView chText;
  @BindView(R.id.center_title)
  TextView titleBarTitle;

  private List<GizWifiDevice> canUseGizWifiDevice;
  private RemoteControl remoteControl;
  /**
   * The remote definition that initView() parses and that addShortCut stores in the shortcut. It
   * comes from the "jsonStr" extra, or "remoStr" as a fallback.
   */
  private String json;
  private HashMap<String, KeyCode> rcCommand;
  private Intent intent;
  private String mac;
  private Handler mHandler = new Handler();

  /**
   * The "yaokansdk" flag is written only by onInitFinish. After one successful start, later
   * launches skip SDK start-up and go straight to init(). On the SDK path, init() runs only from
   * the callback.
   */
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    if (!(boolean) SPUtils.getParam(this, "yaokansdk", false)) {
      initSdk();
    } else {
      init();
    }

  }

  /**
   * 初始化sdk
   */
  private void initSdk() {

    // 初始化sdk
    YkanSDKManager.init(this, this);
    // 打开log
    YkanSDKManager.getInstance().setLogger(true);
  }

  /**
   * Nothing has to happen when start-up begins.
   */
  @Override
  public void onInitStart() {
  }


  /**
   * Only code 1 counts as success. Any other code shows a message and leaves the screen unwired.
   * The flag is stored in both cases, so a failure stores false and the next launch tries start-up
   * again. The anonymous login runs whatever the result.
   */
  @Override
  public void onInitFinish(int i, String s) {
    boolean isInit = false;
    if (i == 1) {
      isInit = true;
      init();
    } else {
      TVRemoteControlActivity.this.showShort("初始化失败，请退出重试");
    }
    SPUtils.setParam(this, "yaokansdk", isInit);
    DeviceManager.instanceDeviceManager(this).userLoginAnonymous();

  }

  /**
   * With no device extra, the progress dialog stays up until setDevice hides it and hands over
   * DeviceManager's list. That list is then matched by MAC in initData().
   */
  private void init() {
    intent = getIntent();
    mDevice = intent.getParcelableExtra("GizWifiDevice");
    json = intent.getStringExtra("jsonStr");
    mac = intent.getStringExtra("mac");
    if (mDevice == null) {
      showProgressDialog();
      setDevice(DeviceManager.instanceDeviceManager(this).getCanUseGizWifiDevice());
    } else {
      initView();
    }
  }

  /**
   * Checks run in this order: device list, then json, then the MAC match. The first failure shows
   * its message and returns, so initView() never runs and no button gets a listener.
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
    // The loop does not stop at a match, so the last device with this MAC wins. If none matches,
    // a message is shown and initView does not run.
    for (GizWifiDevice gizWifiDevice : canUseGizWifiDevice) {
      if (gizWifiDevice.getMacAddress().equals(mac)) {
        mDevice = gizWifiDevice;
      }
    }
    if (mDevice == null) {
      showShort("无可用设备");
      return;
    }

    initView();
  }

  /**
   * Each return to the foreground scrolls the panel back to the top.
   */
  @Override
  protected void onResume() {
    super.onResume();
    scrollview.smoothScrollTo(0, 0);
  }

  /**
   * Reads an alias stored under the device MAC plus "alias", with a fixed non-empty default. The
   * product name is returned only when a stored alias is empty.
   */
  private String getName(GizWifiDevice gizWifiDevice) {
    String productName = gizWifiDevice.getProductName();
    productName = (String) SPUtils
        .getParam(TVRemoteControlActivity.this, gizWifiDevice.getMacAddress() + "alias", "客厅");
    if (TextUtils.isEmpty(productName)) {
      return gizWifiDevice.getProductName();
    }
    return productName;
  }

  /**
   * Does nothing until initView has set remoteControl, which it does only with a resolved mDevice.
   * The icon is looked up by the remote's tId. The label is the device name followed by the remote
   * name. The shortcut carries mac and json.
   */
  @Override
  public void addShortCut(boolean isDevice) {
    if (remoteControl == null) {
      return;
    }
    // The icon resource is chosen by looking up the remote's tId in
    // ShortcutImgDic.shortcutImgDicMap.
    Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource
        .fromContext(TVRemoteControlActivity.this,
            ShortcutImgDic.shortcutImgDicMap.get(remoteControl.gettId()));
    String productName = getName(mDevice);
    String name = remoteControl.getName();
    ShortCutUtils
        .addShortcut(this, TVRemoteControlActivity.class, productName + name, mac, json,
            iconResource);
  }

  /**
   * Before ShortCutActivity starts, this activity is registered as its listener, so that its
   * choice can reach addShortCut.
   */
  @OnClick({R.id.left_btn, R.id.right_btn})
  void viewOnClicked(View v) {
    switch (v.getId()) {
      case R.id.left_btn:
        finish();
        break;
      case R.id.right_btn:
        Intent intent = new Intent(this, ShortCutActivity.class);
        ShortCutActivity.setOnActivityListener(this);
        startActivity(intent);

        break;
      default:
        break;
    }
  }


  /**
   * The scroll area becomes visible before parsing. A definition without rcCommand therefore
   * leaves an empty panel plus a message. The title is only replaced when the parsed remote has a
   * non-empty name.
   */
  private void initView() {
    scrollview.setVisibility(View.VISIBLE);
    JsonParser jsonPaser = new JsonParser();
    remoteControl = (RemoteControl) jsonPaser.parseObjecta(json, RemoteControl.class);
    if (remoteControl != null && !TextUtils.isEmpty(remoteControl.getName())) {
      String str = remoteControl.getName() + "遥控器";
      titleBarTitle.setText(str);
    }

    mGridView = (CusGridView) findViewById(R.id.gridView);
    mGridView1 = (CusGridView) findViewById(R.id.gridView1);
    if (!Utility.isEmpty(remoteControl)) {
      rcCommand = remoteControl.getRcCommand();
    }
    if (rcCommand == null) {
      showShort("当前遥控器不存在了");
      return;
    }

    mKeyList = new ArrayList<String>();
    mNumberList = new ArrayList<String>();
    // Loop trace: i = 1 to 9 adds "1" to "9", and i = 10 adds "-/--", "0" and "info". That gives
    // twelve cells in keypad order.
    for (int i = 1; i <= 10; i++) {
      if (i == 10) {
        mNumberList.add("-/--");
        mNumberList.add(String.valueOf(0));
        mNumberList.add("info");
      } else {
        mNumberList.add(i + "");
      }
    }

    // 按键分类
    Iterator<String> iterator = rcCommand.keySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next();
      LogUtil.d("test123", "key=" + key);
      if (isNumber(key) || key.equals("info") || key.equals("-/--")) {
        numberMap.put(key, rcCommand.get(key));
        mNumberList2.add(key);
      } else if (key.equals("power") || key.equals("signal") || key.equals("boot")) {
        powerMap.put(key, rcCommand.get(key));
      } else if (key.equals("vol+") || key.equals("vol-") || key.equals("ch+") || key.equals("ch-")
          || key.equals("exit") || key.equals("mute")) {
        volChMap.put(key, rcCommand.get(key));
      } else if (key.equals("up") || key.equals("down") || key.equals("left") || key.equals("right")
          || key.equals("ok") || key.equals("menu") || key.equals("back")) {
        directionMap.put(key, rcCommand.get(key));
      } else if (key.endsWith("_r")) {  // 跳过以_r结尾的键
        continue;
      } else {
        mKeyList.add(key);
        numberMapElse.put(key, rcCommand.get(key));
      }
    }

    // 数字区
    if (!mNumberList2.isEmpty()) {
      mGridView1.setVisibility(View.VISIBLE);
      initNumberGridView();
    }

    initPoweView();
    initVolChView();
    initDirectionView();

    if (!mKeyList.isEmpty()) {
      mGridView.setVisibility(View.VISIBLE);
      initElseGridView();
    }
  }

  /**
   * Each key that is present wires its whole surrounding layout as the tap target, not just the
   * text. Absent keys keep the layout's default state and get no listener.
   */
  private void initPoweView() {
    if (powerMap.isEmpty()) {
      powerLayout.setVisibility(View.GONE);
      return;
    }
    if (powerMap.containsKey("power")) {
      setStatus2("power", power, power_key, powerMap, layout_power);
    }
    if (powerMap.containsKey("signal")) {
      setStatus2("signal", inputSource, input_key, powerMap, input_source_layout);
    }
    if (powerMap.containsKey("boot")) {
      setStatus2("boot", homepage, home_key, powerMap, homepage_layout);
    }
  }


  private void initVolChView() {
    if (volChMap.isEmpty()) {
      volChLayout.setVisibility(View.GONE);
      return;
    }
    if (volChMap.containsKey("vol+")) {
      setStatus("vol+", volUp, volChMap);
    }
    if (volChMap.containsKey("vol-")) {
      setStatus("vol-", volDown, volChMap);
    }
    if (volChMap.containsKey("ch+")) {
      setStatus("ch+", chUp, volChMap);
    }
    if (volChMap.containsKey("ch-")) {
      setStatus("ch-", chDown, volChMap);
    }
    if (volChMap.containsKey("exit")) {
      setStatus("exit", quit, volChMap);
    }
    if (volChMap.containsKey("mute")) {
      setStatus("mute", mute, volChMap);
    }
    // A caption turns white when either of its two buttons exists. For example, a remote with only
    // "ch+" still lights the channel caption.
    if (volChMap.containsKey("vol+") || volChMap.containsKey("vol-")) {
      volText.setTextColor(ContextCompat.getColor(this, R.color.white_number_font));
    }
    if (volChMap.containsKey("ch+") || volChMap.containsKey("ch-")) {
      chText.setTextColor(ContextCompat.getColor(this, R.color.white_number_font));
    }
  }

  /**
   * Enables both text views, but only the title changes colour. The click listener sits on the
   * enclosing layout, and a KeyCode whose srcCode is null makes the tap do nothing.
   */
  private void setStatus2(final String key, final TextView value, final TextView title,
      final Map<String, KeyCode> map, final RelativeLayout layout) {
    value.setEnabled(true);
    title.setEnabled(true);
    title.setTextColor(ContextCompat.getColor(this, R.color.white_number_font));
    layout.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (map.containsKey(key)) {
          KeyCode keyCode = map.get(key);
          String srcCode = keyCode.getSrcCode();
          if (srcCode != null) {
            DeviceControllerUtils.instanceDeviceControllerManager()
                .sendCMD(getApplicationContext(), srcCode, mDevice);
            return;
          }
        } else {
          TVRemoteControlActivity.this.showShort("不支持该按键");
        }
      }
    });
  }


  /**
   * Works like setStatus2, except that the listener and the white colour go on the single TextView
   * itself.
   */
  private void setStatus(final String key, final TextView name, final Map<String, KeyCode> map) {
    name.setEnabled(true);
    name.setTextColor(ContextCompat.getColor(this, R.color.white_number_font));
    name.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (map.containsKey(key)) {
          KeyCode keyCode = map.get(key);
          String srcCode = keyCode.getSrcCode();
          if (srcCode != null) {
            DeviceControllerUtils.instanceDeviceControllerManager()
                .sendCMD(getApplicationContext(), srcCode, mDevice);
            return;
          }
        } else {
          TVRemoteControlActivity.this.showShort("不支持该按键");
        }
      }
    });
  }

  private void initDirectionView() {
    if (directionMap.isEmpty()) {
      directLayout.setVisibility(View.GONE);
      return;
    }
    if (directionMap.containsKey("menu")) {
      setStatus("menu", menu, directionMap);
    }
    if (directionMap.containsKey("back")) {
      setStatus("back", back, directionMap);
    }
    if (directionMap.containsKey("up")) {
      setStatus("up", top, directionMap);
    }
    if (directionMap.containsKey("down")) {
      setStatus("down", bottom, directionMap);
    }
    if (directionMap.containsKey("left")) {
      setStatus("left", left, directionMap);
    }
    if (directionMap.containsKey("right")) {
      setStatus("right", right, directionMap);
    }
    if (directionMap.containsKey("ok")) {
      setStatus("ok", center_ok, directionMap);
    }
  }


  /**
   * The adapter and the click handler index the same mKeyList, so cell i sends the code of
   * mKeyList.get(i).
   */
  private void initElseGridView() {
    ExpandAdapter mAdapter = new ExpandAdapter(getApplicationContext(), mKeyList, numberMapElse);
    mGridView.setAdapter(mAdapter);
    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (numberMapElse.containsKey(mKeyList.get(position))) {
          KeyCode keyCode = numberMapElse.get(mKeyList.get(position));
          String srcCode = keyCode.getSrcCode();
          if (srcCode != null) {
            DeviceControllerUtils.instanceDeviceControllerManager()
                .sendCMD(getApplicationContext(), srcCode, mDevice);
            return;
          }
        } else {
          TVRemoteControlActivity.this.showShort("不支持该按键");
        }
      }
    });
  }

  /**
   * The position indexes the fixed mNumberList, not the remote's keys. For example, a remote with
   * only "1" to "9" shows the unsupported message when "0" or "info" is tapped.
   */
  private void initNumberGridView() {
    NumberExpandAdapter mAdapter1 = new NumberExpandAdapter(getApplicationContext(), mNumberList,
        numberMap);
    mGridView1.setAdapter(mAdapter1);
    mGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (numberMap.containsKey(mNumberList.get(position))) {
          KeyCode keyCode = numberMap.get(mNumberList.get(position));
          String srcCode = keyCode.getSrcCode();
          if (srcCode != null) {
            DeviceControllerUtils.instanceDeviceControllerManager()
                .sendCMD(getApplicationContext(), srcCode, mDevice);
            return;
          }
        } else {
          TVRemoteControlActivity.this.showShort("不支持该按键");
        }
      }
    });
  }


  /**
   * Returns true only if every character passes Character.isDigit, which also accepts non-ASCII
   * digits. An empty string returns true because the loop never runs, and null throws a
   * NullPointerException.
   */
  public static boolean isNumber(String input) {

    for (int i = 0; i < input.length(); i++) {
      char chr = input.charAt(i);
      if (Character.isDigit(chr) == false) {
        return false;
      }
    }
    return true;
  }

  /**
   * Closes the dialog opened by init() before initData() can show any message.
   */
  public void setDevice(List<GizWifiDevice> canUseGizWifiDevice) {
    hiddenProgressDialog();
    this.canUseGizWifiDevice = canUseGizWifiDevice;
    initData();
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  /**
   * Unlike the private initView(), which fills the screen, this overload only returns the layout
   * resource.
   */
  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_tv_remote_control;
  }

  /**
   * Also calls cancelVibrator through the application-context controller instance, so it does not
   * depend on this activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
    DeviceControllerUtils.instanceDeviceControllerManager(getApplicationContext()).cancelVibrator();
  }
}
