/*
 * Runs the splash screen. It reads saved login and first-run values and asks for two permissions.
 * Once both are granted, it starts YkanSDKManager and schedules a two-second move to the next
 * page. That page is WelcomeActivity on the first run, otherwise MainActivity when a token is
 * saved, otherwise LoginActivity. The SDK reports back through onInitFinish, which logs in through
 * DeviceManagerUtils on code 1 and saves the outcome under yaokansdk. If either permission is
 * refused, this page starts no navigation.
 */
package com.dormevex.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dormevex.R;
import com.dormevex.control.DeviceManagerUtils;
import com.jason.commonres.toast.ToastUtils;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonsdk.utils.Utils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.ir.InitYkanListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/SplashActivity")
public class SplashActivity extends BaseActivity implements InitYkanListener {

    private Disposable mDisposable;
    /**
     * Defaults to true when nothing has been saved, so a fresh install goes to WelcomeActivity.
     */
    private boolean firstIn;
    /**
     * Counts the permissions granted in the current request, and is reset to 0 each time a request
     * starts.
     */
    private int mI;
    private String mPhone;
    private String mPassword;
    /**
     * An empty token, which is the default, sends a returning user to LoginActivity.
     */
    private String mToken;

    @Override
    public void onInitStart() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each cast matches the type of the default passed in: String for the empty text and
        // boolean for true.
        mPhone = (String) SPUtils.getParam(this, "phone", "");
        mPassword = (String) SPUtils.getParam(SplashActivity.this, "password", "");
        mToken = (String) SPUtils.getParam(SplashActivity.this, "token", "");
        firstIn = (boolean) SPUtils.getParam(this, "firstIn", true);
        // This runs after the saved values are read, because toOtherPage reads firstIn and mToken.
        requestAnyPermissions();
    }

    @SuppressLint("CheckResult")
    private void requestAnyPermissions() {
        mI = 0;
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per permission, so the branches below run separately for
        // each of the two; mI counts the granted ones, and the SDK starts and the page moves on
        // once, when both are granted.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {

                    if (permission.granted) {
                        // 用户已经同意该权限
                        if (++mI == 2) {
                            initSdk();
                            toOtherPage();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    } else {
                        // Reached when a permission is refused with no rationale to show. No new
                        // request is made, so mI never reaches 2 and the page does not move on.
                        ToastUtils.showShort(this, "您需要在手机权限管理界面开启存储和读取手机状态权限");
                        // 用户拒绝了该权限，并且选中『不再询问』
                    }
                });
    }

    private void initSdk() {
        // this is passed as the listener, so the result comes back to onInitFinish below.
        YkanSDKManager.init(this, this);
        YkanSDKManager.getInstance().setLogger(true);
    }

    @Override
    public void onInitFinish(int code, String msg) {
        // Only code 1 counts as success. yaokansdk is saved either way, as true or as false.
        if (code == 1) {
            DeviceManagerUtils.instanceDeviceManagerUtils(this).login();
        }
        SPUtils.setParam(this, "yaokansdk", code == 1);
    }


    private void toOtherPage() {
        // The timer starts right after initSdk and does not wait for onInitFinish, so the next
        // page may open before the SDK reports back.
        mDisposable = Observable.timer(2, TimeUnit.SECONDS)//两秒后跳转页面
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (firstIn) {
                            Utils.navigation(SplashActivity.this, "/app/WelcomeActivity");
                        } else {
                            if (!TextUtils.isEmpty(mToken)) {
                                Utils.navigation(SplashActivity.this, "/app/MainActivity");
                            } else {
                                Utils.navigation(SplashActivity.this, "/app/LoginActivity");
                            }
                        }

                        // firstIn is cleared only after navigating. A user who leaves within the
                        // two seconds still sees WelcomeActivity on the next launch.
                        SPUtils.setParam(SplashActivity.this, "firstIn", false);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here cancels a pending move if the splash screen is closed before the two
        // seconds pass.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

}
