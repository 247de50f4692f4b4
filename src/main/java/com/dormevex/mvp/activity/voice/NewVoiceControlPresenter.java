/*
 * Turns the text of a spoken command into either an infrared key code sent through a Gizwits hub
 * or a control request for an "engine" device sent through the model. The hub list arrives through
 * setDeviceListData, and the engine controls are read from a local JSON file by getGizWifiDevice.
 * For each command, judge runs beforeJudge, which reloads every hub's remotes and computes keyword
 * flags. It then calls control, which tries a fixed chain of handlers until one sets recogCommand.
 * A handler acts directly on a single match, or fills useList and mFilterControls and shows a
 * picker. Most state lives in fields that each command overwrites, so calls must run one command
 * at a time, and initSpeecher must run before any reply is produced.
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
import com.dormevex.app.utils.AppUtils;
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
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.dormevex.mvp.entity.ItemModel;
import com.dormevex.mvp.entity.VoiceHelpBean;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvirio.sdk.model.KeyCode;
import com.calvirio.sdk.model.RemoteControl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * mModel and mRootView come from BasePresenter; the view also supplies the Activity used for
 * assets, dialogs and the stored room aliases.
 */
public class NewVoiceControlPresenter extends BasePresenter<VoiceControlContract.Model, VoiceControlContract.View> {


    private static final String TAG = NewVoiceControlPresenter.class.getSimpleName();
    /**
     * Passed to every ErrorHandleSubscriber in sendControl, so failed engine requests are reported
     * there; onDestroy drops the reference.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    /**
     * Taken from the view in the constructor and used for SharedPreferences lookups, JSON file
     * reads, device utilities and AlertView dialogs.
     */
    private Context mContext;
    private SpeechRecognizerManager mSpeechRecognizerManager;
    private HelpListAdapter helpListAdapter;
    private MessageAdapter mMessageAdapter;
    /**
     * Null until setDeviceListData runs; every room lookup and picker label walks this list to
     * turn a MAC address back into a hub and its room name.
     */
    private List<GizWifiDevice> mWifiDevices;//用户的所有遥控中心设备
    /**
     * Filled by checkNumberCH with the Chinese numerals of a channel command and read right after
     * that call returns true, before any other call can replace it.
     */
    private StringBuilder stringBuilder;
    /**
     * Reset to false at the start of control; any handler that acted or replied sets it, which
     * stops the handler chain and keeps beforeJudge from adding the "cannot recognise" reply.
     */
    private boolean recogCommand;
    /**
     * Set by controlTV when it reaches the last digit, so that sendCodeNumbers sends the whole
     * batch once and then clears the flag.
     */
    private boolean isLast;
    /**
     * The hub chosen by onlyOneRemote for the single matching remote; it is reset to null first so
     * a failed lookup is detectable.
     */
    private GizWifiDevice device;
    /**
     * Holds the last reply text built by the send and offline paths before it is passed to
     * setMessage or speak.
     */
    private String message;
    /**
     * The raw command saved by judge; the picker callback and controlAirConditioner read it later,
     * after the keyword pass has finished.
     */
    private String command;
    /**
     * Set by engineControl to open, close or stop, or left empty, in which case sendEngineControl
     * asks the user for the action instead of sending.
     */
    private String mEngCommand;//引擎设备控制指令
    /**
     * Kept in a field so the click listener can compare the clicked view with this dialog and
     * dismiss it.
     */
    private AlertView alertView;
    private AlertView alertCommandView;
    /**
     * The room name found in the command by judgeKeywords; if several names in homeList match, the
     * last one in list order is kept.
     */
    private String home;
    /**
     * The appliance word matched by judgeKeywords; filterRemoteControlByHold turns it into a type
     * id.
     */
    private String householdName;//当前识别的设备家电

