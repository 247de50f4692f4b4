/*
 * Runs the screen that puts a new device onto the user's Wi-Fi and, for an "engine" device, binds
 * it to the account. The "addEquipment" extra picks the path. "remote" starts a DeviceConfig
 * airlink and waits for didSetDeviceOnboarding. "engine" runs an Esptouch broadcast in an
 * AsyncTask, then bindEngine waits 20 seconds before calling the presenter, whose answer arrives
 * in setResponse. All UI changes go through MyHandler as messages whose what is a HandlerKey
 * ordinal. A self-rescheduling runnable counts seconds until totalTime and then sends TIME_OUT.
 * Terminal messages clear the handler queue to stop it, and onDestroy clears the handler and
 * disposes the bind timer.
 */
package com.dormevex.mvp.activity.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.dormevex.R;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.control.HandlerKey;
import com.dormevex.mvp.activity.AddEquipmentActivity;
import com.dormevex.mvp.activity.ConnectFailedOneActivity;
import com.dormevex.mvp.entity.BindEngineBean;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.ScreenUtil;
import com.jason.commonres.utils.WifiUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvirio.sdk.wifi.DeviceConfig;
import com.calvirio.sdk.wifi.listener.IDeviceConfigListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * Description: 连接Activity的代码版本
 * ================================================
 */
public class ConnectActivity extends AppBaseActivity<ConnectPresenter> implements ConnectContract.View, IDeviceConfigListener {

