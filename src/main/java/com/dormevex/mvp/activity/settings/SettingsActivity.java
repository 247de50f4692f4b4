/*
 * Settings screen. It shows the stored phone, nickname and avatar, opens the password change
 * screen, and logs out after the user confirms. setupActivityComponent injects the presenter
 * through DaggerSettingsComponent, initView returns the layout, and initData(Bundle) fills the
 * setting items and attaches the listeners. Logout clears the stored token and password, starts
 * the login screen, closes MainActivity through the app manager, and finishes this screen.
 */
package com.dormevex.mvp.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.changepass.ChangePasswordActivity;
import com.dormevex.mvp.activity.login.LoginActivity;
import com.dormevex.mvp.activity.main.MainActivity;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.view.LSettingItem;
import com.jason.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * <p>描述：设置页面</p>
 */
public class SettingsActivity extends AppBaseActivity<SettingsPresenter> implements SettingsContract.View{


    @BindView(R.id.profle_user)
    LSettingItem profileUser;
    @BindView(R.id.set_nickname)
    LSettingItem setNickname;
    @BindView(R.id.set_phone)
    LSettingItem setPhone;
    @BindView(R.id.set_password)
    LSettingItem setPassword;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.set_logout)
    Button  btnLogout;
    /**
     * A new component is built on each call. build() throws if the AppComponent or view is
     * missing, and inject sets the presenter field.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    /**
     * The no-argument initData fills the item texts and avatar first, then the listeners are
     * attached. A logout click only opens the confirmation dialog.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
       initData();
       initListener();
       btnLogout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               showDialog();
           }
       });
    }

    /**
     * 点击退出登录按钮
     */
    private void showDialog() {
        // The buttons are labelled cancel and confirm through setBtnText. Only onSecond, the
        // confirm path, acts; onFirst and onThird change no state.
        StyledDialog.buildIosAlert("提示", "您确定要退出当前账号吗？", new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {
                // Token and password are reset before the login screen is started.
                SPUtils.setParam(SettingsActivity.this, "token", "");
                SPUtils.setParam(SettingsActivity.this, "password", "");
                startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                // MainActivity is closed through the app manager so it does not stay open behind
                // the login screen. finish() then closes this screen as well.
                ArmsUtils.obtainAppComponentFromContext(SettingsActivity.this)
                        .appManager()
                        .killActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onThird() {

            }
        }).setBtnColor(R.color.dialog_btn_text_color, R.color.dialog_btn_text_color, R.color.dialog_btn_text_color)
                .setHasShadow(false)
                .setBtnText("取消", "确定")
                .setActivity(SettingsActivity.this)
                .show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * Returns this activity for contract callers that need an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {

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
     * The back button in the title bar closes this screen. The binding routes only left_btn here.
     */
    @OnClick(R.id.left_btn)
    void viewOnClicked(View v){
        if(v.getId()==R.id.left_btn){
            finish();
        }
    }

    private void initListener() {
           // The card holding the setting items gets its background from code.
           cardView.setBackgroundResource(R.drawable.shape_background_item);
           // Only the password item gets a click listener. The isChecked flag is ignored, and each
           // click opens ChangePasswordActivity.
           setPassword.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
               @Override
               public void click(boolean isChecked) {
                   Intent intent=new Intent(SettingsActivity.this, ChangePasswordActivity.class);
                   startActivity(intent);
               }
           });
    }

    public void initData() {
        // Values are read through SPUtils with empty-string defaults. Each item is updated only
        // when its value is non-empty, so missing data leaves the layout's own text or icon in
        // place.
        String phone= (String) SPUtils.getParam(this, "phone", "");
        String avatar= (String) SPUtils.getParam(this, "avatar", "");
        String nickname= (String) SPUtils.getParam(this, "nickname", "");
        if(!TextUtils.isEmpty(phone)){
            setPhone.setRightText(phone);
        }
        if(!TextUtils.isEmpty(avatar)){
            // The avatar loads into the profile item's second right icon. The same drawable serves
            // as placeholder, error and fallback image, so an icon still shows if loading fails or
            // the URL is null.
            ImageView imageView=profileUser.getmIvRightSecondIcon();
            ArmsUtils.obtainAppComponentFromContext(SettingsActivity.this).imageLoader().loadImage(SettingsActivity.this,
                    CommonImageConfigImpl.builder()
                            .url(avatar)
                            .placeholder(R.drawable.title_bar_profle)
                            .errorPic(R.drawable.title_bar_profle)
                            .fallback(R.drawable.title_bar_profle)
                            .imageView(imageView)
                            .build());
        }
        if(!TextUtils.isEmpty(nickname)){
            setNickname.setRightText(nickname);
        }
    }
}