    /**
     * The characters checkNumberCH accepts as channel numerals: zero through nine plus the words
     * for ten, hundred and thousand.
     */
    private String[] numberArray = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "百", "千"};
    /**
     * Keyed by hub MAC address and rebuilt by getRemoteDetailsList on every command; only hubs
     * with at least one remote get an entry.
     */
    private Map<String, List<RemoteControl>> homeRemoteMap = new HashMap<>();//每个遥控中心中的遥控器
    /**
     * Room name to hub; when two hubs share a room name, the later one in the device list replaces
     * the earlier one.
     */
    private HashMap<String, GizWifiDevice> map = new HashMap<>();
    /**
     * Filled from hub room names in setDeviceListData and extended with engine house names by
     * engineControl; judgeKeywords matches the command against it.
     */
    private List<String> homeList = new ArrayList<>();//用户的所有房间
    /**
     * Rebuilt per command from the stored remotes, one entry per remote, so the same brand can
     * appear more than once.
     */
    private List<String> brandList = new ArrayList<>();//用户的所有品牌
    /**
     * Appliance words for the stored remotes plus engine control names; getRemoteDetailsList
     * clears it and engineControl refills the engine part, and filterRemoteControlByHome may
     * narrow it to a single room.
     */
    private List<String> holdList = new ArrayList<>();//用户遥控器的家电类型
    private List<String> homeEngineList = new ArrayList<>();
    private ChatModel commandModel = new ChatModel();
    private ChatModel resultModel = new ChatModel();
    /**
     * Digit key codes collected by sendCodeNumbers for one channel change; controlTV clears it
     * before each run.
     */
    private List<String> srcCodeList = new ArrayList<>();
    private List<RemoteControl> remoteControlList = new ArrayList<>();//用户的所有红外遥控器
    private List<RemoteControl> remoteControlOfHouseholdList = new ArrayList<>();//特定家电的所有品牌红外遥控器
    /**
     * Replaced per hub inside the type filters, so each homeRemoteOfHouseholdMap entry owns its
     * own list.
     */
    private List<RemoteControl> remoteControlOfHouseholdItemList;//单个遥控中心中特定家电的红外遥控器
    private List<RemoteControl> remoteOfBrandHouseholdList;
    private List<RemoteControl> remoteOfHomeHouseholdList;
    private List<RemoteControl> mRemoteOfHomeBrandHouseholdList;
    private Map<String, List<RemoteControl>> homeRemoteOfHouseholdMap = new HashMap<>();//每个房间中满足家电的遥控器
    private Map<String, List<RemoteControl>> homeRemoteOfHomeHouseholdMap = new HashMap<>();//每个房间中满足房间和家电的遥控器
    private Map<String, List<RemoteControl>> homeRemoteOfBrandHouseholdMap = new HashMap<>();//每个房间中满足房间、品牌和家电的遥控器
    private Map<String, List<RemoteControl>> remoteOfBrandHouseholdMap = new HashMap<>();//每个房间中满足品牌和家电的遥控器
    private Map<String, List<RemoteControl>> remoteOfBrandMap = new HashMap<>();//每个房间中满足品牌的遥控器
    private Map<String, List<RemoteControl>> homeRemoteOfHomeMap = new HashMap<>();//每个房间中满足房间的遥控器
    private List<RemoteControl> remoteOfBrandList = new ArrayList<>();//满足品牌的红外遥控器
    private List<RemoteControl> remoteOfHomeList = new ArrayList<>();//满足房间的红外遥控器
    /**
     * Entries behind the remote labels of the current picker, in the same order as those labels;
     * engine labels follow after them.
     */
    private List<CusRemoteControlBean> useList = new ArrayList<>();
    private ArrayList<ItemModel> mMessageList = new ArrayList<>();

    //引擎设备控制
    private List<EngineBean.ControlGroupBean.ControlBean> mEngineControls = new ArrayList<>();
    /**
     * The engine controls that survive the keyword filter for the current command; picker
     * positions past useList index into it.
     */
    private List<EngineBean.ControlGroupBean.ControlBean> mFilterControls;
    /**
     * Candidate engine controls for the current command, built by engineControl before the keyword
     * flags exist.
     */
    private List<EngineBean.ControlGroupBean.ControlBean> mControls = new ArrayList<>();
    /**
     * Brand names of the remotes whose type matches householdName, rebuilt by
     * filterRemoteControlByHold; the brand filters search only this list.
     */
    private List<String> mBrandList;
    /**
     * The first brand found in the command by a brand filter, or empty; remotes are kept only when
     * their name equals it exactly.
     */
    private String mBrand;
    private List<String> mEngHoldList = new ArrayList<>();
    private static final String OFFLINE_NET_STATUS = "抱歉，当前遥控中心不在线";//遥控中心不在线
    private static final String NO_ORDER = "抱歉，我没听清，请您再说一遍";//没听清
    private static final String UNKNOWN_ORDER = "抱歉，不能识别此命令";//命令不能识别
    private static final String NO_HOME = "抱歉，您还未创建该房间";//没有该房间
    private static final String NO_REMOTECONTROL = "抱歉，您还没有创建遥控器";//还没有遥控器
    private static final String NO_REMOTECONTROL_THIS_HOME = "抱歉，此房间还未创建遥控器";//该房间没有遥控器
    private static final String NO_REMOTECONTROL_THIS_HOUSEHOLD = "抱歉，您没有添加这个家电类型的遥控器";//未添加此家电类型
    private static final String NO_THIS_REMOTECONTROL = "抱歉，您没有创建这个遥控器";//没有该遥控器
    private static final String NO_THIS_REMOTECONTROL_THIS_HOME = "抱歉，此房间还未创建这个遥控器";//没有该房间没有该遥控器
    private static final String NO_THIS_OPTION = "抱歉，当前遥控器没有这个操作";//没有该操作

    @Inject
    public NewVoiceControlPresenter(VoiceControlContract.Model model, VoiceControlContract.View rootView) {
        // Runs super first so mRootView is set before the Activity is taken from it.
        super(model, rootView);
        mContext = rootView.getActivity();
    }

    @Override
    public void onDestroy() {
        // Releases the recognizer if one was created, then drops the injected references so the
        // presenter no longer holds the application or its managers.
        super.onDestroy();
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.destroy();
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 显示帮助列表
     */
    public void showVoiceHelpList() {
        // Reads the voicehelp.txt asset and parses it; helpListAdapter must already exist, so
        // initHelpListAdapter has to be called first.
        String voiceHelpStr = JsonUtils.getJson(mRootView.getActivity(), "voicehelp.txt");
        VoiceHelpBean voiceHelpBean = JsonUtils.JsonToObject(voiceHelpStr, VoiceHelpBean.class);
        List<VoiceHelpBean.HelpContentBean> mHelpContentBeans = voiceHelpBean.getContent();
        helpListAdapter.setNewData(mHelpContentBeans);
    }

    public void initHelpListAdapter() {
        // The null check makes repeated calls reuse the adapter, so the header view is added only
        // once.
        if (helpListAdapter == null) {
            helpListAdapter = new HelpListAdapter(R.layout.item_voice_help_list);
            // Inflated without a parent, so the header's layout parameters come from the list that
            // shows it.
            View headerView = LayoutInflater.from(mRootView.getActivity()).inflate(R.layout.voice_help_header, null);
            helpListAdapter.addHeaderView(headerView);
            mRootView.setHelpAdapter(helpListAdapter);
        }
    }


    public void initMessageAdapter() {
        // Created once around mMessageList; setMessage checks for null, so messages produced
        // before this call are spoken but not shown.
        if (mMessageAdapter == null) {
            mMessageAdapter = new MessageAdapter(mContext, mMessageList);
            mRootView.setMessageAdapter(mMessageAdapter);
        }
    }


    public void initSpeecher() {
        // Builds and initialises the recognizer bound to the view; setMessage uses this instance
        // to speak every reply, so this must run first.
        mSpeechRecognizerManager = SpeechRecognizerManager.instanceSpeechRecognizerManager(mContext, mRootView).init();
    }

    /**
     * Does nothing until initSpeecher has run.
     */
    public void startListening() {
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.startListening();
        }

    }

    /**
     * Does nothing until initSpeecher has run.
     */
    public void stopListening() {
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.stopListening();
        }
    }

    /**
     * Same release as onDestroy, for callers that stop speech earlier.
     */
    public void destroySpeecher() {
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.destroy();
        }
    }

    public void getGizWifiDevice() {
        // Hands the view to the hub lookup, then loads the engine controls from the local file
        // before returning.
        DeviceManagerUtils.instanceDeviceManagerUtils(mContext).getCanUseGizWifiDevice(mRootView);
        getEngineControls();
    }

    private void getEngineControls() {
        // Only the controls of the first data element are used; empty or absent text keeps the
        // current list, which starts empty.
        String jsontext = JsonUtils.readJsonTest(mRootView.getActivity(), "engineControls");
        LogUtil.json(jsontext);
        if (!TextUtils.isEmpty(jsontext)) {
            EngineControlsBean engineBean = JsonUtils.JsonToObject(jsontext, EngineControlsBean.class);
            if (engineBean.getData() != null && engineBean.getData().size() > 0) {
                mEngineControls = ((EngineControlsBean.DataBean) engineBean.getData().get(0)).getControls();
            }
        }
        LogUtil.d("engine_test", "mEngineControls=" + mEngineControls);
    }

    public void setDeviceListData(List<GizWifiDevice> deviceList) {
        // Stored even when null or empty; homeList and map then stay as they were.
        mWifiDevices = deviceList;
        if (mWifiDevices == null || mWifiDevices.isEmpty()) return;
        LogUtil.d(TAG, "mWifiDevices =" + mWifiDevices.size());
        for (GizWifiDevice gizWifiDevice : mWifiDevices) {
            if (gizWifiDevice == null) continue;
            // Each non-null hub adds its room name, so two hubs with the same alias add the name
            // twice to homeList.
            String devicename = getHomeName(gizWifiDevice);
            homeList.add(devicename);
            map.put(devicename, gizWifiDevice);
        }

    }

    /**
     * Reads the alias saved under the MAC address followed by "alias"; with nothing stored it
     * returns the default 客厅 ("living room"), and only a stored empty alias falls back to the
     * product name.
     */
    private String getHomeName(GizWifiDevice gizWifiDevice) {
        String productname = gizWifiDevice.getProductName();
        String macAddress = gizWifiDevice.getMacAddress();
        String devicename = (String) SPUtils.getParam(mContext, macAddress + "alias", "客厅");
        if (TextUtils.isEmpty(devicename)) return productname;
        return devicename;
    }


    /**
     * 获取用户已添加的遥控器列表
     *
     * @param context
     */
    private void getRemoteDetailsList(Context context) {
        // Rebuilds every hub's remote list from its "remote<MAC>.json" file. brandList and
        // holdList are cleared before the no-hubs check, while remoteControlList and homeRemoteMap
        // are cleared only after it. beforeJudge calls this first so that engineControl can add
        // the engine names back into holdList afterwards.
        LogUtil.d("judge", "mWifiDevices=" + mWifiDevices);
        brandList.clear();
        holdList.clear();
        if (mWifiDevices == null || mWifiDevices.isEmpty()) return;
        Map<String, List<String>> mapList = new HashMap<>();
        for (GizWifiDevice gizWifiDevice : mWifiDevices) {
            String macAddress = gizWifiDevice.getMacAddress();
            List<String> list = JsonUtils.readJson(context, "remote" + macAddress + ".json");
            mapList.put(macAddress, list);
        }
        Gson gson = new Gson();
        remoteControlList.clear();
        homeRemoteMap.clear();
        if (mapList.size() > 0) {

            for (Map.Entry<String, List<String>> entry : mapList.entrySet()) {
                List<RemoteControl> itemList = new ArrayList<>();
                List<String> remoteControlList1 = entry.getValue();
                String mac = entry.getKey();

                // Each stored string is one remote; lenient parsing accepts JSON that a strict
                // reader would reject.
                for (String jsonRemoteControl : remoteControlList1) {
                    JsonReader reader = new JsonReader(new StringReader(jsonRemoteControl));
                    reader.setLenient(true);
                    RemoteControl remoteControl = gson.fromJson(reader, RemoteControl.class);
                    itemList.add(remoteControl);
                    LogUtil.d(TAG, "remoteControl=" + remoteControl);
                    // The remote's name acts as its brand, and HouseholdDic adds the appliance
                    // words for the remote's type id to holdList.
                    brandList.add(remoteControl.getName());
                    int tId = remoteControl.gettId();
                    HouseholdDic.addSpokenNames(holdList, tId);
                }
                // A hub with a file but no remotes is left out, so every key in homeRemoteMap has
                // a non-empty list.
                if (!itemList.isEmpty()) {
                    homeRemoteMap.put(mac, itemList);
                    remoteControlList.addAll(itemList);
                }
            }


        }
    }

    /**
     * Saves the command for later use by the picker and air-conditioner paths; the outcome reaches
     * the user through setMessage, and both branches return false.
     */
    public boolean judge(String command) {
        this.command = command;
        if (!beforeJudge(command)) {
            return false;
        }
        return false;
    }

    /**
     * 1.检查关键字
     * 2.是否关键字仅包含控制内容
     *
     * @param commandStr
     * @return
     */
    private boolean[] judgeKeywordsEngine(String commandStr) {
        // Three flags: [0] an operation word, [1] an engine house name from homeEngineList, [2]
        // any name in holdList. It also sets householdName to the first holdList match, but
        // judgeKeywords runs next and resets that field.
        boolean[] result = new boolean[3];

        boolean hasOptions = false;
        boolean hasEngineHome = false;
        boolean hasEngineControl = false;

        //判断用户是否发出执行命令
        boolean isOptions = false;
        // There is no break, so any matching keyword sets the flag; the result is the same as
        // stopping at the first match.
        for (String optionsKeyWord : KeyWordLib.optionsKeyWords) {
            if (commandStr.contains(optionsKeyWord)) {
                isOptions = true;
            }
        }
        if (isOptions) {
            hasOptions = true;
        }

        //判断用户是否发出有房间的命令
        boolean isHouseName = false;
        for (String eHouseName : homeEngineList) {
            if (commandStr.contains(eHouseName)) {
                isHouseName = true;
            }
        }
        if (isHouseName) {
            hasEngineHome = true;
        }

        //是否包含家电类型
        boolean isHoldModoe = false;
        // holdList here holds both remote appliance words and engine control names, so flag [2] is
        // true for either kind.
        for (String hName : holdList) {
            LogUtil.d("judge", "householdName=" + hName + "commandStr=" + commandStr);
            if (commandStr.contains(hName)) {
                householdName = hName;
                isHoldModoe = true;
                break;
            }
        }

        if (isHoldModoe) {
            hasEngineControl = true;
        }

        result[0] = hasOptions;
        result[1] = hasEngineHome;
        result[2] = hasEngineControl;

        return result;
    }

    /**
     * 1.检查关键字
     * 2.是否关键字仅包含控制内容
     *
     * @param commandStr
     * @return
     */
    private boolean[] judgeKeywords(String commandStr) {
        // Six flags read by the handlers: [0] operation word, [1] known room, [2] room-name
        // keyword, [3] brand, [4] appliance word, [5] special keyword. It also leaves home and
        // householdName set for the filters.
        boolean[] result = new boolean[6];
        boolean hasOptions = false;
        boolean hasHome = false;
        boolean hasHomeNameMode = false;
        boolean hasHoldModoe = false;
        boolean hasElseModoe = false;

        // Cleared first so the filters never see the room or appliance from the previous command
        // when nothing matches this time.
        home = "";
        householdName = "";
        //判断用户是否发出执行命令
        boolean isOptions = false;
        for (String optionsKeyWord : KeyWordLib.optionsKeyWords) {
            if (commandStr.contains(optionsKeyWord)) {
                isOptions = true;
            }
        }
        if (isOptions) {
            hasOptions = true;
        }

        //判断用户是否发出有房间的命令
        boolean isHoME = false;
        // homeList can contain a name more than once; when several names match, the last match in
        // list order ends up in home.
        for (String eHome : homeList) {
            if (commandStr.contains(eHome)) {
                home = eHome;
                isHoME = true;
            }
        }
        if (isHoME) {
            hasHome = true;
        }

        //判断用户是否发出有房间特定名称的命令
        boolean isHoMENameModoe = false;
        for (String eLHouseName : KeyWordLib.homeNameKeyWords) {
            if (commandStr.contains(eLHouseName)) {
                isHoMENameModoe = true;
            }
        }
        if (isHoMENameModoe) {
            hasHomeNameMode = true;
        }
        LogUtil.d(TAG, "hasHome=" + hasHome + "--home=" + home);


        //是否有品牌
        boolean isBrand = false;
        for (String brandName : brandList) {
            if (commandStr.contains(brandName)) {
                isBrand = true;
            }
        }

        //是否包含家电类型
        boolean isHoldModoe1 = false;
        // The fixed dictionary is checked first and stops at its first hit.
        for (String hName : KeyWordLib.householdNameKeyWords) {
            LogUtil.d("judge", "householdName=" + hName + "commandStr=" + commandStr);
            if (commandStr.contains(hName)) {
                householdName = hName;
                isHoldModoe1 = true;
                break;
            }
        }

        boolean isHoldModoe2 = false;
        // A hit in holdList replaces the dictionary word in householdName, so a word from the
        // user's own remotes or engine names wins; either hit sets flag [4].
        for (String hName : holdList) {
            LogUtil.d("judge", "householdName=" + hName + "commandStr=" + commandStr);
            if (commandStr.contains(hName)) {
                householdName = hName;
                isHoldModoe2 = true;
                break;
            }
        }
        if (isHoldModoe1 || isHoldModoe2) {
            hasHoldModoe = true;
        }

        //特殊类型
        boolean isElseModoe = false;
        for (String hName : KeyWordLib.elseKeyWords) {
            if (commandStr.contains(hName)) {
                isElseModoe = true;
            }
        }
        if (isElseModoe) {
            hasElseModoe = true;
        }

        result[0] = hasOptions;
        result[1] = hasHome;
        result[2] = hasHomeNameMode;
        result[3] = isBrand;
        result[4] = hasHoldModoe;
        result[5] = hasElseModoe;
        LogUtil.d("judge", "" + hasOptions + hasHome + hasHomeNameMode + isBrand + hasHoldModoe + hasElseModoe);
        return result;
    }

    /**
     * 判断命令、调用控制
     *
     * @param command
     * @return
     */
    private boolean beforeJudge(String command) {
        getRemoteDetailsList(mContext);
        LogUtil.d("engine_test", "mEngineControls=" + mEngineControls.size() + "  brandList=" + brandList.size());
        // An empty recognition result gets the "didn't catch that" reply.
        if (TextUtils.isEmpty(command)) {
            setMessage(NO_ORDER, "");
            LogUtil.d("engine_test", "222");
            return false;
        } else if ((brandList == null || brandList.size() == 0) && mEngineControls.size() == 0) {//判断是否有添加遥控器
            setMessage("抱歉，您还没有创建遥控器", "");
            LogUtil.d("engine_test", "111");
            return false;
        } else {

            judgeHomeName("灯光一", "");

            /** 初始化所有存在的遥控操作名称以及控制设备名称 **/
            engineControl(command, mEngineControls);

            /** 判断操作、房间、控制项名称 **/
            boolean[] engineEle = judgeKeywordsEngine(command);

            /** 判断操作、房间、品牌名称 **/
            boolean[] ele = judgeKeywords(command);

            /** 过滤引擎设备控制项 **/
            filterEngineControls(command, engineEle);

            /** 执行遥控器指令 **/
            control(command, ele);
            // Flag [5] is not part of this test, so the "cannot recognise" reply needs all of the
            // first five flags false and no handler to have acted.
            if (!recogCommand && !ele[0] && !ele[1] && !ele[2] && !ele[3] && !ele[4]) {
                LogUtil.d("engine_test", "333");
                setMessage(UNKNOWN_ORDER, "");
                return false;
            }

            return true;
        }
    }


    /**
     * 过滤引擎设备控制内容
     */
    private void filterEngineControls(String commandStr, boolean[] engineEle) {
        // Keeps the engine candidates that fit the flag pattern. A house name in the flags
        // requires that house in the command, and a control flag requires that control name. With
        // only an operation word, every candidate is kept; with no flags at all, the list stays
        // empty.
        mFilterControls = new ArrayList<>();
        for (EngineBean.ControlGroupBean.ControlBean controlBean : mControls) {
            if (!engineEle[0] && engineEle[1] && engineEle[2]) {// 无操作词、有房间、有控制项
                if (commandStr.contains(controlBean.getHouse_name()) && commandStr.contains(controlBean.getControl_name()))
                    mFilterControls.add(controlBean);
            } else if (!engineEle[0] && !engineEle[1] && engineEle[2]) {   // 无操作词、无房间、有控制项
                if (commandStr.contains(controlBean.getControl_name())) mFilterControls.add(controlBean);
            } else if (!engineEle[0] && engineEle[1] && !engineEle[2]) {   // 无操作词、有房间、无控制项
                if (commandStr.contains(controlBean.getHouse_name())) mFilterControls.add(controlBean);
            } else if (engineEle[0] && !engineEle[1] && !engineEle[2]) {   // 仅有操作词
                mFilterControls.add(controlBean);
            } else if (engineEle[0] && engineEle[1] && !engineEle[2]) {   // 有操作词、有房间
                if (commandStr.contains(controlBean.getHouse_name())) mFilterControls.add(controlBean);
            } else if (engineEle[0] && engineEle[1] && engineEle[2]) {   // 有操作词、有房间、有控制项
                if (commandStr.contains(controlBean.getHouse_name()) && commandStr.contains(controlBean.getControl_name()))
                    mFilterControls.add(controlBean);
            } else if (engineEle[0] && !engineEle[1] && engineEle[2]) {   // 有操作词、有控制项
                if (commandStr.contains(controlBean.getControl_name())) mFilterControls.add(controlBean);
            }
        }
    }

    /**
     * Converts the text with ControlTools.chn2digit, logs the result and returns false.
     */
    private boolean judgeHomeName(String command, String commandStr) {
        int sum = ControlTools.chn2digit(command);
        LogUtil.d("judge", "sum=" + sum);
        return false;
    }

    /**
     * 引擎设备房间及控制项初始化
     *
     * @param commandStr
     */
    private void engineControl(String commandStr, List<EngineBean.ControlGroupBean.ControlBean> controlBeanList) {
        mControls = new ArrayList<>();
        homeEngineList.clear();
        for (EngineBean.ControlGroupBean.ControlBean controlBean : controlBeanList) {
            String control_name = controlBean.getControl_name();
            String house_name = controlBean.getHouse_name();
            homeList.add(house_name);
            homeEngineList.add(house_name);
            holdList.add(control_name);
            if (commandStr.contains(control_name) && commandStr.contains(house_name)) {
                mControls.add(controlBean);
            } else if (!commandStr.contains(control_name) && !commandStr.contains(house_name) && (commandStr.contains("开") || commandStr.contains("关") || commandStr.contains("停"))) {
                mControls.add(controlBean);
            } else if (commandStr.contains(control_name)) {
                mControls.add(controlBean);
            } else if (commandStr.contains(house_name)) {
                mControls.add(controlBean);
            }
        }
        LogUtil.d("engineControl", "controls=" + mControls);
        mEngCommand = "";
        if (commandStr.contains("开")) {
            mEngCommand = "open";
        } else if (commandStr.contains("关")) {
            mEngCommand = "close";
        } else if (commandStr.contains("停")) {
            mEngCommand = "stop";
        }
    }

    /**
     * 发送引擎设备控制
     *
     * @param token
     * @param id
     * @param control
     * @param controlId
     */
    public void sendControl(String token, String id, String control, int controlId) {
        // Runs the request on the io scheduler; RetryWithDelay(3, 2) retries a failure up to three
        // times with a two-second wait between tries. The second subscribeOn makes the showLoading
        // side effect run on the main thread. Results arrive on the main thread, are bound to the
        // view's lifecycle, and pass the control string back to the view; errors go to
        // mErrorHandler.
        LogUtil.d(TAG, "token=" + token + " id=" + id + "  command=" + control + "  controlId=" + controlId);
        mModel.sendControl(token, id, control, controlId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EngineControlResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(EngineControlResponseBean engineControlResponseBean) {
                        mRootView.setEngineControlResponse(control, engineControlResponseBean);
                    }
                });
    }

    /**
     * 按识别出的关键字组合依次尝试控制
     *
     * @param commandStr
     * @param ele
     */
    private void control(String commandStr, boolean[] ele) {

        recogCommand = false;
        /** 仅包含控制命令 **/
        onlyOptions(ele);
        if (recogCommand) {
            return;
        }

        /** 仅包含房间命令 **/
        onlyHome(ele);
        if (recogCommand) {
            return;
        }

        /** 仅品牌命令 **/
        onlyBrand(commandStr, ele);
        if (recogCommand) {
            return;
        }

        /** 仅操作命令和家电命令 **/
        optionsAndHousehold(commandStr, ele);
        if (recogCommand) {
            return;
        }

        /** 房间命令和家电 **/
        opHomeAndHousehold(commandStr, ele);
        if (recogCommand) {
            return;
        }

        /** 操作、品牌、家电命令 **/
        opBrandhold(commandStr, ele);
        if (recogCommand) {
            return;
        }

        /** 房间、品牌、家电命令 **/
        opHomeBrandhold(commandStr, ele);
        if (recogCommand) {
            return;
        }
    }

    /**
     * 发送引擎设备指令
     *
     * @param control
     * @param position
     */
    private void sendEngineControl(String control, int position) {
        EngineBean.ControlGroupBean.ControlBean engineControlBean = mFilterControls.get(position);
        if (!TextUtils.isEmpty(mEngCommand)) {
            sendControl(AppUtils.getToken(mRootView.getActivity()), AppUtils.getEngineId(mRootView.getActivity()), control, engineControlBean.getControl_id());
        } else {
            if (engineControlBean.getControl_type() == 1) {
                showEngineCommandDialog(new String[]{"打开", "关闭"}, engineControlBean);
            } else if (engineControlBean.getControl_type() == 2) {
                showEngineCommandDialog(new String[]{"打开", "关闭", "停止"}, engineControlBean);
            }

        }
    }

    /**
     * 弹出引擎设备命令选择框
     *
     * @param labels
     * @param engineControlBean
     */
    private void showEngineCommandDialog(String[] labels, EngineBean.ControlGroupBean.ControlBean engineControlBean) {
        // Indexed by the clicked position, so label order must stay open, close, stop to send the
        // action the user chose.
        String[] commands = new String[]{"open", "close", "stop"};
        alertCommandView = new AlertView("选择操作", null, "取消", null, labels, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // AlertView reports its cancel button as position -1, which is ignored here, so
                // cancelling sends nothing.
                if (alertCommandView != null && o == alertCommandView && position != -1) {
                    sendControl(AppUtils.getToken(mRootView.getActivity()), AppUtils.getEngineId(mRootView.getActivity()),
                            commands[position], engineControlBean.getControl_id());
                    alertCommandView.dismissImmediately();
                }
            }
        });
        alertCommandView.show();
    }

    /**
     * 仅房间命令
     */
    private void onlyHome(boolean[] ele) {
        LogUtil.d("judge", "onlyHome()");
        if (ele[1] && ele[2] && !ele[3] && !ele[4]) {//有房间名称、无品牌和家电
            filterRemoteControlByOnlyHome();
            int size = remoteOfHomeList.size();
            int engSize = mFilterControls.size();
            int total = size + engSize;
            if (total == 1) {
                // When exactly one item matched, the remote is checked first; the engine branch
                // runs only when the room had no remotes.
                if (size == 1) {
                    onlyOneRemote(remoteOfHomeList, homeRemoteOfHomeMap);
                } else if (engSize == 1) {
                    sendEngineControl(mEngCommand, 0);
                }
            } else if (total > 1) {
                anyRemote(remoteOfHomeList, homeRemoteOfHomeMap);
            } else if (total == 0) {

                recogCommand = true;
                setMessage(NO_REMOTECONTROL_THIS_HOME, "");

            }
        } else if (!ele[1] && ele[2] && !ele[3] && !ele[4]) {
            LogUtil.d("judge", "onlyHome222()");
            recogCommand = true;
            setMessage(NO_HOME, "");
        }
    }


    /**
     * Collects the MACs of every hub whose room name equals home exactly; several hubs can share a
     * room, so all their remotes are gathered.
     */
    private void filterRemoteControlByOnlyHome() {
        LogUtil.d("judge", "filterRemoteControlByOnlyHome()");
        // When no hub carries the spoken room name, the list and homeRemoteOfHomeMap stay
        // empty.
        remoteOfHomeList = new ArrayList<>();
        List<String> macList = new ArrayList<>();
        for (GizWifiDevice gizWifiDevice : mWifiDevices) {
            String deviceName = getHomeName(gizWifiDevice);
            if (home.equals(deviceName)) {
                LogUtil.d("judge", "home" + "=" + home);
                macList.add(gizWifiDevice.getMacAddress());
            }
        }
        homeRemoteOfHomeMap.clear();
        // Stops before the map scan; both the list and the map stay empty.
        if (macList.isEmpty()) return;
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            List<RemoteControl> items = new ArrayList<>();
            List<RemoteControl> remoteControlList1 = entry.getValue();
            String mac = entry.getKey();
            for (String macAddress : macList) {
                if (mac.equals(macAddress)) {
                    for (RemoteControl remoteControl : remoteControlList1) {
                        remoteOfHomeList.add(remoteControl);
                        items.add(remoteControl);
                        LogUtil.d("judge", "remoteControl=" + remoteControl);
                    }
                    if (!items.isEmpty()) {
                        LogUtil.d("judge", "mac=" + mac);
                        homeRemoteOfHomeMap.put(mac, items);
                    }
                }
            }

        }
    }

    /**
     * 仅品牌命令
     */
    private void onlyBrand(String commandStr, boolean[] ele) {
        LogUtil.d("judge", "onlyBrand()");


        if (!ele[1] && ele[3] && !ele[4]) {
            filterRemoteControlByOnlyBrand(commandStr);
            mFilterControls.clear(); //清空引擎设备控制项
            int size = remoteOfBrandList.size();

            if (size == 1) {
                onlyOneRemote(remoteOfBrandList, remoteOfBrandMap);
            } else if (size > 1) {
                anyRemote(remoteOfBrandList, remoteOfBrandMap);
            } else if (size == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL, "");
            }
        }
    }

    /**
     * Picks the first brand in brandList that occurs in the command, then keeps every remote named
     * exactly that brand. If the command contains two brand names, the one earlier in brandList
     * wins.
     */
    private void filterRemoteControlByOnlyBrand(String commandStr) {
        remoteOfBrandList = new ArrayList<>();
        remoteOfBrandMap.clear();
        mBrand = "";
        for (String brandName : brandList) {
            if (commandStr.contains(brandName)) {
                mBrand = brandName;
                break;
            }
        }
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            List<RemoteControl> itemList = new ArrayList<>();
            List<RemoteControl> remoteControlList1 = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControlList1) {
                String name = remoteControl.getName();
                if (mBrand.equals(name)) {
                    remoteOfBrandList.add(remoteControl);
                    itemList.add(remoteControl);
                }
            }
            if (!itemList.isEmpty()) remoteOfBrandMap.put(mac, itemList);
        }
    }

    /**
     * 操作、品牌、家电命令
     */
    private void opBrandhold(String commandStr, boolean[] ele) {
        LogUtil.d("judge", "opBrandhold()");
        if (!ele[1] && !ele[2] && ele[3] && ele[4]) {// 品牌和家电命令
            filterRemoteControlByHold();
            filterRemoteControlByBrandNoHome(commandStr);
            if (remoteOfBrandHouseholdList != null && remoteOfBrandHouseholdList.size() == 1) {
                onlyOneRemote(remoteOfBrandHouseholdList, remoteOfBrandHouseholdMap);
            } else if (remoteOfBrandHouseholdList != null && remoteOfBrandHouseholdList.size() > 1) {
                anyRemote(remoteOfBrandHouseholdList, remoteOfBrandHouseholdMap);
            } else if (remoteOfBrandHouseholdList != null && remoteOfBrandHouseholdList.size() == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL, "");
            }
        } else if (!ele[1] && !ele[2] && !ele[3] && ele[4]) {// 仅家电
            recogCommand = true;
            setMessage(NO_THIS_REMOTECONTROL, "");
        }
    }

    /**
     * Brands are searched only in mBrandList, so a brand the user owns for another appliance type
     * yields an empty result and the "no such remote" reply.
     */
    private void filterRemoteControlByBrandNoHome(String commandStr) {
        LogUtil.d("judge", "filterRemoteControlByBrandNoHome");
        remoteOfBrandHouseholdList = new ArrayList<>();
        remoteOfBrandHouseholdMap.clear();
        mBrand = "";
        for (String brandName : mBrandList) {
            if (commandStr.contains(brandName)) {
                mBrand = brandName;
                break;
            }
        }
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteOfHouseholdMap.entrySet()) {
            List<RemoteControl> itemList = new ArrayList<>();
            List<RemoteControl> remoteControlList1 = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControlList1) {
                String name = remoteControl.getName();
                if (mBrand.equals(name)) {
                    remoteOfBrandHouseholdList.add(remoteControl);
                    itemList.add(remoteControl);
                }
            }
            if (!itemList.isEmpty()) remoteOfBrandHouseholdMap.put(mac, itemList);
        }
    }


    /**
     * Handles room, room keyword, brand and appliance together by narrowing three times: by type,
     * then room, then brand. Room and appliance without a brand get the "not in this room" reply,
     * and brand and appliance with an unknown room get "no such room".
     */
    private void opHomeBrandhold(String commandStr, boolean[] ele) {
        LogUtil.d("judge", "opHomeBrandhold()");
        if (ele[1] && ele[2] && ele[3] && ele[4]) {//房间名+品牌+家电
            filterRemoteControlByHold();
            filterRemoteControlByHome();
            filterRemoteControlByBrand(commandStr);
            if (mRemoteOfHomeBrandHouseholdList != null && mRemoteOfHomeBrandHouseholdList.size() == 1) {
                onlyOneRemote(mRemoteOfHomeBrandHouseholdList, homeRemoteOfBrandHouseholdMap);
            } else if (mRemoteOfHomeBrandHouseholdList != null && mRemoteOfHomeBrandHouseholdList.size() > 1) {
                anyRemote(mRemoteOfHomeBrandHouseholdList, homeRemoteOfBrandHouseholdMap);
            } else if (mRemoteOfHomeBrandHouseholdList != null && mRemoteOfHomeBrandHouseholdList.size() == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");
            }
        } else if (ele[1] && ele[2] && !ele[3] && ele[4]) {// 家电+房间
            recogCommand = true;
            setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");
        } else if (!ele[1] && ele[2] && ele[3] && ele[4]) {//未知房间+品牌+家电
            recogCommand = true;
            setMessage(NO_HOME, "");
        }
    }

    /**
     * Narrows the room-and-type map from filterRemoteControlByHome by the first brand in
     * mBrandList found in the command, so both earlier filters must have run.
     */
    private void filterRemoteControlByBrand(String commandStr) {
        LogUtil.d("judge", "filterRemoteControlByBrand");
        mRemoteOfHomeBrandHouseholdList = new ArrayList<>();
        homeRemoteOfBrandHouseholdMap.clear();
        mBrand = "";
        for (String brandName : mBrandList) {
            if (commandStr.contains(brandName)) {
                mBrand = brandName;
                break;
            }
        }
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteOfHomeHouseholdMap.entrySet()) {
            List<RemoteControl> itemList = new ArrayList<>();
            List<RemoteControl> remoteControlList1 = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControlList1) {
                String name = remoteControl.getName();
                if (mBrand.equals(name)) {
                    mRemoteOfHomeBrandHouseholdList.add(remoteControl);
                    itemList.add(remoteControl);
                }
            }
            if (!itemList.isEmpty()) homeRemoteOfBrandHouseholdMap.put(mac, itemList);
        }
    }


    /**
     * 房间、家电命令
     */
    private void opHomeAndHousehold(String commandStr, boolean[] ele) {
        LogUtil.d("judge", "opHomeAndHousehold()");

        if (ele[1] && ele[2] && !ele[3] && ele[4]) {//房间名+家电
            filterRemoteControlByHold();
            filterRemoteControlByHome();
            int size = remoteOfHomeHouseholdList.size();
            int engSize = mFilterControls.size();
            int total = size + engSize;
            boolean result = false;
            for (String hName : holdList) {
                if (commandStr.contains(hName)) {
                    result = true;
                    break;
                }
            }
            if (result) {
                if (total == 1) {
                    if (size == 1) {
                        onlyOneRemote(remoteOfHomeHouseholdList, homeRemoteOfHomeHouseholdMap);
                    } else if (engSize == 1) {
                        sendEngineControl(mEngCommand, 0);
                    }
                    recogCommand = true;
                } else if (total > 1) {
                    anyRemote(remoteOfHomeHouseholdList, homeRemoteOfHomeHouseholdMap);
                } else if (total == 0) {
                    recogCommand = true;
                    setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");
                }
            } else {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL_THIS_HOME, "");
            }

        } else if (!ele[1] && ele[2] && !ele[3]) {//未知房间
            recogCommand = true;
            setMessage(NO_HOME, "");
        }
    }


    /**
     * Keeps controls whose house name and control name both occur in the command; both branches
     * add the control, so flag [0] does not change the result.
     */
    private void filterHomeEngineControl(boolean[] ele, String commandStr, List<EngineBean.ControlGroupBean.ControlBean> controlBeanList) {
        mFilterControls = new ArrayList<>();
        for (EngineBean.ControlGroupBean.ControlBean controlBean : controlBeanList) {
            if (commandStr.contains(controlBean.getHouse_name()) && commandStr.contains(controlBean.getControl_name()) && ele[0]) {
                mFilterControls.add(controlBean);
            } else if (commandStr.contains(controlBean.getHouse_name()) && commandStr.contains(controlBean.getControl_name()) && !ele[0]) {
                mFilterControls.add(controlBean);
            }
        }
    }

    /**
     * 无房间：操作、家电命令
     */
    private void optionsAndHousehold(String commandStr, boolean[] ele) {
        LogUtil.d("judge", "optionsAndHousehold()");
        boolean result = false;
        for (String hName : holdList) {
            if (commandStr.contains(hName)) {
                result = true;
                break;
            }
        }
        if (!ele[1] && !ele[2] && !ele[3] && ele[4] && result) {// 操作/家电命令
            filterRemoteControlByHold();
            // Counts remotes of the spoken type across all hubs plus the filtered engine controls;
            // one item is used directly, several open the picker, none gives the "no such remote"
            // reply.
            int size = remoteControlOfHouseholdList.size();
            int engSize = mFilterControls.size();
            int total = size + engSize;
            LogUtil.d("judge", "engSize=" + engSize + " gizSize=" + size);
            if (total == 1) {
                if (size == 1) {
                    onlyOneRemote(remoteControlOfHouseholdList, homeRemoteOfHouseholdMap);
                } else if (engSize == 1) {
                    sendEngineControl(mEngCommand, 0);
                }
                recogCommand = true;
            } else if (total > 1) {
                anyRemote(remoteControlOfHouseholdList, homeRemoteOfHouseholdMap);
            } else if (total == 0) {
                recogCommand = true;
                setMessage(NO_THIS_REMOTECONTROL, "");
            }
        } else if (!ele[1] && !ele[2] && !ele[3] && ele[4] && !result) {
            recogCommand = true;
            setMessage(NO_REMOTECONTROL_THIS_HOUSEHOLD, "");
        }
    }


    /**
     * Keeps controls whose control name occurs in the command; both branches add the control, so
     * flag [0] does not change the result.
     */
    private void filterEngineControl(boolean[] ele, String commandStr, List<EngineBean.ControlGroupBean.ControlBean> controlBeanList) {
        mFilterControls = new ArrayList<>();
        for (EngineBean.ControlGroupBean.ControlBean controlBean : controlBeanList) {
            if (commandStr.contains(controlBean.getControl_name()) && ele[0]) {
                mFilterControls.add(controlBean);
            } else if (commandStr.contains(controlBean.getControl_name()) && !ele[0]) {
                mFilterControls.add(controlBean);
            }
        }
    }

    /**
     * Narrows homeRemoteOfHouseholdMap, the type-filtered remotes, to hubs in the spoken room, so
     * filterRemoteControlByHold must run first. With no hub in that room, both results stay empty
     * and holdList is left as it was.
     */
    private void filterRemoteControlByHome() {
        LogUtil.d("judge", "filterRemoteControlByHome()");
        remoteOfHomeHouseholdList = new ArrayList<>();
        List<String> macList = new ArrayList<>();
        for (GizWifiDevice gizWifiDevice : mWifiDevices) {
            String deviceName = getHomeName(gizWifiDevice);
            if (home.equals(deviceName)) {
                LogUtil.d("judge", "home" + "=" + home);
                macList.add(gizWifiDevice.getMacAddress());
            }
        }
        homeRemoteOfHomeHouseholdMap.clear();
        if (macList.isEmpty()) return;
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteOfHouseholdMap.entrySet()) {
            List<RemoteControl> items = new ArrayList<>();
            List<RemoteControl> remoteControlList1 = entry.getValue();
            if (remoteControlList1.isEmpty()) continue;
            String mac = entry.getKey();
            for (String macAddress : macList) {
                if (mac.equals(macAddress)) {
                    // Inside the loop, holdList is replaced with the appliance names of this
                    // room's remotes only. opHomeAndHousehold then checks the command against this
                    // room alone. The same spoken aliases as in getRemoteDetailsList are added
                    // here.
                    holdList.clear();
                    for (RemoteControl remoteControl : remoteControlList1) {
                        remoteOfHomeHouseholdList.add(remoteControl);
                        items.add(remoteControl);
                        LogUtil.d("judge", "remoteControl=" + remoteControl);
                        int tId = remoteControl.gettId();
                        HouseholdDic.addSpokenNames(holdList, tId);
                    }
                    if (!items.isEmpty()) {
                        LogUtil.d("judge", "mac=" + mac);
                        homeRemoteOfHomeHouseholdMap.put(mac, items);
                    }
                }
            }

        }
    }

    /**
     * 由家电名称筛选遥控器内容
     */
    private void filterRemoteControlByHold() {
        LogUtil.d("judge", " filterRemoteControl()");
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
                // A fresh list per hub keeps each map entry separate; hubs with no set-top box are
                // skipped.
                remoteControlOfHouseholdItemList = new ArrayList<>();
                List<RemoteControl> remoteControlList1 = entry.getValue();
                String mac = entry.getKey();
                for (RemoteControl remoteControl : remoteControlList1) {
                    int tId = remoteControl.gettId();
                    if ((tId == 1 || tId == 10)) {
                        mBrandList.add(remoteControl.getName());
                        remoteControlOfHouseholdList.add(remoteControl);
                        remoteControlOfHouseholdItemList.add(remoteControl);
                    }
                }
                if (remoteControlOfHouseholdItemList == null || remoteControlOfHouseholdItemList.isEmpty()) {
                    continue;
                }
                homeRemoteOfHouseholdMap.put(mac, remoteControlOfHouseholdItemList);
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
     * Adds to the lists reset by filterRemoteControlByHold, per hub, keeping only remotes whose
     * type id equals tId. Brands are added once per remote, so duplicates are possible, and hubs
     * with no match get no map entry.
     */
    private void filterRemoteControlByholdName(int tId) {
        LogUtil.d("judge", "optionsAndHousehold()===" + tId);
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            remoteControlOfHouseholdItemList = new ArrayList<>();
            List<RemoteControl> remoteControlList1 = entry.getValue();
            String mac = entry.getKey();
            for (RemoteControl remoteControl : remoteControlList1) {
                if (remoteControl.gettId() == tId) {
                    mBrandList.add(remoteControl.getName());
                    remoteControlOfHouseholdList.add(remoteControl);
                    remoteControlOfHouseholdItemList.add(remoteControl);
                    LogUtil.d("judge", mac + "   remoteControl=" + remoteControl);
                }
            }
            if (remoteControlOfHouseholdItemList == null || remoteControlOfHouseholdItemList.isEmpty()) {
                continue;
            }
            homeRemoteOfHouseholdMap.put(mac, remoteControlOfHouseholdItemList);
        }
    }


    /**
     * 仅控制命令
     */
    private void onlyOptions(boolean[] ele) {
        if (ele[0] && !ele[1] && !ele[3] && !ele[4] && !ele[5]) {//仅有操作
            int size = remoteControlList.size();
            int engSize = mFilterControls.size();
            int total = size + engSize;
            if (total == 1) {
                // When exactly one item matched, the engine check comes first, which is the
                // reverse of the order used by the other handlers.
                if (engSize == 1) {
                    sendEngineControl(mEngCommand, 0);
                } else if (size == 1) {
                    onlyOneRemote(remoteControlList, homeRemoteMap);
                }
            } else if (total > 1) {
                anyRemote(remoteControlList, homeRemoteMap);
            } else if (total == 0) {
                recogCommand = true;
                setMessage(NO_REMOTECONTROL, "");
            }
        }
    }

    /**
     * Builds one picker label per remote and per filtered engine control and shows the picker.
     * Remote labels come first, in map order, and each is mirrored by a useList entry at the same
     * index. For example, hub A with two remotes, hub B with one and one engine control gives
     * labels 0–1 for A, 2 for B and 3 for the engine control. Picking 3 calls sendEngineControl at
     * offset 0.
     */
    private void anyRemote(List<RemoteControl> remoteControlList1, Map<String, List<RemoteControl>> homeRemoteMap) {
        recogCommand = true;
        String[] str = new String[remoteControlList1.size() + mFilterControls.size()];
        List<RemoteControl> tempList;
        String macAddress;
        LogUtil.d("judge", "size=" + remoteControlList1.size());
        CusRemoteControlBean cusRemoteControlBean;
        useList.clear();
        int total = 0;
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            macAddress = entry.getKey();
            tempList = entry.getValue();
            LogUtil.d("judge", "controls=" + tempList);
            for (GizWifiDevice gizWifiDevice : mWifiDevices) {
                if (gizWifiDevice.getMacAddress().equals(macAddress)) {
                    String homeName = getHomeName(gizWifiDevice);
                    // total counts the labels already written, so i + total places this hub's
                    // remotes right after the previous hub's.
                    for (int i = 0; i < tempList.size(); i++) {
                        RemoteControl remoteControl = tempList.get(i);
                        cusRemoteControlBean = new CusRemoteControlBean(homeName, remoteControl.gettId(), remoteControl, remoteControl.getName(), remoteControl.getRmodel(), gizWifiDevice);
                        useList.add(cusRemoteControlBean);
                        try {
                            // The label is room, brand and the type's name, with 未知电器 ("unknown
                            // appliance") when the type id has no dictionary entry.
                            str[i + total] = homeName + ": " + remoteControl.getName() + HouseholdDic.householdDicMap.get(remoteControl.gettId(), "未知电器");
                            LogUtil.d("judge", "str[i] =" + str[i]);
                        } catch (Exception e) {
                            LogUtil.d("judge", "e=" + e);

                        }

                    }
                    total += tempList.size();
                }
            }
        }

        // Engine labels follow every remote label, matching the showBottomDialog rule that
        // positions at or past useList.size() are engine controls.
        for (int i = 0; i < mFilterControls.size(); i++) {
            str[i + total] = mFilterControls.get(i).getHouse_name() + ": " + mFilterControls.get(i).getControl_name();
        }

        showBottomDialog(str);
    }

    /**
     * 仅仅只有一个遥控器符合条件
     *
     * @param remoteControlList1
     * @param homeRemoteMap
     */
    private void onlyOneRemote(List<RemoteControl> remoteControlList1, Map<String, List<RemoteControl>> homeRemoteMap) {
        recogCommand = true;
        RemoteControl remoteControl = remoteControlList1.get(0);
        String homeName = "";
        device = null;
        LogUtil.d("judge", "map=" + homeRemoteMap);
        for (Map.Entry<String, List<RemoteControl>> entry : homeRemoteMap.entrySet()) {
            String mac = entry.getKey();
            for (GizWifiDevice gizWifiDevice : mWifiDevices) {
                LogUtil.d("judge", "mac=" + mac + "--gizWifiDevice.getMacAddress()" + gizWifiDevice.getMacAddress());
                if (mac.equals(gizWifiDevice.getMacAddress())) {
                    homeName = getHomeName(gizWifiDevice);
                    LogUtil.d("judge", "homename=" + homeName + "");
                    device = gizWifiDevice;
                    break;
                }
            }
            if (!TextUtils.isEmpty(homeName)) break;
        }
        if (device == null) return;
        if (remoteControl.gettId() == 7) {
            controlAirConditioner(remoteControl, device);
        } else {
            controlTheMatchedRemoteControl(command, remoteControl, device, homeName);
        }


    }


    /**
     * 检查频道命令中的中文数字，并收集到 stringBuilder
     *
     * @param tempStr
     */
    private boolean checkNumberCH(String tempStr) {
        // Runs only when the command contains 频道. The numerals are collected in spoken order.
        stringBuilder = new StringBuilder();
        boolean hasNumber = false;
        for (String number : tempStr.split("")) {
            if (tempStr.contains("频道") && Arrays.asList(numberArray).contains(number)) {
                hasNumber = true;
                stringBuilder.append(number);
            }
        }
        return hasNumber;
    }

    /**
     * 执行控制指令
     *
     * @param commandStr
     * @param remoteControl
     * @return
     */
    private boolean controlTheMatchedRemoteControl(String commandStr, RemoteControl remoteControl, GizWifiDevice gizWifiDevice, String homeName) {
        //取出当前遥控器的所有按键的遥控码数据
        LogUtil.d(TAG, "controlTheMatchedRemoteControl");
        HashMap<String, KeyCode> rc = remoteControl.getRcCommand();
        // Air conditioners are sent through their own command path, so the key loop never runs for
        // them.
        if (remoteControl.gettId() == 7) {
            controlAirConditioner(remoteControl, gizWifiDevice);
            return true;
        }
        //获取遥控器上所有的按键的名称，每个按键是一个Entry类型，包括按键名称和遥控码数据
        for (Map.Entry<String, KeyCode> entry : rc.entrySet()) {
            // kn is the key's display name; comparing it with the command lets a spoken key name
            // such as a mute or input key hit directly.
            String value = entry.getValue().getKn();
            /** 开机、关机、静音、频道加、频道减、音量加、音量减**/
            if (commandStr.contains(value)) {
                sendCode(entry, gizWifiDevice, homeName);
                return true;
            } else if (commandStr.contains("打开") || commandStr.contains("开")) {
                if (value.contains("电源") || value.contains("开机") || value.contains(commandStr)) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                } else {
                    continue;
                }
            } else if (commandStr.contains("关闭") || commandStr.contains("关")) {
                if (value.contains("电源") || value.contains("关机") || value.contains(commandStr)) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                } else {
                    continue;
                }
            } else if (commandStr.contains("频道") && checkAdd(commandStr)) {//没有数字频道加
                // The raw key id (for example ch+) and the display name are both checked, so keys
                // stored under either form are found.
                if (entry.getKey().contains("ch+") || value.contains("频道加")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                } else {
                    continue;
                }
            } else if (commandStr.contains("频道") && checkSub(commandStr)) {//没有数字频道减
                if (entry.getKey().contains("ch-") || value.contains("频道减")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                } else {
                    continue;
                }
            } else if ((commandStr.contains("音量") || commandStr.contains("声音")) && checkSub(commandStr)) {//音量减
                if (entry.getKey().contains("vol-") || value.contains("音量减")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                } else {
                    continue;
                }
            } else if ((commandStr.contains("音量") || commandStr.contains("声音")) && checkAdd(commandStr)) {//音量加
                if (entry.getKey().contains("vol+") || value.contains("音量加")) {
                    sendCode(entry, gizWifiDevice, homeName);
                    return true;
                } else {
                    continue;
                }
            } else if (checkNumberCH(commandStr)) {//中文数字频道
                // The numerals collected by checkNumberCH are converted to an Arabic digit string,
                // whose characters controlTV sends one key at a time.
                controlTV("" + ControlTools.chn2digit(stringBuilder.toString()), rc, gizWifiDevice, homeName);
                return true;
            } else if (commandStr.contains("频道") && ControlTools.hasDigit(commandStr)) {//阿拉伯数字频道
                // Handles spoken Arabic digits; ControlTools.getNumbers extracts them from the
                // command.
                controlTV(ControlTools.getNumbers(commandStr), rc, gizWifiDevice, homeName);
                return true;
            }
        }

        mRootView.go2RemoteControlPage(remoteControl, gizWifiDevice);
        return false;
    }

    /**
     * True when the command contains any of the "increase" words in KeyWordLib.addKeyWords.
     */
    private boolean checkAdd(String commandStr) {
        for (String addKeyWord : KeyWordLib.addKeyWords) {
            if (commandStr.contains(addKeyWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the command contains any of the "decrease" words in KeyWordLib.subKeyWords.
     */
    private boolean checkSub(String commandStr) {
        for (String addKeyWord : KeyWordLib.subKeyWords) {
            if (commandStr.contains(addKeyWord)) {
                return true;
            }
        }
        return false;
    }


    /**
     * An unbound hub gets a bind request, but the answer does not wait for it. It is based only on
     * the hub's current net status, so a hub still binding can be reported offline.
     */
    private boolean checkStatus(GizWifiDevice gizWifiDevice) {
        LogUtil.d(TAG, "gizWifiDevice.isBind()=" + gizWifiDevice.isBind());
        if (!gizWifiDevice.isBind()) {
            DeviceManagerUtils.instanceDeviceManagerUtils(mContext).bindDevice(gizWifiDevice.getMacAddress());
        }
        //检查设备是否在线
        boolean isOnline = DeviceManagerUtils.instanceDeviceManagerUtils(mContext).isOnline(gizWifiDevice.getNetStatus());
        LogUtil.d(TAG, "online=" + isOnline);
        if (isOnline) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 控制电视频道
     *
     * @param commandStr
     * @param rc
     */
    private void controlTV(String commandStr, HashMap<String, KeyCode> rc, GizWifiDevice gizWifiDevice, String homeName) {
        LogUtil.d("judge", "执行操作命令sendcode");
        if (checkStatus(gizWifiDevice)) {
            srcCodeList.clear();
            LogUtil.d("judge", "numbers=" + commandStr);
            String srcCode;
            for (int i = 0; i < commandStr.length(); i++) {
                if (i == commandStr.length() - 1) {
                    isLast = true;
                }
                if (rc.containsKey(commandStr.charAt(i) + "")) {
                    srcCode = rc.get(commandStr.charAt(i) + "").getSrcCode();
                    LogUtil.d("judge", "srcCode=" + srcCode + "--kn" + rc.get(commandStr.charAt(i) + "").getKn());
                    sendCodeNumbers(commandStr, srcCode, gizWifiDevice, homeName);
                } else {
                    setMessage(NO_THIS_OPTION, "");
                    isLast = false;
                    break;
                }
            }
        } else {
            message = OFFLINE_NET_STATUS;
            speak(message);
        }
    }

    /**
     * Sends the saved command text with the remote's full key map, so the device utility decides
     * which air-conditioner state to send.
     */
    private void controlAirConditioner(RemoteControl remoteControl, GizWifiDevice gizWifiDevice) {
        LogUtil.d(TAG, "执行空调操作命令");
        if (checkStatus(gizWifiDevice)) {
            DeviceControllerUtils.instanceDeviceControllerManager().sendAirConditionerCMD(mContext, command, remoteControl.getRcCommand(), remoteControl, gizWifiDevice, mRootView);
        } else {
            message = OFFLINE_NET_STATUS;
            speak(message);
        }

    }

    /**
     * 控制设备
     *
     * @param entry        每个遥控器的每个按键信息
     * @param gizWifiDevice 遥控中心设备信息
     */
    private void sendCode(Map.Entry<String, KeyCode> entry, GizWifiDevice gizWifiDevice, String homeName) {
        LogUtil.d(TAG, "执行操作命令sendcode");
        if (checkStatus(gizWifiDevice)) {
            String srcCode = entry.getValue().getSrcCode();
            if (srcCode != null) {
                DeviceControllerUtils.instanceDeviceControllerManager().sendCMD(mContext, srcCode, gizWifiDevice);
                message = "已发送命令";
                LogUtil.d("judge", "已发送命令：" + homeName + entry.getValue().getKn());
                setMessage(message, "");
            }
        } else {
            message = OFFLINE_NET_STATUS;
            speak(message);
        }
    }

    /**
     * 收集数字按键码，最后一位时一起发送
     *
     * @param commandStr
     * @param srcCode
     * @param gizWifiDevice
     */
    private void sendCodeNumbers(String commandStr, String srcCode, GizWifiDevice gizWifiDevice, String homeName) {
        if (srcCode != null) {
            LogUtil.d("judge", "sendCodeNumbers");
            srcCodeList.add(srcCode);
            if (isLast) {
                DeviceControllerUtils.instanceDeviceControllerManager().sendCMDList(mContext, srcCodeList, gizWifiDevice);
                LogUtil.d("judge", "srcCodeList=" + srcCodeList.size());
                message = "已将" + homeName + "电视频道调至" + commandStr;
                setMessage(message, "");
                isLast = false;

            }

        }
    }

    /**
     * Adds the spoken command bubble (type 1002) before the result bubble (type 1001). Only the
     * result is spoken, which requires the recognizer from initSpeecher. The inserted range is
     * computed after addAll: with 5 items and one new item, it notifies position 5 for count 1 and
     * scrolls to 5.
     */
    public void setMessage(String resultContent, String commandContent) {
        ArrayList<ItemModel> itemModelList = new ArrayList<>();
        if (!TextUtils.isEmpty(commandContent)) {
            commandModel = new ChatModel();
            commandModel.setContent(commandContent);
            itemModelList.add(new ItemModel(1002, commandModel));
        }
        if (!TextUtils.isEmpty(resultContent)) {
            LogUtil.d("judge", "message=" + resultContent);
            resultModel = new ChatModel();
            resultModel.setContent(resultContent);
            mSpeechRecognizerManager.speaking(resultContent);
            itemModelList.add(new ItemModel(1001, resultModel));

        }
        if (!itemModelList.isEmpty()) {
            int count = itemModelList.size();
            if (mMessageAdapter != null) {
                mMessageAdapter.addAll(itemModelList);
                mMessageAdapter.notifyItemRangeInserted(mMessageAdapter.getItemCount() - count, count);
                mRootView.scrollMessageView(mMessageAdapter.getItemCount() - 1);
            }
        }

    }


    /**
     * 显示底部选择器
     *
     * @param labels
     */
    private void showBottomDialog(String[] labels) {
        alertView = new AlertView("选择遥控器", null, "取消", null, labels, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (alertView != null && o == alertView && position != -1) {
                    if (position < useList.size()) {
                        RemoteControl remoteControl = useList.get(position).getRemoteControl();
                        GizWifiDevice gizWifiDevice = useList.get(position).getGizWifiDevice();
                        String homrName = useList.get(position).getHomeName();
                        controlTheMatchedRemoteControl(command, remoteControl, gizWifiDevice, homrName);
                        LogUtil.d("engine_test", "position=" + position + "--name=" + remoteControl.getName());
                    } else {
                        sendEngineControl(mEngCommand, position - useList.size());
                    }


                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * Empty messages are dropped, so no blank bubble is added and nothing is spoken.
     */
    private void speak(String message) {
        if (!TextUtils.isEmpty(message)) {
            setMessage(message, "");
        }
    }


}
