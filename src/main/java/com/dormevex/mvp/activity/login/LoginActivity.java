/*
 * Login screen. It restores the saved phone, password and password-visibility choice into the
 * form, and scrolls its content when the visible window shrinks. Input is checked locally before
 * the injected presenter is asked to log in. The presenter answers through setLoginResponse: on
 * code 200 it has the presenter persist the phone and token, then routes to the main screen; any
 * other code shows the server message. Dagger wiring in setupActivityComponent must be done before
 * any click reaches mPresenter.
 */
package com.dormevex.mvp.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.entity.LoginResponseBeanNew;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.RegexUtils;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.Util;
import com.jason.commonsdk.utils.Utils;
import com.jess.arms.di.component.AppComponent;

/**
 * Registered under this path with ARouter, so screens can open it by path string, the same way
 * this class opens others through Utils.navigation.
 */
@Route(path = "/app/LoginActivity")
public class LoginActivity extends AppBaseActivity<LoginPresenter> implements LoginContract.View {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.input_phone_number_text)
    EditText mInputPhoneNumberText;
    @BindView(R.id.input_password_text)
    EditText mInputPasswordText;
    @BindView(R.id.pass_invisible)
    ImageView passInvisible;
    @BindView(R.id.pass_visible)
    ImageView passVisible;
    @BindView(R.id.ll_login_root)
    RelativeLayout llLoginRoot;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;

    /**
     * 此信息用于保存到SP
     */
    private String phone;
    /**
     * Captured from the password box on each login tap and sent to the presenter from there.
     */
    private String password;
    /**
     * True while the password shows as plain text; it is persisted under loginIfShowPass so the
     * choice outlives the screen.
     */
    private boolean mCanSee = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity both as the view the presenter talks to and as the injection target;
        // build throws if either argument is missing.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pre-fills the form from what an earlier session stored; saveData writes an empty
        // password, so after a successful login only the phone comes back.
        String phone = (String) SPUtils.getParam(LoginActivity.this, "phone", "");
        String password = (String) SPUtils.getParam(LoginActivity.this, "password", "");
        mInputPhoneNumberText.setText(phone);
        mInputPasswordText.setText(password);
        mCanSee = (boolean) SPUtils.getParam(LoginActivity.this, "loginIfShowPass", false);
        // Uses the same two branches as the toggle below, so the masking and icons match the
        // stored choice.
        if (mCanSee) {
            mInputPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passVisible.setVisibility(View.VISIBLE);
            passInvisible.setVisibility(View.GONE);
        } else {
            mInputPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passInvisible.setVisibility(View.VISIBLE);
            passVisible.setVisibility(View.GONE);
        }
        // Adds a new layout listener on each initData call.
        keepLoginBtnNotOver(llLoginRoot, relContent);
        // Returning false leaves the touch unconsumed, so closing the keyboard does not block the
        // root's normal touch handling.
        llLoginRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.closeKeyboard(LoginActivity.this);
                return false;
            }
        });
    }

    @Override
    public void showLoading() {
        showProgressDialog("登录中...");
    }

    @Override
    public void hideLoading() {
        hiddenProgressDialog();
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setLoginResponse(LoginResponseBeanNew lrbn) {
        // Only code 200 counts as success; for any other code the server's message is shown as a
        // toast.
        if (lrbn.getCode() == 200) {
            showShort(getResources().getString(R.string.login_success));
            LogUtil.d(TAG, "token received");
            // Uses the phone kept from the last login tap, not the current text in the box.
            mPresenter.saveData(phone, phone, "", lrbn.getToken());
            Utils.navigation(getActivity(), "/app/MainActivity");
        } else {
            showShort(lrbn.getMsg());
        }
    }

    private void keepLoginBtnNotOver(final View root, final View subView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // The visible frame ends above the root view's bottom when something covers the
                // lower part of the window; the difference is that covered height in pixels.
                int heightDiff = root.getRootView().getHeight() - r.bottom;
                if (heightDiff > 200) {
                    // Worked example: a root view height of 1920 and a visible bottom of 1100 give
                    // a heightDiff of 820. A root 1800 tall around content 1200 tall leaves 600 of
                    // slack. With a 120 navigation bar, scrollHeight is 820 - 600 - 120 = 100, so
                    // the root scrolls up 100 px. A result of zero or less leaves the scroll
                    // unchanged.
                    int scrollHeight = heightDiff - (root.getHeight() - subView.getHeight()) - Util.getNavigationBarHeight(root.getContext());
                    if (scrollHeight > 0) {
                        root.scrollTo(0, scrollHeight);
                    }
                } else {
                    // A gap of 200 px or less resets the scroll so the content returns to its
                    // place.
                    root.scrollTo(0, 0);
                }
            }

        });
    }

    @OnClick(R.id.pass_visibility)
    void passVisibilityClicked() {
        if (!mCanSee) {
            mInputPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mCanSee = true;
            passVisible.setVisibility(View.VISIBLE);
            passInvisible.setVisibility(View.GONE);
        } else {
            mInputPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mCanSee = false;
            passInvisible.setVisibility(View.VISIBLE);
            passVisible.setVisibility(View.GONE);
        }
        // Saved after every toggle, so initData restores the same state next time.
        SPUtils.setParam(LoginActivity.this, "loginIfShowPass", mCanSee);
    }

    @OnClick(R.id.btn_login)
    void btnLoginClicked() {
        phone = mInputPhoneNumberText.getText().toString();
        password = mInputPasswordText.getText().toString();
        // Checks run in a fixed order and stop at the first failure, so only one message shows:
        // both empty, phone empty, phone format, password empty, then password length.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(password)) {
            showShort(getResources().getString(R.string.please_input_account_info));
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showShort(getResources().getString(R.string.please_input_phone_number));
            return;
        } else if (!RegexUtils.isMobileExact(phone)) {
            showShort(getResources().getString(R.string.please_input_valid_phone_number));
            return;
        } else if (TextUtils.isEmpty(password)) {
            showShort(getResources().getString(R.string.please_input_password));
            return;
        } else if (password.length() < 6 || password.length() > 20) {
            showShort(getResources().getString(R.string.please_input_valid_password));
            return;
        }
        // Reached only when every check passes; the presenter shows the loading dialog and later
        // calls setLoginResponse.
        mPresenter.login(phone, password);
    }

    @OnClick(R.id.forget_password)
    void forgetPasswordClicked() {
        Utils.navigation(getActivity(), "/app/PostNewPassActivity");
    }

    @OnClick(R.id.register_tip)
    void registerTipClicked() {
        Utils.navigation(getActivity(), "/app/RegisterActivity");
    }
}
