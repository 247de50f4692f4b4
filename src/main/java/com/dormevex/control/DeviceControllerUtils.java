/*
 * Turns Chinese voice-style commands and raw code strings into remote-control codes sent through a
 * networked hub, and keeps a per-remote record of air-conditioner state between commands. Plain
 * sends wrap the device in a new DeviceController and pass the code or code list straight on, with
 * an optional short vibration. For air-conditioner commands, sendAirConditionerCMD builds an
 * AirEvent from the key-code map and restores the last saved status from a JSON file. It then
 * picks one handler by keyword, which steps the AirEvent and leaves the final code in srcCode or a
 * refusal in message, then sends and saves the new status. The handlers share the singleton's
 * fields (srcCode, option, message, mode, speed, temp, version), so the steps rely on that call
 * order.
 */
package com.dormevex.control;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dormevex.mvp.entity.MyAirStatus;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.calvirio.sdk.model.Air;
import com.calvirio.sdk.model.AirConCatogery;
import com.calvirio.sdk.model.AirEvent;
import com.calvirio.sdk.model.AirStatus;
import com.calvirio.sdk.model.AirV1Command;
import com.calvirio.sdk.model.AirV3Command;
import com.calvirio.sdk.model.KeyCode;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;
import com.calvirio.sdk.wifi.DeviceController;
import com.calvirio.sdk.wifi.DeviceManager;
import com.calvirio.sdk.wifi.listener.IDeviceControllerListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 远程设备控制器管理类，负责远程设备的控制
 */
public class DeviceControllerUtils {
    private static final String TAG = "DeviceControllerUtils";
    /**
     * Remote from the latest sendAirConditionerCMD call; its rid is part of the saved-status file
     * name.
     */
    private RemoteControl mRemoteControl;
    //单例模式
    private static DeviceControllerUtils mDeviceControllerManager;
    private List<String> srcCodeList = new ArrayList<>();
    /**
     * Replaced on every send, so the air-conditioner handlers send through whichever controller
     * was built last.
     */
    private DeviceController deviceController;
    private GizWifiDevice mGizWifiDevice;
    /**
     * Assigned only in sendAirConditionerCMD; the handlers and the custom-info callback report to
     * it.
     */
    private CalviRioControlView mCalviRioControlView;
    /**
     * Built per air-conditioner command from the key-code map; holds the current status that every
     * handler steps through.
     */
    private AirEvent airEvent;
    //模式0   1   2  3  4对应 r   h  a   d   w
    private int mode = 0;
    private static boolean isVibrator;
    //空调当前温度
    private int temp = 16;
    //0 1 2 3 对应s0  s1  s2  s3
    private int speed = 0;
    /**
     * Code chosen by the last handler step; sendCodeAndMessage sends it only when non-empty and
     * then resets it to an empty string.
     */
    private String srcCode;
    /**
     * Reply text for the view, set by a refusal or a successful send and cleared once shown.
     */
    private String message;
    /**
     * Action phrase placed in the success reply, for example 调节温度到26度.
     */
    private String option;
    private int numbers;
    private KeyCode keyCode;
    //空调遥控器类型 1 表示不支持风量   3表示支持风量
    private int version;
    /**
     * Compared with RemoteControl.getVersion(): V3 selects AirV3Command and enables the speed and
     * wind fields, while any other value is handled like V1.
     */
    private static final int V1 = 1;
    private static final int V3 = 3;

    //震动
    private static Vibrator vibrator;

    /**
     * 实例化一个DeviceControllerManager
     */
    public static DeviceControllerUtils instanceDeviceControllerManager(Context context) {
        // Lazy singleton with double-checked locking; the context argument is not used, so both
        // factories return the same instance.
        if (mDeviceControllerManager == null) {
            synchronized (DeviceControllerUtils.class) {
                if (mDeviceControllerManager == null) {
                    mDeviceControllerManager = new DeviceControllerUtils();
                }
            }
        }
        return mDeviceControllerManager;
    }

    /**
     * 实例化一个DeviceControllerManager
     */
    public static DeviceControllerUtils instanceDeviceControllerManager() {
        if (mDeviceControllerManager == null) {
            synchronized (DeviceControllerUtils.class) {
                if (mDeviceControllerManager == null) {
                    mDeviceControllerManager = new DeviceControllerUtils();
                }
            }
        }
        return mDeviceControllerManager;
    }


