/*
 * Runs a push-to-talk voice control screen: a long press on the microphone image starts the
 * presenter's listening and a frame animation, and lifting or cancelling the touch stops both. The
 * presenter does the speech work and builds the lists, handing adapters back through
 * setMessageAdapter and setHelpAdapter. It then calls back into setMessage, judge,
 * setMessageTitle, scrollMessageView and go2RemoteControlPage as results arrive. The title and
 * message list share the screen with the help list, and each switch shows one list and sets the
 * other to GONE. initData touches both mPresenter and the bound views, so it needs injection and
 * view binding done first.
 */
package com.dormevex.mvp.activity.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.google.gson.Gson;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.control.AirConditionerActivity;
import com.dormevex.mvp.activity.control.TVRemoteControlActivity;
import com.dormevex.mvp.activity.control.TopBoxControlActivity;
import com.dormevex.mvp.adapter.MessageAdapter;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.VoiceHelpBean;
import com.iflytek.sunflower.FlowerCollector;
import com.jason.commonres.styledialog.StyleDialogUtils;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvirio.sdk.model.RemoteControl;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音控制
 */
public class VoiceControlActivity extends AppBaseActivity<NewVoiceControlPresenter>
        implements VoiceControlContract.View, View.OnTouchListener {

    /**
     * Used as the page name in the statistics calls in onResume and onPause, so start and end are
     * reported under the same name.
     */
    private static String TAG = "VoiceControlActivity";
    /**
     * Set clickable in checkPermissions each time a requested permission comes back granted; the
     * long-press listener set in init starts recording.
     */
    @BindView(R.id.voice_control)
    ImageView voiceControl;

    @BindView(R.id.voice_help)
    ImageView voiceHelp;

    @BindView(R.id.voice_close)
    ImageView voiceClose;

    @BindView(R.id.message_view)
    RecyclerView messagesView;

    @BindView(R.id.help_view)
    RecyclerView helpView;

    /**
     * Only its emptiness is read, in voiceCloseClicked, where it decides whether the presenter is
     * asked to set up the help list.
     */
    private List<VoiceHelpBean.HelpContentBean> helpList = new ArrayList<VoiceHelpBean.HelpContentBean>();

    @BindView(R.id.voice_anim)
    ImageView voiceAnim;
    /**
     * Stays null until the first startAnim, and stopAnim returns early while it is null.
     */
    private AnimationDrawable animationDrawable;

    @BindView(R.id.voice_title)
    TextView voiceTitle;
    /**
     * Filled only by setMessageAdapter, so clearMessageView and the help click need the
     * presenter's initMessageAdapter to have called back first.
     */
    private MessageAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Gives this activity to the component as the contract view and fills mPresenter; init
        // calls mPresenter right away, so this must run first.
        DaggerVoiceControlComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The permission request is asynchronous, so init runs at once without waiting for the
        // user's answers.
        checkPermissions();
        init();
    }


    /**
     * 申请权限
     */
    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(VoiceControlActivity.this);
        // requestEach emits one Permission per requested name, so accept runs four times; with two
        // denials the settings dialog is shown twice.
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            voiceControl.setClickable(true);

                        } else {
                            StyleDialogUtils.showSettingsDialog(getActivity(), "您没有允许录音权限，需要在手机权限管理界面开启该权限才能语音控制");
                        }
                    }
                });


    }

    private void init() {
        // Starts in message mode: title and message list shown, help list gone.
        voiceTitle.setVisibility(View.VISIBLE);
        messagesView.setVisibility(View.VISIBLE);
        helpView.setVisibility(View.GONE);

        // The message adapter is set up before the speech engine, so messages produced later have
        // a list to go into.
        mPresenter.initMessageAdapter();
        mPresenter.initSpeecher();

        voiceControl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A press while the help list is showing switches back to message mode before
                // listening starts.
                voiceTitle.setVisibility(View.VISIBLE);
                messagesView.setVisibility(View.VISIBLE);
                helpView.setVisibility(View.GONE);

                mPresenter.startListening();
                startAnim();
                //添加手抬起事件
                voiceControl.setOnTouchListener(VoiceControlActivity.this);
                return false;
            }
        });
        mPresenter.getGizWifiDevice();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The finger lift, or a cancelled gesture, ends recording. The listener then removes itself,
        // so later touches reach the view normally until the next long press.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mPresenter.stopListening();
            stopAnim();
            //清理手抬起事件
            voiceControl.setOnTouchListener(null);
        }
        // Returns true for every event while installed, including moves, so the view's own touch
        // handling is bypassed for the rest of the press.
        return true;
    }


    /**
     * 开启动画
     */
    private void startAnim() {
        voiceAnim.setVisibility(View.VISIBLE);
        // The cast below works only if R.drawable.animation1 yields an AnimationDrawable; the
        // reference is kept so stopAnim can stop it.
        voiceAnim.setImageResource(R.drawable.animation1);
        animationDrawable = (AnimationDrawable) voiceAnim.getDrawable();
        animationDrawable.start();
    }


    @Override
    public void clearMessageView() {
        this.adapter.clearButFirst();
    }

    @Override
    public void setMessageAdapter(MessageAdapter adapter) {
        // A vertical, non-reversed layout; scrollMessageView later drives this same layout
        // manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        messagesView.setLayoutManager(layoutManager);
        messagesView.setAdapter(adapter);
        this.adapter = adapter;
    }

    @Override
    public void setHelpAdapter(BaseQuickAdapter<VoiceHelpBean.HelpContentBean, BaseViewHolder> baseQuickAdapter) {
        // The help list uses the default vertical layout manager.
        helpView.setLayoutManager(new LinearLayoutManager(this));
        helpView.setAdapter(baseQuickAdapter);
    }

    @OnClick({R.id.voice_close, R.id.voice_help})
    void voiceCloseClicked(View view) {

        switch (view.getId()) {
            case R.id.voice_close:
                finish();
                break;
            case R.id.voice_help:
                // Clears the message list before switching to help, so returning to message mode
                // starts without the old messages.
                adapter.clearButFirst();
                voiceTitle.setVisibility(View.GONE);
                messagesView.setVisibility(View.GONE);
                helpView.setVisibility(View.VISIBLE);
                // The presenter builds and loads the help list only while helpList is empty.
                if (helpList.isEmpty()) {
                    mPresenter.initHelpListAdapter();
                    mPresenter.showVoiceHelpList();
                }
                break;
        }
    }

    @Override
    public void setDeviceListData(List<GizWifiDevice> gizWifiDevices) {
        // Null and empty lists stop here, so the presenter only ever receives a non-empty device
        // list.
        if (gizWifiDevices == null || gizWifiDevices.isEmpty())
            return;
        mPresenter.setDeviceListData(gizWifiDevices);
    }


    @Override
    public void setMessageTitle(String msg) {
        voiceTitle.setVisibility(View.VISIBLE);
        voiceTitle.setText(msg);
    }

    @Override
    public void scrollMessageView(int itemcount) {
        // Uses the layout manager set in setMessageAdapter, so that call must come first or
        // getLayoutManager returns null; itemcount is passed as the scroll target position.
        messagesView.getLayoutManager().smoothScrollToPosition(messagesView, null, itemcount);
    }


    @Override
    public void stopAnim() {
        // If no animation was ever started there is nothing to stop, and the image keeps its
        // current visibility.
        if (animationDrawable == null) return;
        if (animationDrawable.isRunning()) {
            animationDrawable = (AnimationDrawable) voiceAnim.getDrawable();
            animationDrawable.stop();
        }
        // INVISIBLE rather than GONE keeps the animation's space in the layout, so the views
        // around it do not shift.
        voiceAnim.setVisibility(View.INVISIBLE);
    }

    @Override
    public void judge(String command) {
        // Hands the recognised command to the presenter, which decides what it means.
        this.mPresenter.judge(command);
    }

    @Override
    public void setEngineControlResponse(String commond, EngineControlResponseBean engineControlResponseBean) {
        // The response bean and command are not read; every response yields the same fixed "sent"
        // message.
        this.mPresenter.setMessage("已发送指令", "");
    }


    @Override
    public void setMessage(String type, String message) {
        this.mPresenter.setMessage(type, message);
    }

    @Override
    public void go2RemoteControlPage(RemoteControl remoteControl, GizWifiDevice gizWifiDevice) {
        // With a null remote or device, no page opens.
        if (remoteControl == null || gizWifiDevice == null) return;
        Intent intent = null;
        // 按遥控器类型打开对应的控制页面
        switch (remoteControl.gettId()) {
            case 7:
                intent = new Intent(this, AirConditionerActivity.class);
                break;
            case 1:
            case 10:
                intent = new Intent(this, TopBoxControlActivity.class);
                break;
            case 2:
                intent = new Intent(this, TVRemoteControlActivity.class);
                break;
            default:
                break;
        }
        if (intent == null)
            return;
        // The device travels as an extra named "GizWifiDevice" and the remote control as Gson JSON
        // under "jsonStr", and the opened pages must read those same keys.
        intent.putExtra("GizWifiDevice", gizWifiDevice);
        intent.putExtra("jsonStr", new Gson().toJson(remoteControl));
        startActivity(intent);
    }

    @Override
    public void setUnbindResponse(boolean unbind) {

    }

    @Override
    public void didSetCustomInfo(boolean result, GizWifiDevice device) {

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
    public void showMessage(@NonNull String message) {
        showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onResume(this);
        // Statistics start before the base class resumes; onPause ends them in the reverse order.
        FlowerCollector.onPageStart(TAG);

        super.onResume();
    }

    @Override
    protected void onPause() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onPageEnd(TAG);
        // Page end is reported before the pause call, the reverse of the order used in onResume.
        FlowerCollector.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voice_control;
    }
}
