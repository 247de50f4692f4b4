/*
 * Hosts the change-password form. It validates the three password fields locally, then sends the
 * saved token with the old and new passwords through the injected presenter and reacts to the
 * server's answer. setupActivityComponent must run before any click, since it injects mPresenter
 * through DaggerChangePasswordComponent with this activity as the view. The presenter calls back
 * into showLoading, hideLoading and setChangePwdResponse. A success code clears the stored
 * password and returns the user to the login screen.
 */
package com.dormevex.mvp.activity.changepass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.login.LoginActivity;
import com.dormevex.mvp.entity.ChangePasswordBean;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.Util;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.zackratos.ultimatebar.UltimateBar;

/**
 * 个人中心-设置-修改密码
 */
public class ChangePasswordActivity extends AppBaseActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {
    @BindView(R.id.old_pwd)
    TextView oldPwd;
    @BindView(R.id.new_pwd)
    TextView newPwd;
    @BindView(R.id.new_pwd_again)
    TextView newPwdAgain;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePasswordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        new UltimateBar(this)
            .setColorBar(ContextCompat.getColor(this, R.color.start_color));
        // Tapping anywhere on the root layout hides the soft keyboard; returning false leaves the
        // touch unconsumed, so child views still receive it.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.closeKeyboard(ChangePasswordActivity.this);
                return false;
            }
        });
    }
    
    @Override
    public void showMessage(@NonNull String message) {
    
    }
    
    @Override
    public void launchActivity(@NonNull Intent intent) {
    
    }
    
    @Override
    public void killMyself() {
        finish();
    }
    
    @OnClick({R.id.left_btn, R.id.right_title})
    void viewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_title:
                nextStep();
                break;

        }
    }
    
    /**
     * Checks run in field order and stop at the first failure, so only one message is shown. Each
     * password must be non-empty and 6 to 20 characters inclusive: a 5-character old password hits
     * the length message, while a 20-character one passes.
     */
    private void nextStep() {
        String oldStr = oldPwd.getText().toString();
        String newStr1 = newPwd.getText().toString();
        String newStr2 = newPwdAgain.getText().toString();
        if (TextUtils.isEmpty(oldStr)) {
            showShort("请填写原密码");
            return;
        }
        if (oldStr.length() < 6 || oldStr.length() > 20) {
            showShort(getResources().getString(R.string.please_input_pass_change_newpass));
            return;
        }
        
        if (TextUtils.isEmpty(newStr1)) {
            showShort("请填写新密码");
            return;
        }
        if (newStr1.length() < 6 || newStr1.length() > 20) {
            showShort(getResources().getString(R.string.please_input_pass_post_newpass));
            return;
        }
        if (TextUtils.isEmpty(newStr2)) {
            showShort("请确认新密码");
            return;
        }
        if (newStr2.length() < 6 || newStr2.length() > 20) {
            showShort(getResources().getString(R.string.please_input_sure_pass_change_newpass));
            return;
        }
        
        // Compared only after both new fields passed their own checks, so a mismatch message never
        // hides an empty or too-short field.
        if (!newStr2.equals(newStr1)) {
            showShort("密码两次填写不一致");
            return;
        }
        
        // If no token is stored, the preference default is sent rather than stopping the request
        // here.
        mPresenter.changePassword((String) SPUtils.getParam(this, "token", ""), oldStr, newStr1);
    }
    
    @Override
    public void setChangePwdResponse(ChangePasswordBean bean) {
        if (bean == null) {
            return;
        }
        showShort(bean.getMsg());
        // Any other code only shows the server message and keeps the user on this form. On 200 the
        // saved password is blanked and login is started. killAll then receives
        // LoginActivity.class, so the other tracked activities, this one included, are closed
        // while the login screen is kept.
        if (bean.getCode() == 200) {
            SPUtils.setParam(this, "password", "");
            startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
            ArmsUtils.obtainAppComponentFromContext(this).appManager()
                    .killAll(LoginActivity.class);
        }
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
    public Activity getActivity() {
        return this;
    }
}