    /**
     * Vibrates only when the stored preference "vibrator" is true; otherwise the static vibrator
     * keeps whatever it held before.
     */
    public void initVibrator(Context context) {
        if ((boolean) SPUtils.getParam(context, "vibrator", false)) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(pattern, -1);
        }
    }


    /**
     * 检测设备状态
     *
     * @param context  上下文
     * @param gizWifiDevice 设备
     * @return 返回设备状态
     */
    public boolean checkStatus(Context context, GizWifiDevice gizWifiDevice) {
        // Binding is requested for an unbound device but not awaited; the result depends only on
        // the network status read right after, so an unbound but online device returns true.
        LogUtil.d(TAG, "gizWifiDevice.isBind()=" + gizWifiDevice.isBind());
        if (!gizWifiDevice.isBind()) {
            //如果设备没有绑定，则进行绑定
            DeviceManager.instanceDeviceManager(context).bindRemoteDevice(gizWifiDevice.getMacAddress());
        }
        boolean online = DeviceManagerUtils.instanceDeviceManagerUtils(context).isOnline(gizWifiDevice.getNetStatus());
        LogUtil.d(TAG, "online=" + online);
        if (!online) {
            return false;
        }
        return true;
    }

    /**
     * 发送命令
     *
     * @param context  上下文
     * @param cmd           发送的命令
     * @param gizWifiDevice 远程设备
     */
    public void sendCMD(Context context, String cmd,GizWifiDevice gizWifiDevice) {
        if (gizWifiDevice == null) {
            return;
        }
        // Only this single-code overload checks online status and warns the user; the other send
        // methods skip that check.
        if (!checkStatus(context, gizWifiDevice)) {
            Toast.makeText(context, "抱歉，当前遥控中心不在线", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new controller per call, always with the shared listener, so callbacks for every send
        // reach iDeviceControllerListener.
        deviceController = new DeviceController(context, gizWifiDevice, iDeviceControllerListener);
        initVibrator(context);

        deviceController.sendCMD(cmd);
    }

    /**
     * 发送命令
     *
     * @param context  上下文
     * @param cmd           发送的命令
     * @param gizWifiDevice 远程设备
     */
    public void sendAirConditionCMD(Context context, String cmd,GizWifiDevice gizWifiDevice) {
        if (gizWifiDevice == null) {
            return;
        }
        deviceController = new DeviceController(context, gizWifiDevice, iDeviceControllerListener);
        initVibrator(context);

        deviceController.sendCMD(cmd);
    }
    /**
     * 发送命令
     *
     * @param context  上下文
     * @param srcCodeList      用于发送的码集合
     * @param gizWifiDevice 远程设备
     */
    public void sendCMD(Context context, List<String> srcCodeList,GizWifiDevice gizWifiDevice) {
        if (gizWifiDevice == null) {
            return;
        }
        deviceController = new DeviceController(context, gizWifiDevice, iDeviceControllerListener);
        initVibrator(context);

        deviceController.sendCMD(srcCodeList, 500);
    }

    /**
     * 发送命令
     *
     * @param context  上下文
     * @param srcCodeList      用于发送的码集合
     * @param gizWifiDevice 远程设备
     */
    public void sendCMDList(Context context, List<String> srcCodeList,GizWifiDevice gizWifiDevice) {
        if (gizWifiDevice == null) {
            return;
        }
        // Same steps as the list overload of sendCMD, including the 500 passed on to
        // DeviceController.
        deviceController = new DeviceController(context, gizWifiDevice, iDeviceControllerListener);
        initVibrator(context);

        deviceController.sendCMD(srcCodeList, 500);
    }


    /**
     * 空调遥控器命令转化为真实码
     *
     * @param context           上下文
     * @param command           命令
     * @param keyCodeHashMap    空调命令集合
     * @param mRemoteControl    发送的遥控器实体类
     * @param mGizWifiDevice          远程设备
     * @param mCalviRioControlView 用于设置提示信息
     */
    public void sendAirConditionerCMD(Context context, String command, HashMap<String, KeyCode> keyCodeHashMap, RemoteControl mRemoteControl, GizWifiDevice mGizWifiDevice, CalviRioControlView mCalviRioControlView) {
        // Returns before any field is touched, so state from the previous command stays as it was.
        if (mGizWifiDevice == null) {
            return;
        }
        this.mCalviRioControlView = mCalviRioControlView;
        this.mGizWifiDevice = mGizWifiDevice;
        //保存当前空调遥控器信息
        this.mRemoteControl = mRemoteControl;
        // Setup order matters: getAirEvent sets version, which setStatus reads, and initViewStatus
        // needs airEvent, mRemoteControl and mGizWifiDevice already assigned. getAirEvent returns
        // null for an empty map and later steps call methods on airEvent, so the map must hold
        // codes.
        deviceController = new DeviceController(context, mGizWifiDevice, iDeviceControllerListener);
        //空调事件
        airEvent = getAirEvent(keyCodeHashMap, mRemoteControl);
        //码集合
        srcCodeList.clear();
        //初始化空调状态
        initViewStatus(context);
        //解析命令
        if (command.contains("关") || command.contains("关闭")) {
            //关闭空调
            closeAirConditioner();
        } else if (command.contains("开") || command.contains("打开")) {
            //打开空调
            openAirConditioner();
        } else if (checkModeKeyWords(command)) {
            //切换模式
            changeMode(command);
        } else if (command.contains("度") || command.contains("摄氏度")) {
            //设置温度
            changeTemp(command);
        } else if (checkAddSpeedKeyWords(command)) {
            // Only the first matching keyword test runs: off words are tested before on words, so
            // 关闭 closes; mode words before 度, so a command with both only changes mode; the speed
            // tests need a speed word plus an add or subtract word.
            changeSpeed(context, true);
        } else if (checkSubSpeedKeyWords(command)) {
            changeSpeed(context, false);
        } else if (command.contains("我有点冷") || command.contains("我有点热") || command.contains("我冷") || command.contains("我热") || command.contains("太热") || command.contains("太冷") || command.contains("热") || command.contains("冷")) {
            //感觉
            mCalviRioControlView.go2RemoteControlPage(mRemoteControl, mGizWifiDevice);
        } else {
            //空调遥控
            mCalviRioControlView.go2RemoteControlPage(mRemoteControl, mGizWifiDevice);
        }
        // Runs for every branch; the feeling and fallback branches leave srcCode empty, so for
        // them only a pending message, if any, is shown.
        sendCodeAndMessage(context, mRemoteControl, mGizWifiDevice);
    }

    /**
     * True when the command contains any entry of KeyWordLib.airConditionerModeKeyWords; an empty
     * list gives false.
     */
    private boolean checkModeKeyWords(String command) {
        List<String> airConditionerModeKeyWords = KeyWordLib.airConditionerModeKeyWords;
        for (String key : airConditionerModeKeyWords) {
            if (command.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both a speed keyword and an add keyword anywhere in the command, in either order,
     * returning on the first pair found.
     */
    private boolean checkAddSpeedKeyWords(String command) {
        List<String> addKeyWords = KeyWordLib.addKeyWords;
        List<String> speedKeyWords = KeyWordLib.airConditionerSpeedKeyWords;
        for (String key : speedKeyWords) {
            LogUtil.d("jason123", "speed=" + key);
            if (command.contains(key)) {
                for (String add : addKeyWords) {
                    if (command.contains(add)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mirror of checkAddSpeedKeyWords with the subtract list; a command holding both an add and a
     * subtract word counts as an increase, because the add test runs first.
     */
    private boolean checkSubSpeedKeyWords(String command) {
        List<String> subKeyWords = KeyWordLib.subKeyWords;
        List<String> speedKeyWords = KeyWordLib.airConditionerSpeedKeyWords;
        for (String key : speedKeyWords) {
            LogUtil.d("jason123", "speed=" + key);
            if (command.contains(key)) {
                for (String sub : subKeyWords) {
                    if (command.contains(sub)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Sends at most one code per command; on a send it saves the status and overwrites message
     * with the success text, replacing any earlier reply. srcCode and message are both cleared
     * here, so nothing carries into the next command.
     */
    private void sendCodeAndMessage(Context context, RemoteControl mRemoteControl, GizWifiDevice mGizWifiDevice) {
        LogUtil.d("judge", "srcCode=" + srcCode);
        LogUtil.d("judge", "name=" + mRemoteControl.getName());
        if (!TextUtils.isEmpty(srcCode)) {
            initVibrator(context);
            deviceController.sendCMD(srcCode);
            onRefreshUI(context, airEvent.getCurrStatus());
            message = "已经执行" + option + "命令";
        }
        srcCode = "";
        if (!TextUtils.isEmpty(message)) {
            mCalviRioControlView.setMessage(message, "");
            message = "";
        }
    }

    /**
     * Used by initVibrator; Android reads the array as alternating off and on durations in
     * milliseconds, and the repeat index -1 plays it once.
     */
    private long[] pattern = new long[]{8, 48};

    /**
     * When the stored status is off one Power step gives the code; otherwise Power is stepped
     * twice and the second step's code is sent, so a code is still produced when the unit is
     * already on.
     */
    private void openAirConditioner() {
        if (airEvent.isOff()) {
            //空调是关闭状态
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
            srcCode = keyCode.getSrcCode();
            option = "打开空调";
        } else {
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
            srcCode = keyCode.getSrcCode();
            option = "打开空调";
        }
    }

    /**
     * Mirror of openAirConditioner: one Power step when on, two when already off, keeping the code
     * of the last step.
     */
    private void closeAirConditioner() {
        if (!airEvent.isOff()) {
            //空调是打开状态
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
            srcCode = keyCode.getSrcCode();
            option = "关闭空调";
        } else {
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
            srcCode = keyCode.getSrcCode();
            option = "关闭空调";
        }
    }

    /**
     * 改变模式
     *
     * @param command
     */
    private void changeMode(String command) {
        // mode is refreshed from the current status first because getModeChange counts from it. A
        // command matching a mode keyword but none of the five names below sets no code and no
        // option.
        LogUtil.d("judge", "command=" + command);
        calModeInt(airEvent.getCurrStatus().getMode().getName());
        if (command.contains("制冷")) {
            //制冷模式  r对应0
            changeModeByCommand(getModeChange(0));
            option = "开启制冷模式";
        } else if (command.contains("制热")) {
            //制热模式  h对应 1
            changeModeByCommand(getModeChange(1));
            option = "开启制热模式";
        } else if (command.contains("自动")) {
            //自动模式  a对应2
            changeModeByCommand(getModeChange(2));
            option = "开启自动模式";
        } else if (command.contains("抽湿")) {
            //抽湿模式  d对应3
            changeModeByCommand(getModeChange(3));
            option = "开启抽湿模式";
        } else if (command.contains("送风") || command.contains("换气") || command.contains("通风")) {
            //送风模式  w对应4
            changeModeByCommand(getModeChange(4));
            option = "开启送风模式";
        }
    }


    /**
     * 模式改编
     *
     * @param number 改编几次
     */
    private void changeModeByCommand(int number) {
        // Powers on if needed, then steps Mode number times; only the last step's code is kept
        // because srcCode holds one code.
        checkPower();
        LogUtil.d("judge", "changeModeByCommand");
        for (int i = 0; i < number; i++) {
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Mode);
            if (i == (number - 1)) {
                srcCode = keyCode.getSrcCode();
                LogUtil.d("judge", "srcCode=" + srcCode);
            }
        }
    }

    /**
     * 获取模式改变的次数
     *
     * @param in
     */
    private int getModeChange(int in) {
        // Counts Mode steps in a cycle of five. Example: from d (3) to r (0), in is below mode, so
        // 4 + 1 - 3 + 0 = 2 steps (d to w to r); from r (0) to a (2) gives 2; an equal target
        // gives a full cycle of 5, landing on the same mode with a code.
        LogUtil.d("judge", "getModeChange(int index)");
        int result;
        if (in > mode) {
            result = in - mode;
        } else if (in < mode) {
            result = 4 + 1 - mode + in;
        } else {
            result = 5;
        }
        return result;
    }

    /**
     * 改变温度
     *
     * @param command
     */
    public void changeTemp(String command) {
        // option is set only on success; on refusal the message left by sendTemp is shown by
        // sendCodeAndMessage.
        boolean isSend = sendTemp(command);
        if (!isSend) {
            return;
        }
        option = "调节温度到" + numbers + "度";

    }

    /**
     * 发送温度
     *
     * @param command
     * @return
     */
    private boolean sendTemp(String command) {
        // Refuses with a reply when the command has no digit, the number is outside 16 to 30,
        // parsing fails, or getTempChange declines. Example: 调到35度 parses 35 and gets the
        // 30-degree reply; a digit run too long for an int makes parseInt throw and gives the
        // did-not-hear reply.
        if (hasDigit(command)) {
            //如果存在数字
            boolean isDo;
            try {
                numbers = Integer.parseInt(getNumbers(command));
                if (numbers > 30) {
                    message = "抱歉，空调最高只能调到30度";
                    LogUtil.d("judge", "message111=" + message);
                    return false;
                } else if (numbers < 16) {
                    message = "抱歉，空调最低只能调到16度";
                    LogUtil.d("judge", "message222=" + message);
                    return false;
                } else {
                    isDo = getTempChange(numbers);
                    if (!isDo) {
                        return false;
                    }
                }
            } catch (Exception e) {
                message = "对不起，我没听清，请再说一遍";
                LogUtil.d("judge", "message333=" + message);
                return false;
            }
        } else {
            message = "对不起，我没听清，请再说一遍";
            LogUtil.d("judge", "message444=" + message);
            return false;
        }
        return true;
    }

    /**
     * 将命令提取数字,String to int
     *
     * @param command 控制命令
     * @return 命令中的数字
     */
    public String getNumbers(String command) {
        // Returns only the first digit run, so 从20调到26度 gives 20; with no digits it returns an
        // empty string.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(command);
        return matcher.find() ? matcher.group(0) : "";
    }


    /**
     * 改变温度
     *
     * @param numbers
     * @return true表示操作成功   false表示拒绝操作
     */
    private boolean getTempChange(int numbers) {
        //关机时先打开
        checkPower();

        // Steps Temp one degree per step from the current temperature to the target and keeps the
        // last code. Modes other than r, h and a are first switched to r from April to October or
        // h from November to March; temp is read after that switch, so the walk starts from the
        // status as it stands then.
        if (airEvent == null) {
            return false;
        }
        //首先判断当前模式是不是不能设置温度的模式
        calModeInt(airEvent.getCurrStatus().getMode().getName());
        //制冷、制热或者自动模式不用切换模式
        if (mode != 0 && mode != 1 && mode != 2) {
            //冬天（11   12   1   2    3）默认先制热
            int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
            LogUtil.d(TAG, "MONTH=" + MONTH);
            if (!(MONTH == 11 || MONTH == 12 || MONTH == 1 || MONTH == 2 || MONTH == 3)) {
                //非冬天  先制冷模式 include MONTH  = 10 4 5 6 7 8 9
                changeModeByCommand(getModeChange(0));
            } else {
                //冬天 先制热模式
                changeModeByCommand(getModeChange(1));
            }
        }
        // The Temp name must be a plain integer string for parseInt.
        temp = Integer.parseInt((airEvent.getCurrStatus().getTemp().getName()));

        LogUtil.d("numbers=" + numbers + "--temp=" + temp);

        // Example: target 28 from 25 takes 3 forward steps and keeps the third code; target 22
        // from 25 takes 3 backward steps. When target equals current, the last two branches walk
        // away and back so a code for the current value is still produced.
        if (numbers > temp) {
            //要设置的温度 大于 当前的温度
            for (int i = 0; i < numbers - temp; i++) {
                keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Temp);
                if (i == (numbers - temp - 1)) {
                    srcCode = keyCode.getSrcCode();
                }
            }
            return true;
        } else if (numbers < temp) {
            //要设置的温度小于当前的温度，后退着调
            for (int i = 0; i < temp - numbers; i++) {
                keyCode = airEvent.getForwardValueByCatogery(AirConCatogery.Temp);
                if (i == (temp - numbers - 1)) {
                    srcCode = keyCode.getSrcCode();
                }
            }
            return true;
        } else if (numbers == 30) {
            //最高温度时先后退再前进，回到当前温度并取得码
            airEvent.getForwardValueByCatogery(AirConCatogery.Temp);
            // At 30 the walk goes down one and up one, ending on 30 with the forward step's code.
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Temp);
            srcCode = keyCode.getSrcCode();
            return true;
        } else {
            //温度相同时先前进再后退，回到当前温度并取得码
            for (int i = 0; i < 30 - numbers; i++) {
                // Example at 25: five steps up to 30, then five back down to 25, so srcCode ends
                // as the last backward step's code.
                keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Temp);
                srcCode = keyCode.getSrcCode();
            }
            for (int i = 0; i < 30 - numbers; i++) {
                keyCode = airEvent.getForwardValueByCatogery(AirConCatogery.Temp);
                srcCode = keyCode.getSrcCode();
            }
            return true;
        }
    }

    /**
     * 获取当前空调遥控器名称
     *
     * @param gizWifiDevice
     * @return
     */
    private String getName(Context context, GizWifiDevice gizWifiDevice) {

        // Prefers the alias stored under MAC address plus "alias", which defaults to 客厅 when
        // absent; the product name is used only when the stored alias is empty. Because the result
        // is part of the status file name, a changed alias reads a different file.
        String name = gizWifiDevice.getProductName();
        String aliasName = (String) SPUtils.getParam(context, gizWifiDevice.getMacAddress() + "alias", "客厅");
        return TextUtils.isEmpty(aliasName) ? name : aliasName;
    }

    /**
     * 初始化设备状态
     */
    private void initViewStatus(Context context) {
        //当前设备的状态
        MyAirStatus status;
        //自定义的mStatusList集合
        List<MyAirStatus> statusList;
        // Reads this remote's saved-status file as a list of JSON strings parsed leniently. Each
        // entry goes through setStatus, which replaces the current status each time, so the last
        // entry wins; an empty list applies the defaults.
        List<String> localStatusList = JsonUtils.readJson(context, "airstatus" + mRemoteControl.getRid() + getName(context, mGizWifiDevice) + ".json");
        statusList = new ArrayList<>();
        Gson gson = new Gson();
        JsonReader reader;
        for (String s : localStatusList) {
            reader = new JsonReader(new StringReader(s));
            reader.setLenient(true);
            status = gson.fromJson(reader, MyAirStatus.class);
            statusList.add(status);
        }

        //修改空调遥控器类型的状态
        if (!statusList.isEmpty()) {
            for (MyAirStatus myAirStatus : statusList) {
                setStatus(context, myAirStatus);
            }
        } else {
            setStatus(context, null);
        }
        //获取当前的状态
        airEvent.getCurrStatus();
    }

    /**
     * 设置状态
     *
     * @param myAirStatus
     */
    private void setStatus(Context context, MyAirStatus myAirStatus) {

        // Builds a fresh Air for the remote, installs it as airEvent's current status and syncs
        // temp from it; speed and wind are set only for version 3 remotes.
        Air air = new Air(context, mRemoteControl);

        if (myAirStatus != null) {
            //设置风速和风向
            if (version == 3) {
                air.setSpeed(myAirStatus.getSpeedIndex());
                air.setWindu(myAirStatus.getWindUpIndex());
                air.setWindl(myAirStatus.getWindLeftIndex());
            }
            air.setCurrMode(myAirStatus.getModeIndex());
            air.setTemp(myAirStatus.getTempIndex());//上次的温度
            air.setAirSwitch(myAirStatus.getPowerIndex());//上次的开关状态
        } else {
            //设备初始化
            //设置风速和风向
            if (version == 3) {
                air.setSpeed(0);
                air.setWindu(0);
                air.setWindl(0);
            }
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; November to March start in
            // mode index 1, other months in 0.
            int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
            LogUtil.d(TAG, "MONTH=" + MONTH);
            if (!(MONTH == 11 || MONTH == 12 || MONTH == 1 || MONTH == 2 || MONTH == 3)) {
                air.setCurrMode(0);
            } else {
                //冬天 先制热模式
                air.setCurrMode(1);
            }
            air.setTemp(9);//温度初始值   16+9=25
            air.setAirSwitch(0);
        }
        airEvent.setCurrStatus(air);
        temp = Integer.parseInt((airEvent.getCurrStatus().getTemp().getName()));
    }

    /**
     * 刷新UI
     *
     * @param currStatus
     */
    private void onRefreshUI(Context context, AirStatus currStatus) {

        // Returns without saving when there is no current status; the on/off text is built only
        // for the log.
        if (Utility.isEmpty(currStatus)) {
            return;
        }
        String finalStatus;
        if (airEvent.isOff()) {
            finalStatus = "空调已关闭" + "\n" + getContent(currStatus);
        } else{
            finalStatus = "空调已打开" + "\n" + getContent(currStatus);
        }
        LogUtil.d(TAG, "content=" + finalStatus);
        //保存当前空调的状态
        saveStatus(context, currStatus);
    }

    /**
     * 保存当前设备状态
     *
     * @param currStatus
     */
    private void saveStatus(Context context, AirStatus currStatus) {
        // Stores indexes rather than names so setStatus can feed them back into Air; speed and
        // wind are written only for version 3, matching what setStatus restores, into the same
        // file name initViewStatus reads.
        MyAirStatus myAirStatus = new MyAirStatus();
        if (version == 3) {
            //风量
            myAirStatus.setSpeedIndex(currStatus.getSpeed().getIndex());
            //风向
            myAirStatus.setWindUpIndex(currStatus.getWindUp().getIndex());
            myAirStatus.setWindLeftIndex(currStatus.getWindLeft().getIndex());
        }
        //模式
        myAirStatus.setModeIndex(currStatus.getMode().getIndex());
        //设备上次的温度
        myAirStatus.setTempIndex(currStatus.getTemp().getIndex());
        //打开还是关闭
        myAirStatus.setPowerIndex(currStatus.getPower().getIndex());
        String status = new Gson().toJson(myAirStatus);
        //将状态写到Json文件中
        JsonUtils.writeJson(context, status, "airstatus" + mRemoteControl.getRid() + getName(context, mGizWifiDevice) + ".json", false);
    }

    /**
     * 调整风量
     */
    private void changeSpeed(Context context, boolean flag) {

        // On refusal shows message as a toast and on the view; on success srcCode and option are
        // left for sendCodeAndMessage.
        boolean isDo = changeSpeedByCommand(flag);
        if (!isDo) {
            if (!TextUtils.isEmpty(message)) {

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                mCalviRioControlView.setMessage(message, "");
            }
            return;
        }
    }

    /**
     * 改变风量
     *
     * @return true表示操作成功   false表示拒绝操作
     */
    private boolean changeSpeedByCommand(boolean increase) {
        // Version 1 remotes are refused. Dehumidify (mode 3) is first switched to r or h by
        // season. Increase always targets s3 and decrease s1 whatever the current speed, with
        // speed refreshed from the status just before counting.
        boolean ifSpeed = checkIfSpeed();
        //判断遥控器是否支持风量操作
        if (!ifSpeed) {
            return false;
        }
        if (airEvent == null) {
            return false;
        }
        //抽湿模式下先切换模式
        calModeInt(airEvent.getCurrStatus().getMode().getName());
        if (mode == 3) {
            int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
            LogUtil.d(TAG, "MONTH=" + MONTH);
            if (!(MONTH == 11 || MONTH == 12 || MONTH == 1 || MONTH == 2 || MONTH == 3)) {
                //非冬天  先制冷模式 include MONTH  = 10 4 5 6 7 8 9
                changeModeByCommand(getModeChange(0));
            } else {
                //冬天 先制热模式
                changeModeByCommand(getModeChange(1));
            }
        }
        calSpeedInt(airEvent.getCurrStatus().getSpeed().getName());
        if (increase) {
            //升高风量
            changeSpeedByComand(getSpeedChange(3));
            option = "调节空调风量到三级风";
        } else {
            //降低风量
            changeSpeedByComand(getSpeedChange(1));
            option = "调节空调风量到一级风";
        }
        return true;
    }

    /**
     * 调整风量
     *
     * @param speedChange
     */
    private void changeSpeedByComand(int speedChange) {
        // Powers on if off, then steps Speed speedChange times, keeping only the last code; with 0
        // steps no code is set and the reply says the speed is already as asked.
        checkPower();
        if (speedChange == 0) {
            message = "空调当前已经是你要的风量了";
            mCalviRioControlView.setMessage(message, "");
        }
        for (int i = 0; i < speedChange; i++) {
            //修改风量

            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Speed);
            if (i == (speedChange - 1)) {
                srcCode = keyCode.getSrcCode();
            }

        }

    }

    /**
     * 判断遥控器是否支持风量操作
     *
     * @return
     */
    private boolean checkIfSpeed() {
        // Only V1 is refused; every other version passes.
        if (version == V1) {
            message = "当前空调遥控不支持风量操作功能呢";
            return false;
        }
        return true;
    }

    /**
     * 如果空调关着就打开空调
     */
    private void checkPower() {
        // Advances Power once when off without setting srcCode; the code sent comes from a later
        // step.
        if (airEvent.isOff()) {
            //如果空调关着，开空调
            keyCode = airEvent.getNextValueByCatogery(AirConCatogery.Power);
        }
    }


    /**
     * 判断字符中是否存在数字
     *
     * @param str
     * @return false  true
     */
    public boolean hasDigit(String str) {
        // matches() needs the whole string to fit, so this is true for a single-line command
        // containing a digit: 26度 gives true, 二十度 false.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 获取风量改变的次数
     */
    private int getSpeedChange(int index) {
        // Example: from s1 to s3 gives 3 - 1 = 2 steps.
        int result;
        LogUtil.d("speed =" + speed + "--index=" + index);
        if (index > speed) {
            result = index - speed;
        } else if (index < speed) {
            // Same wrap-around as getModeChange, over four speeds (0 to 3). Example: from speed 3
            // to 1 gives 3 + 1 - 3 + 1 = 2 steps (s3 to s0 to s1). An equal target takes a full
            // cycle of 4 steps. speed is read from the current status just before this is
            // called.
            result = 3 + 1 - speed + index;
        } else {
            result = 4;
        }
        return result;
    }

    /**
     * 得到当前空调状态
     *
     * @param status
     * @return
     */
    private String getContent(AirStatus status) {
        // Besides building display text, syncs temp and mode from the status, and speed too for
        // non-V1 remotes.
        String content;
        if (version == V1) {
            //无风量控制
            content = "模式：" + status.getMode().getName() + "\n" +
                    "温度：" + status.getTemp().getName();
        } else {
            content = "模式：" + status.getMode().getName() + "\n" +
                    "风量：" + status.getSpeed().getName() + "\n" +
                    "左右扫风：" + status.getWindLeft().getName() + "\n" +
                    "上下扫风：" + status.getWindUp().getName() + "\n" +
                    "温度：" + status.getTemp().getName();
            //风量 n   n 对应 0   1   2   3
            calSpeedInt(status.getSpeed().getName());
        }

        //空调当前温度
        temp = Integer.parseInt((status.getTemp().getName()));
        //模式0   1   2  3  4对应 r   h  a   d   w
        calModeInt(status.getMode().getName());
        return content;
    }

    /**
     * 当前模式 0   1   2  3  4对应 r   h  a   d   w
     *
     * @param name
     */
    private void calModeInt(String name) {
        // Maps a mode name to 0 to 4; an unknown name leaves mode at its previous value.
        switch (name) {
            case "r":
                mode = 0;
                break;
            case "h":
                mode = 1;
                break;
            case "a":
                mode = 2;
                break;
            case "d":
                mode = 3;
                break;
            case "w":
                mode = 4;
                break;
            default:
                break;
        }
    }

    /**
     * 风量 n   n 对应 0   1   2   3
     *
     * @param name
     */
    private void calSpeedInt(String name) {
        // Maps s0 to s3 to 0 to 3; any other name leaves speed unchanged.
        LogUtil.d("calSpeedInt");

        switch (name) {
            case "s0":
                speed = 0;
                break;
            case "s1":
                speed = 1;
                break;
            case "s2":
                speed = 2;
                break;
            case "s3":
                speed = 3;
                break;
            default:
                break;
        }
    }


    // 当前模式是否有温度 例如送风模式不能设置温度
    private boolean getModeHasTemp(AirEvent airEvent) {
        if (airEvent.modeHasTemp()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 根据keyCodeHashMap生成一个空调事件,初始化空调事件
     *
     * @param keyCodeHashMap
     * @param airV1
     * @return
     */
    private AirEvent getAirEvent(HashMap<String, KeyCode> keyCodeHashMap, RemoteControl airV1) {
        // Also records the remote's version for the handlers; version 3 builds AirV3Command and
        // every other value AirV1Command. Returns null when Utility.isEmpty reports the map empty.
        AirEvent airEvent = null;
        version = airV1.getVersion();

        if (!Utility.isEmpty(keyCodeHashMap)) {
            switch (version) {
                case V3:
                    airEvent = new AirV3Command(keyCodeHashMap);
                    break;
                default:
                    airEvent = new AirV1Command(keyCodeHashMap);
                    break;
            }
        }
        return airEvent;
    }


    /**
     * 设备控制回调
     */
    IDeviceControllerListener iDeviceControllerListener = new IDeviceControllerListener() {

        // Shared by every DeviceController made here; the network and hardware-info callbacks only
        // log, while the custom-info callback forwards success or failure to mCalviRioControlView.
        @Override
        public void didUpdateNetStatus(GizWifiDevice gizWifiDevice, GizWifiDeviceNetStatus gizWifiDeviceNetStatus) {
            // Switches on the device's own status rather than the second argument.
            switch (gizWifiDevice.getNetStatus()) {
                case GizDeviceOffline:
                    Logger.d(TAG, "设备下线");
                    break;
                case GizDeviceOnline:
                    Logger.d(TAG, "设备上线");
                    break;
                default:
                    break;
            }

        }

        @Override
        public void didGetHardwareInfo(GizWifiErrorCode gizWifiErrorCode, GizWifiDevice gizWifiDevice, ConcurrentHashMap<String, String> concurrentHashMap) {
            Logger.d(TAG, "获取设备信息 :");
            if (GizWifiErrorCode.GIZ_SDK_SUCCESS == gizWifiErrorCode) {
                Logger.d(TAG, "获取设备信息 : hardwareInfo :" + concurrentHashMap);
                LogUtil.d("test", "Alias=" + gizWifiDevice.getAlias() + "--remark=" + gizWifiDevice.getRemark());
            }
        }

        @Override
        public void didSetCustomInfo(GizWifiErrorCode gizWifiErrorCode, GizWifiDevice gizWifiDevice) {
            Logger.d(TAG, "自定义设备信息回调");
            if (GizWifiErrorCode.GIZ_SDK_SUCCESS == gizWifiErrorCode) {
                mCalviRioControlView.didSetCustomInfo(true, gizWifiDevice);
                LogUtil.d("test", "Alias=" + gizWifiDevice.getAlias() + "--remark=" + gizWifiDevice.getRemark());
            } else {
                mCalviRioControlView.didSetCustomInfo(false, gizWifiDevice);
                LogUtil.d("result=" + gizWifiErrorCode);
            }
        }
    };


    /**
     * 取消震动
     */
    public void cancelVibrator() {
        // vibrator is static and assigned only after a vibration was enabled, so until then this
        // does nothing.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

}
