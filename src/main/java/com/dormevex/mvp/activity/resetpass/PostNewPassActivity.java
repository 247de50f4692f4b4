/*
 * Screen for resetting a forgotten password: the user enters a phone number, requests a
 * verification code, then enters the code and the new password twice. Click handlers check the
 * input locally and call the presenter injected in setupActivityComponent. The presenter's results
 * come back through setCodeResponse and setPostNewPass. The count field and runnable drive a
 * 60-second countdown on the code button, and a global layout listener scrolls the form so the
 * content stays above the soft keyboard.
 */
package com.dormevex.mvp.activity.resetpass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.PostNewPassResponseBean;
import com.jason.commonres.utils.RegexUtils;
import com.jason.commonres.utils.Util;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/app/PostNewPassActivity")
public class PostNewPassActivity extends AppBaseActivity<PostNewPassPresenter>
        implements PostNewPassContract.View {

    @BindView(R.id.input_phone_number_text)
    TextView mInputPhoneNumberText;
    @BindView(R.id.input_code_text)
    EditText mInputCodeText;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.ll_reset_root)
    RelativeLayout llResetRoot;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    @BindView(R.id.input_new_password_text)
    EditText mInputNewPassText;
    @BindView(R.id.input_password_sure_text)
    EditText mInputNewPassSureText;

    private String phone;
    /**
     * Seconds left on the code countdown; 60 means idle, and getCodeClicked uses that value to
     * tell whether a countdown is running.
     */
    private int count = 60;
    private Handler handler = new Handler();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before mPresenter is used; it builds the component with this activity as the
        // view and sets mPresenter.
        DaggerPostNewPassComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_post_new_pass;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        keepLoginBtnNotOver(llResetRoot, relContent);
        // Returning false lets the touch carry on to other handlers after the keyboard is closed.
        llResetRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.closeKeyboard(PostNewPassActivity.this);
                return false;
            }
        });
    }

    private void keepLoginBtnNotOver(final View root, final View subView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;// 获取root在视窗底部的不可视区域高度(被其他View遮挡的区域高度)
                // A hidden height over 200 pixels is treated as the keyboard being open. Example:
                // a root view height of 1920 and rect.bottom of 1100 give 820 hidden. With a root
                // height of 1800, a subView height of 1200 and a 120 navigation bar, the scroll is
                // 820 - 600 - 120 = 100, lifting the content 100 pixels. A result of zero or less
                // leaves the scroll unchanged.
                if (rootInvisibleHeight > 200) {
                    int srollHeight = rootInvisibleHeight - (root.getHeight() - subView.getHeight()) - Util.getNavigationBarHeight(root.getContext());// 计算root滚动高度，使subView在不可见区域的底部
                    if (srollHeight > 0) {
                        root.scrollTo(0, srollHeight);
                    }
                } else {
                    root.scrollTo(0, 0);// 键盘隐藏时滚回到原来的位置
                }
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

    }

    @OnClick(R.id.left_btn)
    void viewOnClick(){
        finish();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The count is shown before it is decremented, so a run starting at 60 displays 60s,
            // 59s and so on down to 0s. At 0 it restores the button text and resets count to 60,
            // so the button accepts taps again.
            getCode.setText(getResources().getString(R.string.get_code_count_down_getcode)+ count + "s");
            if(count > 0) {
                handler.postDelayed(this,1000);
                --count;
            } else {
                getCode.setText(getResources().getString(R.string.get_code_again_getcode));
                count = 60;
            }
        }
    };

    @OnClick(R.id.get_code)
    void getCodeClicked() {
        // Ignore taps while the countdown is still running.
        if (count < 60) {
            return;
        }
        // 重新获取时清空验证码
        mInputCodeText.setText("");
        phone = mInputPhoneNumberText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showShort(getResources().getString(R.string.please_input_phone_number_getcode));
        } else if (RegexUtils.isMobileExact(phone)) {
            // 调用接口
            mPresenter.getRePwdCode(phone);
            // The countdown starts as soon as the request is sent, whatever its outcome. Its first
            // run lowers count to 59, which blocks further taps.
            handler.post(runnable);
        } else {
            showShort(getResources().getString(R.string.please_input_valid_phone_number_getcode));
        }
    }

    @OnClick(R.id.next_step_btn)
    void nextStepBtnClicked() {
        // Checks run in order and stop at the first failure: a non-empty valid phone, a code of at
        // least 6 characters, then both passwords 6 to 20 characters long and equal. For example,
        // a 5-character code shows the code prompt even if the passwords are also wrong.
        phone = mInputPhoneNumberText.getText().toString();
        String code = mInputCodeText.getText().toString();
        String newPass = mInputNewPassText.getText().toString();
        String newPassSure = mInputNewPassSureText.getText().toString();
        // 校验手机
        if (TextUtils.isEmpty(phone)) {
            showShort(getResources().getString(R.string.please_input_phone_number_getcode));
        } else if (!RegexUtils.isMobileExact(phone)) {
            showShort(getResources().getString(R.string.please_input_valid_phone_number_getcode));
        } else if (TextUtils.isEmpty(code) || code.length() < 6) {
            // 校验验证码
            showShort(getResources().getString(R.string.input_code_getcode));
        } else if (TextUtils.isEmpty(newPass) || newPass.length() < 6 || newPass.length() > 20) {
            // 校验密码
            showShort(getResources().getString(R.string.please_input_pass_post_newpass));
        } else if (TextUtils.isEmpty(newPassSure) || newPassSure.length() < 6 || newPassSure.length() > 20) {
            // 校验确认密码
            showShort(getResources().getString(R.string.please_input_valid_password_post_newpass));
        } else if (!newPass.equals(newPassSure)) {
            // 密码验证一致
            showShort(getResources().getString(R.string.not_same_pass_post_newpass));
        } else {
            // 调用重置接口
            mPresenter.reset(phone, newPass, code);
        }
    }

    @Override
    public void setCodeResponse(GetCodeBean getCodeBean) {
        // Only result code 200 shows the server's message; any other code shows a fixed failure
        // text.
        if (getCodeBean.getCode() == 200) {
            showShort(getCodeBean.getMsg());
        } else {
            showShort("发送失败");
        }
    }

    @Override
    public void setPostNewPass(PostNewPassResponseBean postNewPassResponseBean) {
        // Code 200 closes the screen and 40003 shows the server's message. Any other code shows a
        // fixed failure text and keeps the form open.
        if (postNewPassResponseBean.getCode() == 200) {
            showShort("重置成功");
            finish();
        } else if (postNewPassResponseBean.getCode() == 40003){
            showShort(postNewPassResponseBean.getMsg());
        } else {
            showShort("重置失败");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending callbacks stops the countdown runnable from re-posting itself after
        // the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