    private static final String TAG = "ConnectActivity";
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.connect_progress)
    DonutProgress connectProgress;
    @BindView(R.id.btn_next_step)
    Button btnNextStop;

    /**
     * Filled from the Esptouch result's BSSID or from the onboarding callback's mac, and sent as
     * the machine id when bindEngine fires.
     */
    private String macAddress;
    /**
     * progress grows by 2 for each PROGRESS or SUCCESSFUL_ENGINE message. totalTime is the limit
     * in seconds: initData sets it to 60, and an Esptouch result raises it to 120.
     */
    private int progress, totalTime;
    /**
     * Elapsed seconds, counted by runnable and shown on the progress ring.
     */
    private int time;

    private MyHandler mHandler;
    private String mType;
    /**
     * Counts bind responses with code 201 and drives the retry limit in setResponse.
     */
    private int times;
    /**
     * Holds only the latest bind timer; a later bindEngine call replaces it, so onDestroy disposes
     * only that one.
     */
    private Disposable mDisposable;

    /**
     * Runs the Esptouch broadcast off the main thread. The params must be Wi-Fi name, BSSID,
     * password and result count, in that order.
     */
    private class EsptouchAsyncTask3 extends AsyncTask<String, Void, List<IEsptouchResult>> {

        private final Object mLock = new Object();
        private IEsptouchTask mEsptouchTask;

        @Override
        protected List<IEsptouchResult> doInBackground(String... params) {
            // what stays 0, so MyHandler treats this as whichever HandlerKey has ordinal 0. It is
            // sent from the worker thread but handled on the thread that created the handler.
            Message message = new Message();
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
            int taskResultCount;
            synchronized (mLock) {
                String apSsid = WifiUtils.getWifiConnectedSsidAscii(ConnectActivity.this, params[0]);
                String apBssid = params[1];
                String apPassword = params[2];
                String taskResultCountStr = params[3];
                // Throws NumberFormatException for a non-numeric count; initData always passes
                // "1".
                taskResultCount = Integer.parseInt(taskResultCountStr);
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, ConnectActivity.this);
            }
            // Blocks until the broadcast ends. It runs outside the lock, so only building the task
            // is guarded.
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            // Only the first result decides success. A cancelled or failed first result returns
            // without any message, which leaves runnable running until TIME_OUT.
            IEsptouchResult firstResult = result.get(0);
            if (firstResult.isCancelled() || !firstResult.isSuc()) {
                return;
            }
            int count = 0;
            int maxDisplayCount = 5;
            for (IEsptouchResult resultInList : result) {
                count++;
                // count goes up before this check, so with a limit of 5 at most four results are
                // handled. Each one overwrites macAddress and schedules another bindEngine.
                if (count >= maxDisplayCount) {
                    break;
                }
                LogUtil.d(TAG, "Esptouch success, bssid = " + resultInList.getBssid()
                        + ",InetAddress = " + resultInList.getInetAddress().getHostAddress() + "\n");
                macAddress = resultInList.getBssid();

                // Extends the deadline to 120 s to leave time for binding. At 2 per second this
                // fills the engine ring's maximum of 240.
                totalTime = 120;
                // The hex strings are only logged.
                String[] str = strTo16(macAddress);
                for (String string : str) {
                    LogUtil.d(TAG, "str= " + string);
                }
                // 绑定 主机
                bindEngine();
            }
            if (count < result.size()) {
                LogUtil.d(TAG, "\nthere's " + (result.size() - count)
                        + " more result(s) without showing\n");
            }
            // Sent after the loop to switch the UI to the "binding with host" state; this key does
            // not stop the timer.
            Message message = new Message();
            message.what = HandlerKey.SUCCESSFUL_ENGINE.ordinal();
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Static handler that holds the activity only weakly, so queued messages do not keep a
     * finished activity reachable; if it has been collected the message is dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<ConnectActivity> weakReference;

        public MyHandler(ConnectActivity connectActivity) {
            weakReference = new WeakReference<>(connectActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what must be a HandlerKey ordinal; any other value makes values()[what] throw
            // ArrayIndexOutOfBoundsException.
            HandlerKey errorKey = HandlerKey.values()[msg.what];
            ConnectActivity connectActivity = weakReference.get();
            if (null == connectActivity) {
                return;
            }
            switch (errorKey) {
                case FAILED:
                    // Terminal cases first call finishHandler, which removes the pending runnable
                    // and any queued PROGRESS messages and so stops the counter.
                    connectActivity.finishHandler(connectActivity.mHandler);
                    if (connectActivity.connectProgress != null) {
                        connectActivity.connectProgress.setText("配对失败");
                    }
                    Intent fintent = new Intent(connectActivity, ConnectFailedOneActivity.class);
                    connectActivity.startActivity(fintent);
                    connectActivity.finish();
                    break;
                case TIME_OUT:
                    connectActivity.finishHandler(connectActivity.mHandler);
                    if (connectActivity.connectProgress != null) {
                        connectActivity.connectProgress.setText("配对超时");
                    }
                    Intent sintent = new Intent(connectActivity, ConnectFailedOneActivity.class);
                    connectActivity.startActivity(sintent);
                    connectActivity.finish();
                    break;
                case SUCCESSFUL:
                    connectActivity.finishHandler(connectActivity.mHandler);
                    if (connectActivity.connectProgress != null) {
                        connectActivity.connectProgress.setProgress(0);
                        connectActivity.connectProgress.setText("设备匹配成功");
                        connectActivity.text1.setText("已为您匹配上设备，请点击下一步操作");
                        connectActivity.text2.setVisibility(View.INVISIBLE);
                        // The configured-device flag is saved only while the progress view is
                        // still bound.
                        SPUtils.setParam(connectActivity, "configgedDevice", true);
                    }
                    connectActivity.btnNextStop.setVisibility(View.VISIBLE);
                    break;
                case PROGRESS:
                    // For the remote path the ring maximum is 120: 59 PROGRESS ticks before
                    // TIME_OUT at 60 s bring progress to 118.
                    connectActivity.progress = connectActivity.progress + 2;
                    if (connectActivity.connectProgress != null) {
                        connectActivity.connectProgress.setProgress(connectActivity.progress);
                        connectActivity.connectProgress.setText("已耗时" + connectActivity.time + "s");
                    }
                    break;
                case SUCCESSFUL_ENGINE:
                    connectActivity.progress = connectActivity.progress + 2;
                    if (connectActivity.connectProgress != null) {
                        connectActivity.connectProgress.setProgress(connectActivity.progress);
                        connectActivity.connectProgress.setText("已耗时" + connectActivity.time + "s");
                        connectActivity.text1.setText("已为您匹配上主机，正在和主机进行绑定");
                        connectActivity.text2.setVisibility(View.INVISIBLE);
                    }
                    break;
                case SUCCESSFUL_ENGINE_BIND:
                    LogUtil.d(TAG, "FAILED_ENGINE_BIND");
                    connectActivity.finishHandler(connectActivity.mHandler);
                    if (connectActivity.connectProgress != null) {
                        connectActivity.connectProgress.setProgress(0);
                        connectActivity.connectProgress.setText("绑定成功");
                        connectActivity.text1.setText("已为您绑定上设备，请点击下一步操作");
                        connectActivity.text2.setVisibility(View.INVISIBLE);
                    }
                    connectActivity.btnNextStop.setVisibility(View.VISIBLE);
                    break;
                // Stops the counter and shows the failure text, but leaves the next button hidden
                // and the screen open.
                case FAILED_ENGINE_BIND:
                    LogUtil.d(TAG, "FAILED_ENGINE_BIND");
                    connectActivity.finishHandler(connectActivity.mHandler);
                    if (connectActivity.connectProgress != null) {
                        connectActivity.connectProgress.setText("绑定失败");
                    }
                    break;
                // Any key without its own case just stops all pending work.
                default:
                    connectActivity.finishHandler(connectActivity.mHandler);
                    break;
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_connect;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // build() needs both the AppComponent and the view. Binding this activity as
        // ConnectContract.View lets the presenter call back into setResponse.
        DaggerConnectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The extra keys must match the ones initData reads. equipmentType "remote" or "engine" picks
     * the pairing path; any other value starts neither path.
     */
    public static void toThisPage(Context context, String wifiName, String wifiPassword, String equipmentType) {
        Intent intent = new Intent(context, ConnectActivity.class);
        intent.putExtra("addEquipment", equipmentType);
        intent.putExtra("wifiName", wifiName);
        intent.putExtra("password", wifiPassword);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The handler must exist before initData, because both start paths post runnable on it.
        mHandler = new MyHandler(this);

        initData();
        //获得当前分辨率与文字大小的正比例系数
        double scale = 0.039;
        int screenWidth = ScreenUtil.getScreenWidth(this);
        double percentscreenWidth = screenWidth * scale;
        connectProgress.setTextSize((float) (percentscreenWidth));

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setResponse(BindEngineBean bean) {
        // Code 200 means the bind succeeded; the returned home id is saved as the engine id before
        // the success message is sent.
        if (bean.getCode() == 200) {
            // 绑定主机 成功，记录主机id
            AppUtils.setEngineId(this, bean.getData().getZh_homes_id());

            Message message = new Message();
            message.what = HandlerKey.SUCCESSFUL_ENGINE_BIND.ordinal();
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        } else if (bean.getCode() == 201) {
            // Example: the first 201 sets times to 1 and retries; retries also happen at 2 and 3,
            // and the fourth 201 (times 4) sends FAILED_ENGINE_BIND. Each retry also posts a
            // PROGRESS tick.
            times++;
            // 绑定失败后 每隔 20秒重新尝试绑定一次，最多重试 3次
            if (times < 4) {
                Message message = new Message();
                message.what = HandlerKey.PROGRESS.ordinal();
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
                bindEngine();
            } else {
                Message message = new Message();
                message.what = HandlerKey.FAILED_ENGINE_BIND.ordinal();
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }
        } else {
            // Any other code shows the server message and ends as a bind failure.
            showShort(bean.getMsg());
            Message message = new Message();
            message.what = HandlerKey.FAILED_ENGINE_BIND.ordinal();
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        }
    }

    @OnClick({R.id.left_btn, R.id.btn_next_step})
    void viewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.btn_next_step:
                // what 100 and "bind success" are posted to EventBus under the
                // "engine_controls_message" tag, not to MyHandler. The add-equipment screen is
                // then killed so that finishing this screen does not return to it.
                Message message = new Message();
                message.what = 100;
                message.obj = "bind success";
                EventBus.getDefault().post(message, "engine_controls_message");
                ArmsUtils.obtainAppComponentFromContext(this).appManager()
                        .killActivity(AddEquipmentActivity.class);
                finish();
                break;
        }
    }

    private void initData() {
        // Resets the counters before either path starts, so the ring begins at 0 s.
        time = 0;
        progress = 0;
        connectProgress.setText("已耗时" + time + "s");

        Intent intent = getIntent();
        String wifiName = intent.getStringExtra("wifiName");
        String password = intent.getStringExtra("password");
        mType = intent.getStringExtra("addEquipment");

        // Both paths start with a 60 s limit; only the engine path later raises it.
        totalTime = 60;

        if ("remote".equals(mType)) {
            connectProgress.setMax(120);
            startConnectRemote(wifiName, password);
        } else if ("engine".equals(mType)) {
            connectProgress.setMax(240);
            // The BSSID of the current Wi-Fi becomes the second task parameter.
            mApBssid = WifiUtils.getWifiConnectedBssid(this);

            LogUtil.d("han_11", "getWifiConnectedBssid=" + mApBssid);
            startConnectEngine(wifiName, password, mApBssid, "1");
        }
    }

    private String mApBssid;

    /**
     * Reschedules itself every second while time is below totalTime. With totalTime 60 it sends 59
     * PROGRESS messages and then TIME_OUT at 60, and it does not post itself again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time++;
            if (time >= totalTime) {
                mHandler.sendEmptyMessage(HandlerKey.TIME_OUT.ordinal());
            } else if (time < totalTime) {
                mHandler.sendEmptyMessage(HandlerKey.PROGRESS.ordinal());
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };

    private void startConnectRemote(String wifiName, String password) {
        // The activity is both the context and the listener, so onboarding results come back
        // through didSetDeviceOnboarding.
        DeviceConfig config = new DeviceConfig(this, this);
        //设置所要连接路由ssid及密码
        config.setPwdSSID(wifiName, password);
        //开启配网功能
        config.startAirlink(wifiName, password);
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * 匹配设备的回调
     *
     * @param errorcode 错误码
     * @param mac       mac
     * @param productId 产品id
     * @param wifiId    wifiId
     */
    @Override
    public void didSetDeviceOnboarding(GizWifiErrorCode errorcode, String mac, String productId, String wifiId) {
        // A "config is running" status is ignored. Success sends SUCCESSFUL with the mac. Any
        // other code sends a message whose what is 0.
        if (GizWifiErrorCode.GIZ_SDK_DEVICE_CONFIG_IS_RUNNING == errorcode) {
            return;
        }
        Message message = new Message();
        if (errorcode == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            message.obj = mac;
            macAddress = mac;
            // Clears any alias and remark stored under this mac, so a re-added device starts with
            // neither.
            SPUtils.setParam(this, mac + "alias", null);
            SPUtils.setParam(this, mac + "remark", null);
            //配网成功
            message.what = HandlerKey.SUCCESSFUL.ordinal();
        }
        if (mHandler != null) {
            mHandler.sendMessage(message);
        }
    }

    private void finishHandler(Handler handler) {
        if (handler != null) {
            // A null token removes every pending callback and message, including runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void startConnectEngine(String wifiName, String password, String apBssid, String taskResultCountStr) {
        Log.d(TAG, "mEdtApSsid = " + wifiName + ",  wifiBssid=" + apBssid);
        // The task is started before the counter, and the counter's first tick comes one second
        // later.
        new EsptouchAsyncTask3().execute(wifiName, apBssid, password, taskResultCountStr);
        mHandler.postDelayed(runnable, 1000);
    }

    private void bindEngine() {
        // Waits 20 s, then calls the presenter on the main thread. macAddress and the token are
        // read when the timer fires, not when it is scheduled.
        mDisposable = Observable.timer(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mPresenter.bindEngine(AppUtils.getToken(ConnectActivity.this), macAddress);
                    }
                });
    }

    /**
     * 字符串转ASCII码(用0X表示16进制)
     */
    public static String[] strTo16(String s) {
        // Turns each char into "0x" plus its lowercase hex code: 'A' (65) gives "0x41", '\n' (10)
        // is padded to "0x0a", and chars above 0xff give longer strings such as "0x4e2d". An empty
        // string gives an empty array.
        String[] strings = new String[s.length()];

        String str = "";
        int ch = 0;
        for (int i = 0; i < s.length(); i++) {
            ch = (int) s.charAt(i);  //直接获取字符的unicode二进制

            str = Integer.toHexString(ch);  //将10进制转化为16进制
            // 只有一位十六进制数时补零
            if (ch < 0x10) {
                str = "0x0" + str;
            } else {
                str = "0x" + str;
            }

            strings[i] = str;
        }
        return strings;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing and nulling the handler makes the later null checks drop messages from the
        // AsyncTask or setResponse. Disposing stops a bind call that is still waiting.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
