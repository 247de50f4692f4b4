/*
 * Turns recognized speech text into infrared remote-control actions on gateway devices. For each
 * command, beforeJudge reloads every device's saved remotes into per-MAC maps. judgeKeywords then
 * flags which keyword groups the text contains and records the matched room and appliance. control
 * tries a fixed sequence of matchers until one sets recogCommand; each matcher narrows the remotes
 * through shared filter lists and maps, then acts on a single match, offers a chooser for several,
 * or reports none. Every reply goes through setMessage, which speaks it and appends it to the chat
 * list.
 */
package com.dormevex.mvp.activity.voice;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dormevex.R;
import com.dormevex.control.ControlTools;
import com.dormevex.control.DeviceControllerUtils;
import com.dormevex.control.DeviceManagerUtils;
import com.dormevex.control.HouseholdDic;
import com.dormevex.control.KeyWordLib;
import com.dormevex.control.SpeechRecognizerManager;
import com.dormevex.mvp.adapter.HelpListAdapter;
import com.dormevex.mvp.adapter.MessageAdapter;
import com.dormevex.mvp.entity.ChatModel;
import com.dormevex.mvp.entity.CusRemoteControlBean;
import com.dormevex.mvp.entity.ItemModel;
import com.dormevex.mvp.entity.VoiceHelpBean;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvirio.sdk.model.KeyCode;
import com.calvirio.sdk.model.RemoteControl;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VoiceControlPresenter extends BasePresenter<VoiceControlContract.Model, VoiceControlContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    /**
     * Spoken appliance names gathered through HouseholdDic from the type ids of loaded remotes.
     * getRemoteDetailsList rebuilds it from all remotes, and filterRemoteControlByHome replaces it
     * with the names for one room's remotes.
     */
    private List<String> holdList;

    /**
     * Created by initSpeecher. Used for listening and also for speaking every reply in setMessage,
     * so setMessage expects initSpeecher to have run first.
     */
    private SpeechRecognizerManager mSpeechRecognizerManager;
    private HelpListAdapter helpListAdapter;
    /**
     * Gateway devices from setDeviceListData. Remotes are keyed by these devices' MACs, and room
     * names are derived from them through getHomeName.
     */
    private List<GizWifiDevice> mWifiDevices;
    /**
     * MAC to the remotes parsed from that device's JSON file. It is rebuilt on every command, and
     * MACs with no remotes are left out.
     */
    private Map<String, List<RemoteControl>> homeRemoteMap;
    /**
     * Room name to device. When two devices share a room name, the later one replaces the earlier.
     */
    private HashMap<String, GizWifiDevice> map;
    /**
     * Room names, appended once per non-null device in setDeviceListData. judgeKeywords matches
     * them against the command.
     */
    private List<String> homeList;
    /**
     * Name of every loaded remote, rebuilt per command and used to detect a brand in the command
     * text.
     */
    private List<String> brandList;
    private Context mContext;
    /**
     * Reused message objects; setMessage overwrites their content before each append.
     */
    private ChatModel commandModel, resultModel;
    /**
     * Set when controlTV reaches the last channel digit, so sendCodeNumbers sends the collected
     * codes as one batch.
     */
    private boolean isLast;
    /**
     * Set true by whichever matcher handled the command. control stops at the first matcher that
     * sets it, and beforeJudge reads it afterwards.
     */
    private boolean recogCommand;

    /**
     * Source codes for each channel digit. Cleared at the start of controlTV and sent together
     * once the last digit is reached.
     */
    private List<String> srcCodeList;
    /**
     * Every loaded remote across all devices, in parse order.
     */
    private List<RemoteControl> remoteControlList;
    /**
     * Remotes whose type id matches the spoken appliance. The item list after it is per-MAC
     * scratch space, reallocated for each map entry.
     */
    private List<RemoteControl> remoteControlOfHouseholdList;
    private List<RemoteControl> remoteControlOfHouseholdItemList;
    /**
     * MAC to the remotes of the spoken appliance type. The room and brand filters read this map as
     * their input.
     */
    private Map<String, List<RemoteControl>> homeRemoteOfHouseholdMap;
    private AlertView alertView;
    /**
     * MAC to the remotes whose name equals the spoken brand; MACs without a match are omitted.
     */
    private Map<String, List<RemoteControl>> remoteOfBrandMap;
    private MessageAdapter mMessageAdapter;
    /**
     * Remotes of the spoken room, with their per-MAC grouping in homeRemoteOfHomeMap.
     */
    private List<RemoteControl> remoteOfHomeList;
    private Map<String, List<RemoteControl>> homeRemoteOfHomeMap;
    private List<RemoteControl> remoteOfBrandList;
    /**
     * Remotes of the spoken appliance type on the spoken room's devices.
     */
    private List<RemoteControl> remoteOfHomeHouseholdList;
    /**
     * Remotes matching room, appliance type and brand. The per-MAC map for this result,
     * homeRemoteOfBrandHouseholdMap, keeps an entry even when its list is empty.
     */
    private List<RemoteControl> mRemoteOfHomeBrandHouseholdList;
    private List<RemoteControl> remoteOfBrandHouseholdList;
    private Map<String, List<RemoteControl>> homeRemoteOfHomeHouseholdMap;
    private Map<String, List<RemoteControl>> homeRemoteOfBrandHouseholdMap;
    private Map<String, List<RemoteControl>> remoteOfBrandHouseholdMap;
    /**
     * Last command text. The chooser dialog callback and the air-conditioner path read it after
     * judge has returned.
     */
    private String command;
    /**
     * One entry per chooser label, in the same order, so a picked position maps back to its
     * remote, device and room.
     */
    private List<CusRemoteControlBean> useList;
    /**
     * Chinese numeral characters collected by checkNumberCH. controlTheMatchedRemoteControl reads
     * them immediately after that call.
     */
    private StringBuilder stringBuilder;
    private ArrayList<ItemModel> mMessageList;
    /**
     * Names of the remotes that match the spoken appliance type, filled by
     * filterRemoteControlByHold. Brand lookups for commands that also name an appliance search
     * only this list.
     */
    private List<String> mBrandList;
    /**
     * Device owning the single matched remote. onlyOneRemote resets it to null before each search.
     */
    private GizWifiDevice device;
    private String mBrand;
    /**
     * Last room name from homeList found in the command; later matches overwrite earlier ones.
     * Reset to empty for each command.
     */
    private String home;
    /**
     * First appliance keyword found in the command. filterRemoteControlByHold maps it to a type
     * id.
     */
    private String householdName;
    private String message;
    /**
     * Chinese numerals zero to ten plus hundred and thousand. checkNumberCH collects the
     * characters of a channel command that appear here.
     */
    private String[] numberArray = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "百", "千"};

    /**
     * Spoken replies for each failure case, all passed to setMessage.
     */
    private static final String NO_ORDER = "抱歉，我没听清，请您再说一遍";
    private static final String UNKNOWN_ORDER = "抱歉，不能识别此命令";
    private static final String NO_REMOTECONTROL = "抱歉，您还没有创建遥控器";
    private static final String NO_HOME = "抱歉，您还未创建该房间";
    private static final String NO_THIS_OPTION = "抱歉，当前遥控器没有这个操作";
    private static final String NO_REMOTECONTROL_THIS_HOME = "抱歉，此房间还未创建遥控器";
    private static final String NO_REMOTECONTROL_THIS_HOUSEHOLD = "抱歉，您没有添加这个家电类型的遥控器";
    private static final String NO_THIS_REMOTECONTROL = "抱歉，您没有创建这个遥控器";
    private static final String NO_THIS_REMOTECONTROL_THIS_HOME = "抱歉，此房间还未创建这个遥控器";
    private static final String OFFLINE_NET_STATUS = "抱歉，当前遥控中心不在线";
    /**
     * Log tag; several methods log under "judge" instead.
     */
    private static final String TAG = VoiceControlPresenter.class.getSimpleName();


    /**
     * Takes the view's activity as context. The collections created here are later cleared and
     * refilled, never reallocated. The remaining lists are created fresh by the filter methods on
     * each use.
     */
    @Inject
    public VoiceControlPresenter(VoiceControlContract.Model model, VoiceControlContract.View rootView) {
        super(model, rootView);
        mContext = rootView.getActivity();
        homeRemoteMap = new HashMap<>();
        map = new HashMap<>();
        homeList = new ArrayList<>();
        brandList = new ArrayList<>();
        holdList = new ArrayList<>();
        commandModel = new ChatModel();
        resultModel = new ChatModel();
        srcCodeList = new ArrayList<>();
        remoteControlList = new ArrayList<>();
        homeRemoteOfHouseholdMap = new HashMap<>();
        homeRemoteOfHomeHouseholdMap = new HashMap<>();
        homeRemoteOfBrandHouseholdMap = new HashMap<>();
        remoteOfBrandHouseholdMap = new HashMap<>();
        remoteOfBrandMap = new HashMap<>();
        homeRemoteOfHomeMap = new HashMap<>();
        useList = new ArrayList<>();
        mMessageList = new ArrayList<>();

    }

    @Override
    public void onDestroy() {
        // Releases the recognizer and drops the injected references once the presenter ends.
        super.onDestroy();
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.destroy();
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Reads voicehelp.txt through JsonUtils and hands its content list to the help adapter.
     * initHelpListAdapter must have created that adapter first.
     */
    public void showVoiceHelpList() {
        String json = JsonUtils.getJson(mRootView.getActivity(), "voicehelp.txt");
        VoiceHelpBean voiceHelpBean = JsonUtils.JsonToObject(json, VoiceHelpBean.class);
        List<VoiceHelpBean.HelpContentBean> content = voiceHelpBean.getContent();
        helpListAdapter.setNewData(content);
    }


    /**
     * Created only once, with a header view inflated without a parent, and passed to the view.
     */
    public void initHelpListAdapter() {
        if (helpListAdapter == null) {
            helpListAdapter = new HelpListAdapter(R.layout.item_voice_help_list);
            View view = LayoutInflater.from(mRootView.getActivity()).inflate(R.layout.voice_help_header, null);
            helpListAdapter.addHeaderView(view);
            mRootView.setHelpAdapter(helpListAdapter);
        }
    }

    public void initMessageAdapter() {
        if (helpListAdapter == null) {
            // The adapter wraps mMessageList, which setMessage later extends with each reply.
            mMessageAdapter = new MessageAdapter(mContext, mMessageList);
            mRootView.setMessageAdapter(mMessageAdapter);
        }
    }

    /**
     * 初始化语音识别
     */
    public void initSpeecher() {
        // Keeps the manager that init() returns. Every other recognizer method is skipped while
        // this is null, except the speaking call in setMessage.
        mSpeechRecognizerManager = SpeechRecognizerManager.instanceSpeechRecognizerManager(mContext, mRootView).init();
    }

    /**
     * 语音转文字监听开始
     */
    public void startListening() {
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.startListening();
        }

    }

    /**
     * 语音转文字监听停止
     */
    public void stopListening() {
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.stopListening();
        }
    }

    /**
     * 销毁语音对象
     */
    public void destroySpeecher() {
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.destroy();
        }
    }


    /**
     * 添加设备数据到内存
     *
     * @param deviceList
     */
    public void setDeviceListData(List<GizWifiDevice> deviceList) {
        // The list is stored even when null or empty, so getRemoteDetailsList later finds no
        // devices and loads no remotes.
        this.mWifiDevices = deviceList;
        if (mWifiDevices == null || mWifiDevices.isEmpty()) {
            return;
        }
        LogUtil.d(TAG, "mWifiDevices =" + mWifiDevices.size());

        for (GizWifiDevice gizWifiDevice : mWifiDevices) {
            if (gizWifiDevice == null) {
                continue;
            }
            String homeName = getHomeName(gizWifiDevice);
            homeList.add(homeName);
            map.put(homeName, gizWifiDevice);
        }

    }

    /**
     * Room name for a device. It comes from the alias stored under the MAC plus "alias",
     * defaulting to 客厅 when nothing is stored. Only a stored empty alias falls back to the product
     * name.
     */
    private String getHomeName(GizWifiDevice gizWifiDevice) {
        String productName = gizWifiDevice.getProductName();
        String macAddress = gizWifiDevice.getMacAddress();
        String alias = (String) SPUtils.getParam(mContext, macAddress + "alias", "客厅");
        return TextUtils.isEmpty(alias) ? productName : alias;
    }

    public void getGizWifiDevice() {
        DeviceManagerUtils.instanceDeviceManagerUtils(mContext).getCanUseGizWifiDevice(mRootView);
    }

    /**
     * Loads each device's remotes from the file "remote" + MAC + ".json", read as a list of JSON
     * strings, and parses each string with Gson. For example, device A with two remotes and device
     * B with none give homeRemoteMap {A: [r1, r2]}, remoteControlList [r1, r2] and brandList [r1
     * name, r2 name].
     */
    private void getRemoteDetailsList(Context context) {
        LogUtil.d("judge", "mWifiDevices=" + mWifiDevices);
        brandList.clear();
        holdList.clear();
        if (mWifiDevices == null || mWifiDevices.isEmpty()) {
            return;
        }
        // This local map from MAC to raw JSON strings shadows the room-to-device field.
        Map<String, List<String>> map = new HashMap<>();
        for (GizWifiDevice gizWifiDevice : mWifiDevices) {
            String macAddress = gizWifiDevice.getMacAddress();
            List<String> json = JsonUtils.readJson(context, "remote" + macAddress + ".json");
            map.put(macAddress, json);
        }
        Gson gson = new Gson();
        remoteControlList.clear();
        homeRemoteMap.clear();
        if (map.size() > 0) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                List<RemoteControl> controls = new ArrayList<>();
                List<String> rcs = entry.getValue();
                String mac = entry.getKey();
                for (String rc : rcs) {
                    JsonReader reader = new JsonReader(new StringReader(rc));
                    // Lenient mode lets Gson accept JSON strings that do not strictly follow the
                    // standard.
                    reader.setLenient(true);
                    RemoteControl remoteControl = gson.fromJson(reader, RemoteControl.class);
                    controls.add(remoteControl);
                    LogUtil.d(TAG, "remoteControl=" + remoteControl);
                    brandList.add(remoteControl.getName());
                    int id = remoteControl.gettId();
                    // Passes holdList and the remote's type id to HouseholdDic, which builds the
                    // appliance names used later by optionsAndHousehold and opHomeAndHousehold.
                    HouseholdDic.addSpokenNames(holdList, id);
                }
                // Devices without remotes get no map entry, so later filters and the chooser never
                // list them.
                if (!controls.isEmpty()) {
                    homeRemoteMap.put(mac, controls);
                    remoteControlList.addAll(controls);
                }
            }
        }
    }

    /**
     * 识别并执行语音命令
     */
    public boolean judge(String commandStr) {
        // The outcome reaches the user through the setMessage calls made inside beforeJudge.
        this.command = commandStr;
        if (!beforeJudge(commandStr)) {
            return false;
        }
        return false;
    }

    /**
     * 判断语音命令中是否包含关键字
     *
     * @param commandstr
     * @return
     */
    private boolean[] judgeKeywords(String commandstr) {
        boolean[] b = new boolean[6];
        // Reset for every command so a room or appliance from the previous command cannot reach
        // the filters.
        home = "";
        householdName = "";
        /**
         * @param bb1 命令含有操作关键字
         * @param bb2 命令含有需要代操作的遥控设备所在房间名称
         * @param bb3 命令含有房间名称关键字
         * @param bb4 命令含有需要需要代操作的遥控设备商标
         */
        boolean bb1 = false;
        boolean bb2 = false;
        boolean bb3 = false;
        boolean bb4 = false;
        boolean bb5 = false;
        boolean bb6 = false;
        //判断 操作
        for (String option : KeyWordLib.optionsKeyWords) {
            if (commandstr.contains(option)) {
                bb1 = true;
            }

        }

        //判断 家庭房间的名称
        for (String hname : homeList) {

            if (commandstr.contains(hname)) {
                home = hname;
                bb2 = true;
            }
        }
        //判断 后缀
        for (String homeName : KeyWordLib.homeNameKeyWords) {

            if (commandstr.contains(homeName)) {
                bb3 = true;
            }
        }
        LogUtil.d(TAG, "hasHome=" + bb2 + "--home=" + home);

        //判断 品牌
        for (String brand : brandList) {
            if (commandstr.contains(brand)) {
                bb4 = true;
            }
        }

        //判断 电器类型
        for (String string : KeyWordLib.householdNameKeyWords) {
            LogUtil.d("judge", "householdName=" + string + "commandStr=" + commandstr);
            if (commandstr.contains(string)) {
                householdName = string;
                bb5 = true;
                break;
            }
        }

        for (String bb : KeyWordLib.elseKeyWords) {
            if (commandstr.contains(bb)) {
                bb6 = true;
            }
        }
        b[0] = bb1;
        b[1] = bb2;
        b[2] = bb3;
        b[3] = bb4;
        b[4] = bb5;
        b[5] = bb6;

        LogUtil.d("judge", "" + bb1 + bb2 + bb3 + bb4 + bb5 + bb6);
        return b;
    }

    /**
     * @param commandstr 语音转文字命令
     * @return 是否识别出命令
     */
    private boolean beforeJudge(String commandstr) {
        getRemoteDetailsList(mContext);
        if (TextUtils.isEmpty(commandstr)) {
            // Empty text is reported as "no remote created" when nothing is loaded, and as "didn't
            // hear you" otherwise.
            if ((brandList == null || brandList.isEmpty())) {
                setMessage(NO_REMOTECONTROL, "");
            } else {
                setMessage(NO_ORDER, "");
            }

            return false;
        }

        boolean[] booleans = judgeKeywords(commandstr);
        control(commandstr, booleans);

        // A command that sets some of flags 0 to 4 but is taken by no matcher returns true without
        // any reply.
        if (!recogCommand) {
            if (!booleans[0] && !booleans[1] && !booleans[2] && !booleans[3] && !booleans[4]) {
                setMessage(UNKNOWN_ORDER, "");
                return false;
            }
        }
        return true;
    }

    /**
     * Matchers run in a fixed order, and the first one that sets recogCommand ends the chain. For
     * example, flags [op, room, suffix, no brand, appliance] skip onlyOptions and onlyBrand
     * because a room is set, skip onlyHome because an appliance is set, skip optionsAndHousehold
     * because a room is set, and are then handled by opHomeAndHousehold.
     */
    private void control(String commandStr, boolean[] booleans) {
        recogCommand = false;

        onlyOptions(booleans);//命令仅有开关之类的操作
        if (recogCommand) {
            return;
        }
        onlyHome(booleans);//命令仅有房间
        if (recogCommand) {
            return;
        }
        onlyBrand(commandStr, booleans);//命令仅有品牌
        if (recogCommand) {
            return;
        }
        optionsAndHousehold(commandStr, booleans);//命令包含了操作和电器名字
        if (recogCommand) {
            return;
        }
        opHomeAndHousehold(commandStr, booleans);//命令包含了操作，房间和电器名字
        if (recogCommand) {
            return;
        }

        opBrandhold(commandStr, booleans);//命令包含了操作，品牌名字和电器名字
        if (recogCommand) {
            return;
        }

        opHomeBrandhold(commandStr, booleans);//命令包含了操作，房间，品牌名字和电器名字
    }

     /*             *
             * ----------------- 以下是按照规则过滤遥控器结构所有方法分割线 ----------------- *
      */

    private void opHomeBrandhold(String commandStr, boolean[] booleans) {
        LogUtil.d("judge", "opHomeBrandhold()");
        //命令包含了操作，房间，品牌名字和电器名字
        if (booleans[1] && booleans[2] && booleans[3] && booleans[4]) {

            filterRemoteControlByHold();

            filterRemoteControlByHome();

            filterRemoteControlByBrand(commandStr);

            //唯一遥控器
            if (mRemoteOfHomeBrandHouseholdList != null && mRemoteOfHomeBrandHouseholdList.size() == 1) {
                onlyOneRemote(mRemoteOfHomeBrandHouseholdList, homeRemoteOfBrandHouseholdMap);
            } else if (mRemoteOfHomeBrandHouseholdList != null && mRemoteOfHomeBrandHouseholdList.size() > 1) {
                anyRemote(mRemoteOfHomeBrandHouseholdList, homeRemoteOfBrandHouseholdMap);
            } else if (mRemoteOfHomeBrandHouseholdList != null && mRemoteOfHomeBrandHouseholdList.size() == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");
            }
        } else if (booleans[1] && booleans[2] && !booleans[3] && booleans[4]) {
            recogCommand = true;
            setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");
        } else if (!booleans[1] && booleans[2] && booleans[3] && booleans[4]) {
            recogCommand = true;
            setMessage(NO_HOME, "");
        }
    }

    /**
     * Picks the first name in mBrandList that the command contains. It then keeps, from the
     * room-and-appliance map, the remotes with exactly that name. Every MAC of that map gets an
     * entry here, possibly with an empty list, which onlyOneRemote and anyRemote simply pass over.
     */
    private void filterRemoteControlByBrand(String commandstr) {

        LogUtil.d("judge", "filterRemoteControlByBrand");
        mRemoteOfHomeBrandHouseholdList = new ArrayList<>();
        homeRemoteOfBrandHouseholdMap.clear();
        mBrand = "";
        for (String brandname : mBrandList) {
            if (commandstr.contains(brandname)) {
                mBrand = brandname;
                break;
            }
        }

        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteOfHomeHouseholdMap.entrySet()) {
            List<RemoteControl> remoteControlItemList = new ArrayList<>();
            List<RemoteControl> remoteControls = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControls) {
                if (mBrand.equals(remoteControl.getName())) {
                    mRemoteOfHomeBrandHouseholdList.add(remoteControl);
                    remoteControlItemList.add(remoteControl);
                }
            }
            homeRemoteOfBrandHouseholdMap.put(mac, remoteControlItemList);
        }
    }


    /**
     * Handles a known room with a suffix and an appliance but no brand. It filters by appliance
     * and then by room before checking holdList, because filterRemoteControlByHome has just
     * rebuilt holdList from the room's remotes of that appliance type.
     */
    private void opHomeAndHousehold(String commandStr, boolean[] booleans) {
        LogUtil.d("judge", "opHomeAndHousehold()");
        //命令包含了操作,房间和电器名字
        boolean hasHousehold = false;
        if (booleans[1] && booleans[2] && !booleans[3] && booleans[4]) {

            //根据电器名字过滤所有遥控器
            filterRemoteControlByHold();


            //根据房间名字过滤遥控器
            filterRemoteControlByHome();

            // True only if a spoken name of one of the room's matching remotes appears in the
            // command.
            for (String household : holdList) {
                if (commandStr.contains(household)) {
                    hasHousehold = true;
                    break;
                }
            }

            if (hasHousehold) {
                //唯一遥控器
                if (remoteOfHomeHouseholdList != null && remoteOfHomeHouseholdList.size() == 1) {
                    onlyOneRemote(remoteOfHomeHouseholdList, homeRemoteOfHomeHouseholdMap);
                } else if (remoteOfHomeHouseholdList != null && remoteOfHomeHouseholdList.size() > 1) {
                    anyRemote(remoteOfHomeHouseholdList, homeRemoteOfHomeHouseholdMap);
                } else if (remoteOfHomeHouseholdList != null && remoteOfHomeHouseholdList.size() == 0) {
                    recogCommand = true;
                    setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");
                }
            } else {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");

            }
        } else if (!booleans[1] && booleans[2] && !booleans[3]) {
            recogCommand = true;
            setMessage(NO_HOME, "");
        }
    }


    /**
     * Collects the MACs of devices whose room name equals home, then keeps only those MACs from
     * the appliance map. For example, devices A in room R and B in room S with appliance map {A:
     * [tv1], B: [tv2]} and home R give the list [tv1] and the map {A: [tv1]}.
     */
    private void filterRemoteControlByHome() {

        LogUtil.d("judge", "filterRemoteControlByHome()");
        remoteOfHomeHouseholdList = new ArrayList<>();
        List<String> deviceMacList = new ArrayList<>();
        for (GizWifiDevice device : mWifiDevices) {
            String homeName = getHomeName(device);

            if (home.equals(homeName)) {
                LogUtil.d("judge", "home=" + home);
                deviceMacList.add(device.getMacAddress());
            }
        }
        homeRemoteOfHomeHouseholdMap.clear();
        // With no device in the room, the list stays empty and the map stays cleared, so the
        // caller reports no remote for the room.
        if (deviceMacList.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteOfHouseholdMap.entrySet()) {
            List<RemoteControl> remoteControlItemList = new ArrayList<>();
            List<RemoteControl> remoteControls = entry.getValue();

            if (remoteControls.isEmpty()) {
                continue;
            }

            String mac = entry.getKey();
            for (String productmac : deviceMacList) {
                if (mac.equals(productmac)) {
                    // holdList is cleared for each matching MAC. With several devices in one room
                    // it therefore ends with the names from the last one iterated.
                    holdList.clear();
                    for (RemoteControl remoteControl : remoteControls) {
                        remoteOfHomeHouseholdList.add(remoteControl);
                        remoteControlItemList.add(remoteControl);
                        LogUtil.d("judge", "remoteControl=" + remoteControl);
                        int id = remoteControl.gettId();
                        HouseholdDic.addSpokenNames(holdList, id);
                    }
                    if (!remoteControlItemList.isEmpty()) {
                        LogUtil.d("judge", "mac=" + mac);
                        homeRemoteOfHomeHouseholdMap.put(mac, remoteControlItemList);
                    }
                }
            }
        }


    }

    /**
     * Handles a command naming a known room with a suffix but no brand or appliance, and acts on
     * every remote of that room.
     */
    private void onlyHome(boolean[] booleans) {
        LogUtil.d("judge", "onlyHome()");
        //仅有房间
        if (booleans[1] && booleans[2] && !booleans[3] && !booleans[4]) {

            filterRemoteControlByOnlyHome();


            //唯一遥控器
            if (remoteOfHomeList != null && remoteOfHomeList.size() == 1) {
                onlyOneRemote(remoteOfHomeList, homeRemoteOfHomeMap);
            } else if (remoteOfHomeList != null && remoteOfHomeList.size() > 1) {
                anyRemote(remoteOfHomeList, homeRemoteOfHomeMap);
            } else if (remoteOfHomeList != null && remoteOfHomeList.size() == 0) {
                recogCommand = true;
                setMessage(NO_REMOTECONTROL_THIS_HOME, "");
            }

        } else if (!booleans[1] && booleans[2] && !booleans[3] && !booleans[4]) {
            LogUtil.d("judge", "onlyHome222()");
            recogCommand = true;
            setMessage(NO_HOME, "");
        }
    }

    /**
     * Same room selection as filterRemoteControlByHome, but it starts from all loaded remotes and
     * leaves holdList untouched.
     */
    private void filterRemoteControlByOnlyHome() {
        LogUtil.d("judge", "filterRemoteControlByOnlyHome()");
        remoteOfHomeList = new ArrayList<>();
        List<String> deviceMacList = new ArrayList<>();
        for (GizWifiDevice device : mWifiDevices) {
            String homeName = getHomeName(device);

            if (home.equals(homeName)) {
                LogUtil.d("judge", "home=" + home);
                deviceMacList.add(device.getMacAddress());
            }
        }
        homeRemoteOfHomeMap.clear();
        if (deviceMacList.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            List<RemoteControl> remoteControlItemList = new ArrayList<>();
            List<RemoteControl> remoteControls = entry.getValue();
            String mac = entry.getKey();
            for (String productmac : deviceMacList) {
                if (mac.equals(productmac)) {
                    for (RemoteControl remoteControl : remoteControls) {
                        remoteOfHomeList.add(remoteControl);
                        remoteControlItemList.add(remoteControl);
                        LogUtil.d("judge", "remoteControl=" + remoteControl);
                    }
                    if (!remoteControlItemList.isEmpty()) {
                        LogUtil.d("judge", "mac=" + mac);
                        homeRemoteOfHomeMap.put(mac, remoteControlItemList);
                    }
                }
            }
        }

    }

    /**
     * Requires a brand with no room and no appliance; the operation and suffix flags are not
     * consulted. The match is on exact remote name.
     */
    private void onlyBrand(String commandStr, boolean[] booleans) {
        LogUtil.d("judge", "onlyBrand()");
        //仅仅有品牌
        if (!booleans[1] && booleans[3] && !booleans[4]) {

            filterRemoteControlByOnlyBrand(commandStr);


            //唯一遥控器
            if (remoteOfBrandList != null && remoteOfBrandList.size() == 1) {
                onlyOneRemote(remoteOfBrandList, remoteOfBrandMap);
            } else if (remoteOfBrandList != null && remoteOfBrandList.size() > 1) {
                anyRemote(remoteOfBrandList, remoteOfBrandMap);
            } else if (remoteOfBrandList != null && remoteOfBrandList.size() == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL, "");
            }
        }
    }

    /**
     * Takes the first brandList name contained in the command. Because brandList follows parse
     * order, an earlier-parsed remote's name wins when several match.
     */
    private void filterRemoteControlByOnlyBrand(String commandstr) {

        remoteOfBrandList = new ArrayList<>();
        mBrand = "";
        for (String brandname : brandList) {
            if (commandstr.contains(brandname)) {
                mBrand = brandname;
                break;
            }
        }
        remoteOfBrandMap.clear();
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            List<RemoteControl> remoteControlItemList = new ArrayList<>();
            List<RemoteControl> remoteControls = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControls) {
                if (mBrand.equals(remoteControl.getName())) {
                    remoteOfBrandList.add(remoteControl);
                    remoteControlItemList.add(remoteControl);
                }
            }
            if (!remoteControlItemList.isEmpty()) {
                remoteOfBrandMap.put(mac, remoteControlItemList);
            }
        }
    }

    /**
     * Handles a brand and an appliance with no room or suffix. The appliance filter must run
     * first, because it fills both mBrandList and the map that the brand filter reads.
     */
    private void opBrandhold(String commandStr, boolean[] booleans) {
        LogUtil.d("judge", "opBrandhold()");
        //命令包含了操作，品牌名字和电器名字
        if (!booleans[1] && !booleans[2] && booleans[3] && booleans[4]) {

            filterRemoteControlByHold();

            filterRemoteControlByBrandNoHome(commandStr);

            //唯一遥控器
            if (remoteOfBrandHouseholdList != null && remoteOfBrandHouseholdList.size() == 1) {
                onlyOneRemote(remoteOfBrandHouseholdList, remoteOfBrandHouseholdMap);
            } else if (remoteOfBrandHouseholdList != null && remoteOfBrandHouseholdList.size() > 1) {
                anyRemote(remoteOfBrandHouseholdList, remoteOfBrandHouseholdMap);
            } else if (remoteOfBrandHouseholdList != null && remoteOfBrandHouseholdList.size() == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL, "");
            }
        } else if (!booleans[1] && !booleans[2] && !booleans[3] && booleans[4]) {
            recogCommand = true;
            setMessage(NO_THIS_REMOTECONTROL, "");

        }
    }


    /**
     * Like filterRemoteControlByBrand, but it starts from the appliance map without any room
     * narrowing, and it omits MACs with no match.
     */
    private void filterRemoteControlByBrandNoHome(String commandstr) {
        LogUtil.d("judge", "filterRemoteControlByBrandNoHome");
        remoteOfBrandHouseholdList = new ArrayList<>();
        mBrand = "";
        for (String brandname : mBrandList) {
            if (commandstr.contains(brandname)) {
                mBrand = brandname;
                break;
            }
        }
        remoteOfBrandHouseholdMap.clear();
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteOfHouseholdMap.entrySet()) {
            List<RemoteControl> remoteControlItemList = new ArrayList<>();
            List<RemoteControl> remoteControls = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControls) {
                if (mBrand.equals(remoteControl.getName())) {
                    remoteOfBrandHouseholdList.add(remoteControl);
                    remoteControlItemList.add(remoteControl);
                }
            }
            if (!remoteControlItemList.isEmpty()) {
                remoteOfBrandHouseholdMap.put(mac, remoteControlItemList);
            }

        }
    }

    /**
     * Handles an appliance keyword with no room, suffix or brand; the operation flag is not
     * consulted. holdList holds names for every loaded remote type. So a command whose appliance
     * has no loaded remote finds no holdList hit and gets the "no remote of this appliance type"
     * reply.
     */
    private void optionsAndHousehold(String commandStr, boolean[] booleans) {
        LogUtil.d("judge", "optionsAndHousehold()");
        //  命令包含了操作和电器名字
        boolean cmdHasHold = false;
        for (String hold : holdList) {
            if (commandStr.contains(hold)) {
                cmdHasHold = true;
                break;
            }
        }

        if (!booleans[1] && !booleans[2] && !booleans[3] && booleans[4] && cmdHasHold) {

            //根据电器名字过滤遥控器
            filterRemoteControlByHold();

            if (remoteControlOfHouseholdList != null && remoteControlOfHouseholdList.size() == 1) {
                onlyOneRemote(remoteControlOfHouseholdList, homeRemoteOfHouseholdMap);
            } else if (remoteControlOfHouseholdList != null && remoteControlOfHouseholdList.size() > 1) {
                anyRemote(remoteControlOfHouseholdList, homeRemoteOfHouseholdMap);
            } else if (remoteControlOfHouseholdList != null && remoteControlOfHouseholdList.size() == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL, "");
            }
        } else if (!booleans[1] && !booleans[2] && !booleans[3] && booleans[4] && !cmdHasHold) {
            recogCommand = true;
            setMessage(NO_REMOTECONTROL_THIS_HOUSEHOLD, "");
        }
    }

    /**
     * Maps householdName to a remote type id. The bare 机顶盒 keyword matches both id 1 and id 10,
     * and 电视 and 电视机 both map to id 2. An unmatched name leaves the reset lists empty. For
     * example, 机顶盒 with remotes of ids 1, 10 and 2 on one MAC keeps the id 1 and id 10 remotes,
     * and their names go into mBrandList.
     */
    private void filterRemoteControlByHold() {

        LogUtil.d("judge", " filterRemoteControl()");
        // Reset here because filterRemoteControlByholdName only ever appends to these.
        mBrandList = new ArrayList<>();
        remoteControlOfHouseholdList = new ArrayList<>();
        homeRemoteOfHouseholdMap.clear();


        if ("空调".equals(householdName)) {
            filterRemoteControlByholdName(7);
        } else if ("电视机顶盒".equals(householdName)) {
            filterRemoteControlByholdName(1);
        } else if ("互联网机顶盒".equals(householdName)) {
            filterRemoteControlByholdName(10);
        } else if ("电视机".equals(householdName)) {
            filterRemoteControlByholdName(2);
        } else if ("电视".equals(householdName)) {
            filterRemoteControlByholdName(2);
        } else if ("机顶盒".equals(householdName)) {
            for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
                remoteControlOfHouseholdItemList = new ArrayList<>();
                List<RemoteControl> remoteControls = entry.getValue();
                String mac = entry.getKey();
                for (RemoteControl remoteControl : remoteControls) {
                    int id = remoteControl.gettId();
                    if (id == 1 || id == 10) {
                        mBrandList.add(remoteControl.getName());
                        remoteControlOfHouseholdList.add(remoteControl);
                        remoteControlOfHouseholdItemList.add(remoteControl);
                    }
                }
                if (remoteControlOfHouseholdItemList != null && !remoteControlOfHouseholdItemList.isEmpty()) {
                    homeRemoteOfHouseholdMap.put(mac, remoteControlOfHouseholdItemList);
                }
            }
        } else if ("风扇".equals(householdName)) {
            filterRemoteControlByholdName(6);
        } else if ("播放机".equals(householdName) || "DVD播放机".equals(householdName)) {
            filterRemoteControlByholdName(3);
        } else if ("投影仪".equals(householdName)) {
            filterRemoteControlByholdName(5);
        } else if ("智能灯泡".equals(householdName) || "灯泡".equals(householdName)) {
            filterRemoteControlByholdName(8);
        } else if ("音响".equals(householdName)) {
            filterRemoteControlByholdName(13);
        } else if ("扫地机".equals(householdName)) {
            filterRemoteControlByholdName(12);
        } else if ("空气净化器".equals(householdName) || "净化器".equals(householdName)) {
            filterRemoteControlByholdName(15);
        }

    }

    /**
     * Scans every loaded remote for type id equal to id and appends each hit to the shared list,
     * the brand list and a fresh per-MAC list. Only MACs with at least one hit enter
     * homeRemoteOfHouseholdMap.
     */
    private void filterRemoteControlByholdName(int id) {
        LogUtil.d("judge", "optionsAndHousehold()===" + id);
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            remoteControlOfHouseholdItemList = new ArrayList<>();
            List<RemoteControl> remoteControls = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControls) {
                int tid = remoteControl.gettId();
                if (tid == id) {
                    mBrandList.add(remoteControl.getName());
                    remoteControlOfHouseholdList.add(remoteControl);
                    remoteControlOfHouseholdItemList.add(remoteControl);
                    LogUtil.d("judge", mac + "   remoteControl=" + remoteControl);
                }
            }
            if (remoteControlOfHouseholdItemList != null && !remoteControlOfHouseholdItemList.isEmpty()) {
                homeRemoteOfHouseholdMap.put(mac, remoteControlOfHouseholdItemList);
            }
        }
    }

    /**
     * Handles an operation keyword with no room, brand, appliance or other keyword; the suffix
     * flag is ignored. It acts on every loaded remote: one remote is controlled directly, several
     * open the chooser, and none gets the "no remote created" reply.
     */
    private void onlyOptions(boolean[] booleans) {
        if (booleans[0] && !booleans[1] && !booleans[3] && !booleans[4] && !booleans[5]) {

            if (remoteControlList != null && remoteControlList.size() == 1) {
                onlyOneRemote(remoteControlList, homeRemoteMap);
            } else if (remoteControlList != null && remoteControlList.size() > 1) {
                anyRemote(remoteControlList, homeRemoteMap);
            } else if (remoteControlList != null && remoteControlList.size() == 0) {
                recogCommand = true;
                setMessage(NO_REMOTECONTROL, "");
            }
        }
    }

    /**
     * 匹配到多个遥控器时弹出选择列表
     *
     * @param list 过滤后的遥控器集合
     */
    private void anyRemote(List<RemoteControl> list, Map<String, List<RemoteControl>> map) {
        recogCommand = true;
        // Sized from list. Callers build list from the same entries as map, so the number of
        // labels matches its length.
        String[] str = new String[list.size()];
        LogUtil.d("judge", "size=" + list.size());
        useList.clear();
        int i = 0;
        int j = 0;
        for (Map.Entry<String, List<RemoteControl>> entry : map.entrySet()) {
            String productmac = entry.getKey();
            List<RemoteControl> controls = entry.getValue();
            LogUtil.d("judge", "controls=" + controls);
            for (GizWifiDevice device : mWifiDevices) {
                String mac = device.getMacAddress();
                if (mac.equals(productmac)) {
                    String homeName = getHomeName(device);
                    for (j = 0; j < controls.size(); j++) {
                        RemoteControl remoteControl = controls.get(j);
                        useList.add(new CusRemoteControlBean(homeName, remoteControl.gettId(), remoteControl, remoteControl.getName(), remoteControl.getRmodel(), device));
                        try {
                            // The type name comes from HouseholdDic, with "未知电器" used when the
                            // type id is not in the dictionary.
                            str[i + j] = homeName + ": " + remoteControl.getName() + HouseholdDic.householdDicMap.get(remoteControl.gettId(), "未知电器");
                            LogUtil.d("judge", "str[i] =" + str[j]);
                        } catch (Exception e) {
                            LogUtil.d("judge", "e=" + e);
                        }
                    }
                    i = i + controls.size();
                }
            }

        }

        // The action sheet is shown before the "please choose a remote" prompt is spoken.
        showBottomDialog(str);

        setMessage("请选择遥控器", "");

    }

    /**
     * @param list 仅有一个遥控器时对应的命令
     */
    private void onlyOneRemote(List<RemoteControl> list, Map<String, List<RemoteControl>> map) {
        recogCommand = true;
        RemoteControl remoteControl = list.get(0);
        String homeName = "";
        device = null;
        LogUtil.d("judge", "map=" + map);
        for (Map.Entry<String, List<RemoteControl>> entry : map.entrySet()) {
            if (!entry.getValue().contains(remoteControl)) {
                continue;
            }
            String productmac = entry.getKey();
            for (GizWifiDevice gizWifiDevice : mWifiDevices) {
                String mac = gizWifiDevice.getMacAddress();
                LogUtil.d("judge", "mac=" + productmac + "--gizWifiDevice.getMacAddress()" + mac);
                if (productmac.equals(mac)) {
                    homeName = getHomeName(gizWifiDevice);
                    LogUtil.d("judge", "homename=" + homeName);
                    device = gizWifiDevice;
                    break;
                }
            }
            if (!TextUtils.isEmpty(homeName)) {
                break;
            }
        }

        if (device == null) {
            return;
        }

        if (remoteControl.gettId() == 7) {
            controlAirConditioner(remoteControl, device);
        } else {
            controlTheMatchedRemoteControl(command, remoteControl, device, homeName);
        }
    }

    /**
     * 收集频道命令中的中文数字
     *
     * @return 是否含有中文数字频道
     */
    private boolean checkNumberCH(String commanndstr) {
        stringBuilder = new StringBuilder();
        boolean b = false;
        for (int i = 0; i < commanndstr.length(); i++) {
            String ch = commanndstr.charAt(i) + "";
            for (String string : numberArray) {
                if (commanndstr.contains("频道") && ch.equals(string)) {
                    stringBuilder.append(string);
                    b = true;
                }
            }
        }
        return b;
    }


    /**
     * @param commandstr    语音命令
     * @param remoteControl
     * @param gizWifiDevice
     * @return true 表示遥控器已经有改命令 false 表示没有此命令
     */
    private boolean controlTheMatchedRemoteControl(String commandstr, RemoteControl remoteControl, GizWifiDevice gizWifiDevice, String homeName) {
        LogUtil.d(TAG,"controlTheMatchedRemoteControl");
        HashMap<String, KeyCode> map = remoteControl.getRcCommand();
        if (remoteControl.gettId() == 7) {//空调
            controlAirConditioner(remoteControl, gizWifiDevice);
            return true;
        }
        for (Map.Entry<String, KeyCode> entry : map.entrySet()) {
            KeyCode keyCode = entry.getValue();
            String kn = keyCode.getKn();
            if (commandstr.contains(kn)) {
                sendCode(entry, gizWifiDevice, homeName);
                return true;
            }
            // These rules form an else-if chain on the command text alone. A command containing 开
            // therefore never reaches the channel or volume rules, whichever key is being checked.
            if (commandstr.contains("打开") || commandstr.contains("开")) {
                if (kn.contains("电源") || kn.contains("开机") || kn.contains(commandstr)) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                }
            } else if (commandstr.contains("关闭") || commandstr.contains("关")) {
                if (kn.contains("电源") || kn.contains("关机") || kn.contains(commandstr)) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                }
            } else if (commandstr.contains("频道") && checkAdd(commandstr)) {
                if (kn.contains("ch+") || kn.contains("频道加")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                }
            } else if (commandstr.contains("频道") && checkSub(commandstr)) {
                if (kn.contains("ch-") || kn.contains("频道减")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                }
            } else if ((commandstr.contains("音量") || commandstr.contains("声音")) && checkSub(commandstr)) {
                if (kn.contains("vol-") || kn.contains("音量减")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                }
            } else if ((commandstr.contains("音量") || commandstr.contains("声音")) && checkAdd(commandstr)) {
                if (kn.contains("vol+") || kn.contains("音量加")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                }
            } else {
                // This fallback ignores the key name. It fires on the first key that reaches it
                // and hands controlTV the whole key map. For example, 频道15 with no add or subtract
                // keyword has no Chinese numerals, so the ASCII digits give 15.
                if (checkNumberCH(commandstr)) {// 频道中文
                    controlTV(ControlTools.chn2digit(stringBuilder.toString()) + "", map, gizWifiDevice, homeName);
                    return true;
                } else if (commandstr.contains("频道") && ControlTools.hasDigit(commandstr)) {// 频道数字
                    String numbers = ControlTools.getNumbers(commandstr);
                    controlTV(numbers, map, gizWifiDevice, homeName);
                    return true;
                }
            }
        }
        mRootView.go2RemoteControlPage(remoteControl, gizWifiDevice);
        return false;
    }


    /**
     * True on the first word from KeyWordLib.addKeyWords contained in the command.
     */
    private boolean checkAdd(String commandstr) {
        boolean b = false;
        for (String add : KeyWordLib.addKeyWords) {
            if (commandstr.contains(add)) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * True on the first word from KeyWordLib.subKeyWords contained in the command.
     */
    private boolean checkSub(String commandstr) {
        boolean b = false;
        for (String sub : KeyWordLib.subKeyWords) {
            if (commandstr.contains(sub)) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * @param gizWifiDevice
     * @return true 在线 false 不在线
     */
    private boolean checkStatus(GizWifiDevice gizWifiDevice) {
        LogUtil.d(TAG, "gizWifiDevice.isBind()=" + gizWifiDevice.isBind());
        if (!gizWifiDevice.isBind()) {
            DeviceManagerUtils.instanceDeviceManagerUtils(mContext).bindDevice(gizWifiDevice.getMacAddress());
        }
        boolean online = DeviceManagerUtils.instanceDeviceManagerUtils(mContext).isOnline(gizWifiDevice.getNetStatus());
        LogUtil.d(TAG, "online=" + online);
        return online;
    }

    /**
     * 电视频道
     *
     * @param str        command
     * @param map
     * @param gizDevice
     */
    private void controlTV(String str, HashMap<String, KeyCode> map, GizWifiDevice gizDevice, String homeName) {
        LogUtil.d("judge", "执行操作命令sendcode");
        if (!checkStatus(gizDevice)) {
            message = OFFLINE_NET_STATUS;
            speak(message);
            return;
        }
        srcCodeList.clear();
        LogUtil.d("judge", "numbers=" + str);
        for (int i = 0; i < str.length(); i++) {
            if (i == str.length() - 1) {
                isLast = true;
            }
            if (map.containsKey(str.charAt(i) + "")) {
                String srcCode = map.get(str.charAt(i) + "").getSrcCode();
                LogUtil.d("judge", "srcCode=" + srcCode + "--kn" + map.get(str.charAt(i) + "").getKn());
                sendCodeNumbers(str, srcCode, gizDevice, homeName);
            } else {
                setMessage("抱歉，当前遥控器没有这个操作", "");
                isLast = false;
                break;
            }
        }
    }

    /**
     * 空调
     *
     * @param remoteControl
     * @param gizDevice
     */
    private void controlAirConditioner(RemoteControl remoteControl, GizWifiDevice gizDevice) {
        LogUtil.d(TAG, "执行空调操作命令");
        if (!checkStatus(gizDevice)) {
            message = OFFLINE_NET_STATUS;
            speak(message);
            return;
        }
        DeviceControllerUtils.instanceDeviceControllerManager().sendAirConditionerCMD(mContext, command, remoteControl.getRcCommand(), remoteControl, gizDevice, mRootView);

    }

    /**
     * 发送单个按键命令
     *
     * @param entry
     * @param gizDevice
     */
    private void sendCode(Map.Entry<String, KeyCode> entry, GizWifiDevice gizDevice, String homeName) {
        LogUtil.d(TAG, "执行操作命令sendcode");
        if (!checkStatus(gizDevice)) {
            message = OFFLINE_NET_STATUS;
            speak(message);
            return;
        }
        String srcCode = entry.getValue().getSrcCode();
        if (srcCode != null) {
            DeviceControllerUtils.instanceDeviceControllerManager().sendCMD(mContext, srcCode, gizDevice);
            message = "已发送命令";
            LogUtil.d("judge", "已发送命令：" + homeName + entry.getValue().getKn());
            setMessage(message, "");
        }
    }

    /**
     * Appends the code and sends the whole list only when isLast is set, then clears isLast for
     * the next channel command.
     */
    private void sendCodeNumbers(String str, String srcCode, GizWifiDevice gizDevice, String homeName) {
        if (srcCode == null) {
            return;
        }
        LogUtil.d("judge", "sendCodeNumbers");
        srcCodeList.add(srcCode);
        if (isLast) {
            DeviceControllerUtils.instanceDeviceControllerManager().sendCMDList(mContext, srcCodeList, gizDevice);
            LogUtil.d("judge", "srcCodeList=" + srcCodeList.size());
            message = "已将" + homeName + "电视频道调至" + str;
            setMessage(message, "");
            isLast = false;
        }
    }

    /**
     * The command text, tagged 1002, and the reply text, tagged 1001, are added only when
     * non-empty; every call in this class passes an empty command. The reply is spoken even when
     * the adapter is null, but it is shown only when the adapter exists.
     */
    public void setMessage(String str, String command) {
        ArrayList<ItemModel> addList = new ArrayList<>();
        if (!TextUtils.isEmpty(command)) {
            commandModel.setContent(command);
            addList.add(new ItemModel(1002, commandModel));
        }
        if (!TextUtils.isEmpty(str)) {
            LogUtil.d("judge", "message=" + str);
            resultModel.setContent(str);
            mSpeechRecognizerManager.speaking(str);
            addList.add(new ItemModel(1001, resultModel));
        }
        if (!addList.isEmpty()) {
            int pos = addList.size();
            if (mMessageAdapter != null) {
                mMessageAdapter.addAll(addList);
                mMessageAdapter.notifyItemRangeChanged(pos, addList.size());
                mRootView.scrollMessageView(mMessageAdapter.getItemCount() - 1);
            }

        }
    }


    /**
     * The click callback reads useList and the command field at click time. A newer command
     * processed before the tap therefore replaces both. Position -1 is excluded before indexing
     * useList.
     */
    private void showBottomDialog(String[] str) {
        alertView = new AlertView("选择遥控器", null, "取消", null, str, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (alertView != null && o == alertView && position != -1) {
                    RemoteControl remoteControl = useList.get(position).getRemoteControl();
                    GizWifiDevice gizWifiDevice = useList.get(position).getGizWifiDevice();
                    String homeName = useList.get(position).getHomeName();
                    controlTheMatchedRemoteControl(command, remoteControl, gizWifiDevice, homeName);
                    LogUtil.d("judge", "position=" + position + "--name=" + remoteControl.getName());
                }
            }
        });
        alertView.show();
    }

    /**
     * Only non-empty text is spoken and shown.
     */
    private void speak(String str) {
        if (!TextUtils.isEmpty(str)) {
            setMessage(str, "");
        }
    }

}
