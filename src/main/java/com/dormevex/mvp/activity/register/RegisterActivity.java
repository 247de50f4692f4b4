/*
 * Runs the phone-number sign-up screen: the user enters a phone number, requests a six-character
 * code, enters a 6–20 character password and accepts the agreement before registering. Click
 * handlers validate the fields locally and pass the work to the presenter, which reports back
 * through setCodeResponse and setRegisterResponse. After a successful send, a Handler-driven
 * runnable counts down 60 seconds on the get-code button, and onDestroy clears any pending ticks.
 * The password visibility choice is saved under the "registerPass" preference and restored in
 * initData, and a layout listener scrolls the root up when the soft keyboard covers the form.
 */
package com.dormevex.mvp.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.AgreementActivity;
import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.RegisterResponseBean;
import com.jason.commonres.utils.RegexUtils;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.Util;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/app/RegisterActivity")
public class RegisterActivity extends AppBaseActivity<RegisterPresenter>
        implements RegisterContract.View {

    @BindView(R.id.get_code) TextView getCode;
    @BindView(R.id.btn_register_item1)
    Button btnRegister;

    /**
     * True when the password is shown in plain text; written to the "registerPass" preference on
     * each toggle.
     */
    private boolean mCanSee;
    @BindView(R.id.input_phone_number_text)
    EditText mInputPhoneNumberText;
    @BindView(R.id.input_code_text)
    EditText mInputCodeText;
    @BindView(R.id.input_password_text)
    EditText mInputPasswordText;
    @BindView(R.id.checked_agreement)
    CheckBox mCheckedAgreement;
    @BindView(R.id.ll_register_root)
    RelativeLayout llRegisterRoot;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    @BindView(R.id.pass_invisible)
    ImageView passInvisible;
    @BindView(R.id.pass_visible)
    ImageView passVisible;

    private String phone;
    /**
     * android 异步消息处理机制
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the get-code countdown; reset to 60 before each new countdown and again
     * after one finishes.
     */
    private int count = 60;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before the presenter is used: inject() sets mPresenter, which getCode() and
        // btnRegisterClicked() call.
        DaggerRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to hidden when no preference has been saved yet.
        mCanSee = (boolean) SPUtils.getParam(this, "registerPass", false);
        if (mCanSee) {
            mInputPasswordText.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            passVisible.setVisibility(View.VISIBLE);
            passInvisible.setVisibility(View.GONE);
        } else {
            mInputPasswordText
                    .setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
            passInvisible.setVisibility(View.VISIBLE);
            passVisible.setVisibility(View.GONE);
        }
        keepLoginBtnNotOver(llRegisterRoot, relContent);
        // Returning false lets the touch continue on to child views after the keyboard is closed.
        llRegisterRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.closeKeyboard(RegisterActivity.this);
                return false;
            }
        });
    }

    //---软键盘挡住整个布局
    private void keepLoginBtnNotOver(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {// 当键盘弹出隐藏的时候会 调用此方法。
                    @Override
                    public void onGlobalLayout() {
                        Rect localRect = new Rect();
                        root.getWindowVisibleDisplayFrame(localRect);// 获取root在窗体的可视区域
                        int rootInvisibleHeight = root.getRootView()
                                .getHeight() - localRect.bottom;// 获取root在窗体的不可视区域高度(被遮挡的高度)
                        if (rootInvisibleHeight > 200) {// 若不可视区域高度大于200，则键盘显示
                            // 计算root滚动高度：被遮挡高度减去root中scrollToView以外部分的高度和导航栏高度
                            int srollHeight = rootInvisibleHeight
                                    - (root.getHeight() - scrollToView.getHeight())
                                    - Util.getNavigationBarHeight(root.getContext());
                            // Example: 900 px hidden, a 1800 px root holding a 1200 px content
                            // view, and a 100 px navigation bar give 900 − 600 − 100 = 200, so the
                            // root scrolls up 200 px. A zero or negative result leaves the current
                            // scroll unchanged.
                            if (srollHeight > 0) {
                                root.scrollTo(0, srollHeight);
                            }
                        } else {
                            // 键盘隐藏
                            root.scrollTo(0, 0);
                        }

                    }

                });
    }
    @OnClick(R.id.left_btn)
    void viewOnClick(){
        finish();
    }

    @OnClick(R.id.get_code)
    void getCode() {
        // Clears the code field on every tap, even when the phone check below then fails.
        mInputCodeText.setText("");
        phone = mInputPhoneNumberText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showShort(getResources().getString(R.string.please_input_phone_number_register));
            return;
        } else if (!RegexUtils.isMobileExact(phone)) {
            showShort(getResources().getString(R.string.please_input_valid_phone_number_register));
            return;
        }

        // The sending label appears only after validation passes, and stays until setCodeResponse
        // either starts the countdown or restores the retry text.
        mPresenter.getCode(phone);
        getCode.setText("发送中...");
    }

    @Override
    public void setCodeResponse(GetCodeBean getCodeResponseBean) {
        // On 200, any pending tick is removed before count is reset to 60 and the runnable
        // restarts, so two successes never run two countdowns at once; any other code restores the
        // button's retry text.
        if (getCodeResponseBean.getCode() == 200) {
            handler.removeCallbacks(runnable);
            count = 60;
            handler.post(runnable);//启动倒计时
            showShort("发送成功");
        } else {
            showShort("发送失败");
            getCode.setText(getResources().getString(R.string.get_code_again));
        }
    }

    @OnClick(R.id.text2_agreement)
    void agreementClicked() {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    /**
     * The row toggles the checkbox by hand and swaps its background to match, so the drawable
     * follows the checked state that btnRegisterClicked reads.
     */
    @OnClick(R.id.check_layout)
    void checkedClicked() {
        if (mCheckedAgreement.isChecked()) {
            mCheckedAgreement.setChecked(false);
            mCheckedAgreement.setBackgroundResource(R.drawable.checkbox_unread);
        } else {
            mCheckedAgreement.setChecked(true);
            mCheckedAgreement.setBackgroundResource(R.drawable.checkbox_read);
        }
    }

    @OnClick(R.id.pass_visibility)
    void passVisibilityClicked() {
        if (!mCanSee) {
            //设置EditText文本为可见的
            mInputPasswordText.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            mCanSee = true;
            passVisible.setVisibility(View.VISIBLE);
            passInvisible.setVisibility(View.GONE);
        } else {
            mInputPasswordText
                    .setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
            mCanSee = false;
            passInvisible.setVisibility(View.VISIBLE);
            passVisible.setVisibility(View.GONE);
        }
        // Saved after each toggle so the next visit opens with the same visibility.
        SPUtils.setParam(this, "registerPass", mCanSee);
    }

    @OnClick(R.id.btn_register_item1)
    void btnRegisterClicked() {
        phone = mInputPhoneNumberText.getText().toString();
        String code = mInputCodeText.getText().toString();
        String password = mInputPasswordText.getText().toString();
        // All three fields empty gets one combined message; otherwise the checks below run in
        // field order and stop at the first failure.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(code) && TextUtils.isEmpty(password)) {
            showShort(getResources().getString(R.string.please_input_info));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showShort(getResources().getString(R.string.please_input_phone_number_register));
            return;
        } else if (!RegexUtils.isMobileExact(phone)) {
            showShort(getResources().getString(R.string.please_input_valid_phone_number_register));
            return;
        }
        // The code must be exactly 6 characters long; its content is not checked here.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            showShort(getResources().getString(R.string.please_input_valid_code));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showShort(getResources().getString(R.string.please_input_password_register));
            return;
        } else if (password.length() < 6 || password.length() > 20) {
            showShort(getResources().getString(R.string.please_input_valid_password_register));
            return;
        }
        if (!mCheckedAgreement.isChecked()) {
            showShort(getResources().getString(R.string.please_checked_agreement));
            return;
        }

        mPresenter.register(phone, password, code);
    }

    @Override
    public void setRegisterResponse(RegisterResponseBean bean) {
        int code = bean.getCode();
        // Success closes the screen; for code 40003 the server's own message is shown; any other
        // code gets a generic failure toast.
        if (code == 200) {
            showShort("注册成功");
            finish();
        } else if (code == 40003) {
            showShort(bean.getMsg());
        } else {
            showShort("注册失败");
        }
    }

    /**
     * 验证码倒计时，每秒更新一次按钮文字
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getCode.setText(getResources().getString(R.string.get_code_count_down) + count
                    + "s");
            // Trace from 60: each run shows the current count and, while it is above zero,
            // schedules itself one second later and decrements. Runs therefore show 60s through
            // 1s; the run at 0 replaces the label with the retry text and resets count, which ends
            // the loop.
            if (count > 0) {
                handler.postDelayed(this, 1000);
                count--;
            } else {
                getCode.setText(getResources().getString(R.string.get_code_again));
                count = 60;
            }
        }
    };

    /**
     * Empty body: messages passed to showMessage are not displayed on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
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
    public void killMyself() {
        finish();
    }

    /**
     * 注册界面销毁时移除未执行的倒计时任务
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this handler, not only the countdown
        // runnable.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }



    @Override
    public Activity getActivity() {
        return this;
    }
}
