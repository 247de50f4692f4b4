/*
 * Runs the main screen of the app. It has three tabs (engine, my home, equipment) that swap
 * fragments inside main_container, a title bar with drawer and add buttons, a side drawer of
 * settings items, and a floating button that opens voice control. setupActivityComponent injects
 * mPresenter. initData then finishes the splash and login activities, sizes and wires the drawer,
 * shows the engine tab and fills the drawer header from saved preferences. Tab fragments are
 * created lazily and found again by tag, while mShowFragment tracks the visible one. An event-bus
 * message sets the add button's visibility, and the presenter's Taobao URL result comes back
 * through setTaobaoUrlResponse.
 */
package com.dormevex.mvp.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.AboutUsActivity;
import com.dormevex.mvp.activity.AddEquipmentActivity;
import com.dormevex.mvp.activity.HelpFeedbackActivity;
import com.dormevex.mvp.activity.TaobaoH5WebActivity;
import com.dormevex.mvp.activity.settings.SettingsActivity;
import com.dormevex.mvp.activity.voice.VoiceControlActivity;
import com.dormevex.mvp.entity.TaobaoUrlBean;
import com.dormevex.mvp.fragment.main.engine.EngineFragment;
import com.dormevex.mvp.fragment.main.equipment.EquipmentFragment;
import com.dormevex.mvp.fragment.main.remote.MyHomeFragment;
import com.jason.commonres.styledialog.StyleDialogUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.NoFastClickUtils;
import com.jason.commonres.utils.OpenAppUtils;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.ScreenUtil;
import com.jason.commonres.utils.WifiUtils;
import com.jason.commonres.view.DragFloatActionButton;
import com.jason.commonres.view.LSettingItem;
import com.jason.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/app/MainActivity")
public class MainActivity extends AppBaseActivity<MainPresenter> implements MainContract.View {
    private static final String TAG = "MainActivity";
    @BindView(R.id.center_title)
    TextView mTitleBarTitle;
    @BindView(R.id.remote_text)
    TextView mRemoteText;
    @BindView(R.id.equipment_text)
    TextView mEquipmentText;
    @BindView(R.id.engine_text)
    TextView mEngineText;
    @BindView(R.id.remote_img)
    ImageView mRemoteImg;
    @BindView(R.id.equipment_img)
    ImageView mEquipmentImg;
    @BindView(R.id.engine_img)
    ImageView mEngineImg;
    @BindView(R.id.main_container_layout)
    RelativeLayout mainContainerLayout;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.left_btn)
    ImageView mTitleBarLeft;
    @BindView(R.id.right_btn)
    ImageView mTitleBarRight;
    @BindView(R.id.floatingActionButton)
    DragFloatActionButton mActionButton;
    //侧滑
    @BindView(R.id.set_shake)
    LSettingItem setShake;
    @BindView(R.id.help_buy)
    LSettingItem helpBuy;
    @BindView(R.id.help_feedback)
    LSettingItem helpFeedback;
    @BindView(R.id.about_us)
    LSettingItem aboutUs;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.header_image)
    ImageView headerimage;
    @BindView(R.id.check_update)
    LSettingItem checkUpdate;
    /**
     * The fragment currently on screen. switchPage hides it before showing the target, so
     * initFragments must set it before any tab is clicked.
     */
    private Fragment mShowFragment;
    /**
     * Last add-button visibility received from the event bus. The engine tab reapplies it, the
     * remote tab always shows the button and the equipment tab always hides it.
     */
    private boolean mIsShow;
    private final static String PREMOTEFragment_TAG = "remote";
    private final static String EQUIPMENTFragment_TAG = "equipment";
    private final static String EngineFragment_TAG = "engine";
    private ArrayList<GizWifiDevice> mWifiDevices = new ArrayList<>();
    private SwitchCompat mRightIconSwitch;
    private boolean hasCheckUpdate;
    /**
     * Kept in sync by the drawer listener and read by onKeyDown, so that Back closes an open
     * drawer instead of exiting.
     */
    private boolean drawIsOpen;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder requires both the app component and this view. inject then fills mPresenter,
        // which the help-buy drawer item calls.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AppManager mAppManager = ArmsUtils.obtainAppComponentFromContext(this).appManager();

        // Finishes the splash and login screens through the app manager once the main screen
        // starts.
        mAppManager.killActivity(com.dormevex.mvp.activity.SplashActivity.class);
        mAppManager.killActivity(com.dormevex.mvp.activity.login.LoginActivity.class);
        // Drawer sizing and listeners come first, then the default engine tab, then the header
        // avatar and name.
        setDrawerItemClickListener();
        initFragments();
        setSaveData();
        LogUtil.d(TAG, "MainActivity  initData ");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = SET_ADD_BTN_MESSAGE)
    public void onReceive(Message message) {
        // Only ADD_BTN_MESSAGE is handled. obj must be a Boolean, otherwise the cast throws, and a
        // null obj leaves the button as it is.
        switch (message.what) {
            case ADD_BTN_MESSAGE:
                if (message.obj != null) {
                    mIsShow = (boolean) message.obj;
                    //更新添加按钮显隐
                    if (mIsShow) {
                        mTitleBarRight.setVisibility(View.VISIBLE);
                    } else {
                        mTitleBarRight.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                Timber.tag(TAG).w("The message.what not match");
        }
    }

    public void setSaveData() {
        // Both values default to an empty string, and an empty value keeps the layout's default
        // image or text.
        String avatar = (String) SPUtils.getParam(this, "avatar", "");
        String nickname = (String) SPUtils.getParam(this, "nickname", "");
        if (!TextUtils.isEmpty(avatar)) {
            // The placeholder, error and fallback images all use the same profile drawable, so a
            // failed load looks the same as no avatar.
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                    .loadImage(this, CommonImageConfigImpl
                    .builder()
                    .url(avatar)
                    .placeholder(R.drawable.title_bar_profle)
                    .errorPic(R.drawable.title_bar_profle)
                    .fallback(R.drawable.title_bar_profle)
                    .imageView(headerimage)
                    .build());
        }
        if (!TextUtils.isEmpty(nickname)) {
            userName.setText(nickname);
        }


    }

    private void setDrawerItemClickListener() {
        int screenWidth = ScreenUtil.getScreenWidth(this);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) menuLayout.getLayoutParams();
        // The drawer panel takes three quarters of the screen width. For example, a 1080 px screen
        // gives an 810 px panel, and -1 is MATCH_PARENT for the height.
        int maxSlideDistance = (int) (screenWidth * 0.75F);
        layoutParams.width = maxSlideDistance;
        layoutParams.height = -1;
        menuLayout.setLayoutParams(layoutParams);

        mRightIconSwitch = setShake.getRightIconSwitch();
        // The switch starts from the saved "vibrator" preference, which defaults to false.
        mRightIconSwitch.setChecked((boolean) SPUtils.getParam(this, "vibrator", false));
        setShake.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isClick) {
                // Saves the switch's checked state as read at click time. The isClick argument is
                // not used.
                SPUtils.setParam(MainActivity.this, "vibrator", mRightIconSwitch.isChecked());
            }
        });
        helpFeedback.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isClick) {
                Intent helpFeedbackIntent = new Intent(MainActivity.this, HelpFeedbackActivity.class);
                startActivity(helpFeedbackIntent);
            }
        });

        helpBuy.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isClick) {
                LogUtils.debugInfo("mPresenter", "mPresenter=" + String.valueOf(mPresenter));
                // The request goes through the presenter, and its answer arrives asynchronously in
                // setTaobaoUrlResponse.
                mPresenter.getTaobaoUrl();
            }
        });

        aboutUs.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isClick) {
                Intent aboutusIntent = new Intent(MainActivity.this, AboutUsActivity.class);
                startActivity(aboutusIntent);
            }
        });

        // Only the opened and closed callbacks matter, because they keep drawIsOpen in step for
        // the Back key.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawIsOpen = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawIsOpen = false;
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }


    @OnClick({R.id.right_btn, R.id.remote_layout, R.id.equipment_layout, R.id.engine_layout,
            R.id.left_btn, R.id.user_name, R.id.header_image, R.id.floatingActionButton})
    void menuSelected(View v) {
        // Each tab branch sets the title, the left and right buttons, the selected and unselected
        // colours and icons for all three tabs, and then the fragment. Adding or changing a tab
        // means updating all three branches together.
        switch (v.getId()) {
            case R.id.remote_layout:
                mTitleBarTitle.setText(getResources().getString(R.string.my_home_title_bar_text));
                mTitleBarLeft.setVisibility(View.GONE);
                mTitleBarRight.setVisibility(View.VISIBLE);
                mEngineText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
                mRemoteText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_selected));
                mEquipmentText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
                mEngineImg.setImageResource(R.drawable.engine_unselected);
                mRemoteImg.setImageResource(R.drawable.remote_selected);
                mEquipmentImg.setImageResource(R.drawable.my_equipment_unselected);
                switchPage(PREMOTEFragment_TAG, MyHomeFragment.class);
                break;

            case R.id.equipment_layout:
                // The container background changes to end_color only when the device list is
                // empty.
                if (mWifiDevices.size() == 0) {
                    mainContainerLayout.setBackgroundResource(R.color.end_color);
                }

                mTitleBarTitle.setText(getResources().getString(R.string.my_equipment_title_bar_text));
                mTitleBarLeft.setVisibility(View.GONE);
                mTitleBarRight.setVisibility(View.GONE);
                mEngineText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
                mRemoteText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
                mEquipmentText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_selected));
                mEngineImg.setImageResource(R.drawable.engine_unselected);
                mRemoteImg.setImageResource(R.drawable.remote_unselected);
                mEquipmentImg.setImageResource(R.drawable.my_equipment_selected);
                switchPage(EQUIPMENTFragment_TAG, EquipmentFragment.class);
                break;
            case R.id.engine_layout:
                mTitleBarTitle.setText(getResources().getString(R.string.engine_title_bar_text));
                mTitleBarLeft.setVisibility(View.VISIBLE);
                // The engine tab follows the last event-bus value, unlike the other two tabs,
                // which force the button on or off.
                if (mIsShow) {
                    mTitleBarRight.setVisibility(View.VISIBLE);
                } else {
                    mTitleBarRight.setVisibility(View.GONE);
                }
                mEngineText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_selected));
                mRemoteText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
                mEquipmentText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
                mEngineImg.setImageResource(R.drawable.engine_selected);
                mRemoteImg.setImageResource(R.drawable.remote_unselected);
                mEquipmentImg.setImageResource(R.drawable.my_equipment_unselected);
                switchPage(EngineFragment_TAG, EngineFragment.class);
                break;
            case R.id.left_btn:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.right_btn:
                // The right button is the add button, and its target depends on the tab that is
                // currently shown.
                addEquipment();
                break;
            case R.id.header_image:
            case R.id.user_name:
                // The avatar and the user name both open the settings screen.
                Intent mineIntent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(mineIntent);
                break;

            case R.id.floatingActionButton:
                startActivity(new Intent(MainActivity.this, VoiceControlActivity.class));
                break;
        }
    }

    private void addEquipment() {
        // Without Wi-Fi, only a dialog is shown. With Wi-Fi, the add screen opens as "remote" or
        // "engine" depending on the visible fragment, and on the equipment tab nothing happens.
        if (WifiUtils.isWifiConnected(this)) {
            if (mShowFragment instanceof MyHomeFragment) {
                AddEquipmentActivity.toThisPage(this, "remote");
            } else if (mShowFragment instanceof EngineFragment) {
                AddEquipmentActivity.toThisPage(this, "engine");
            }


        } else {
            StyleDialogUtils.showWifiDialog(this);
        }

    }

    @Override
    public void setTaobaoUrlResponse(TaobaoUrlBean taobaoUrlBean) {
        // A null response is ignored. Code 200 opens the returned URL only when it is non-empty,
        // and any other code shows the server's message.
        if (taobaoUrlBean == null) {
            return;
        }

        if (taobaoUrlBean.getCode() == 200) {
            TaobaoUrlBean.UrlDataBean data = taobaoUrlBean.getData();
            if (data != null) {
                String url = data.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    showShort("正在加载");
                    OpenAppUtils.openTaobaoDetails(this, url, TaobaoH5WebActivity.class);
                }

            }
        } else {
            showShort(taobaoUrlBean.getMsg());
        }

    }

    /**
     * The engine fragment is the default tab. It is added under its own tag so that switchPage can
     * find it later. After a restore, the restored engine fragment is shown again and the other
     * restored tabs are hidden.
     */
    public void initFragments() {

        //如果外壳还未创建  则默认显示导航Fragment
        if (mShowFragment == null) {
            // Reuses an engine fragment that the fragment manager restored under its tag, so a
            // second copy is not added on top of it.
            mShowFragment = getSupportFragmentManager().findFragmentByTag(EngineFragment_TAG);
        }
        if (mShowFragment == null) {
            mShowFragment = new EngineFragment();
            // Registers the new fragment under EngineFragment_TAG, which is the tag switchPage
            // later looks up.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, mShowFragment,
                    EngineFragment_TAG).commit();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the two non-default tabs are hidden, because the engine fragment is shown right
        // after.
        for (String tag : new String[]{PREMOTEFragment_TAG, EQUIPMENTFragment_TAG}) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
            if (restored != null) {
                transaction.hide(restored);
            }
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // unlike a plain commit.
        transaction.show(mShowFragment).commitAllowingStateLoss();
        // Matches the engine branch of menuSelected, except that the right button's visibility is
        // left unchanged.
        mTitleBarTitle.setText(getResources().getString(R.string.engine_title_bar_text));
        mTitleBarLeft.setVisibility(View.VISIBLE);
        mEngineText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_selected));
        mRemoteText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
        mEquipmentText.setTextColor(ContextCompat.getColor(this, R.color.text_color_bottom_text_unselected));
        mEngineImg.setImageResource(R.drawable.engine_selected);
        mRemoteImg.setImageResource(R.drawable.remote_unselected);
        mEquipmentImg.setImageResource(R.drawable.my_equipment_unselected);
    }


    /**
     * Looks up the tab by tag. A missing tab is created by reflection, added, and then swapped in
     * by a second transaction. An existing tab is simply swapped with mShowFragment. Clicking the
     * tab already shown hides and re-shows the same fragment, so it stays visible.
     */
    private void switchPage(String tag, Class fragment) {
        Fragment evaluateFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (evaluateFragment == null) {
            try {
                // newInstance needs an accessible no-argument constructor. If reflection fails,
                // the stack trace is printed and the visible tab stays as it was.
                Fragment remoteFragment = (Fragment) fragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.main_container, remoteFragment, tag)
                        .commit();
                getSupportFragmentManager().beginTransaction().hide(mShowFragment)
                        .show(remoteFragment).commit();
                mShowFragment = remoteFragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            getSupportFragmentManager().beginTransaction().hide(mShowFragment)
                    .show(evaluateFragment).commit();
            mShowFragment = evaluateFragment;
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


    /**
     * Senders must post a Message under this tag with what equal to ADD_BTN_MESSAGE and a Boolean
     * obj.
     */
    public static final String SET_ADD_BTN_MESSAGE = "set engine add btn";
    public static final int ADD_BTN_MESSAGE = 1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On Back, an open drawer is closed. Otherwise the app exits only when
        // NoFastClickUtils.isFastClick() reports true. In both cases the event is returned without
        // calling super, so the default Back handling is not started.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (drawIsOpen) {
                drawerLayout.closeDrawers();
            } else {
                if (NoFastClickUtils.isFastClick()) {
                    ArmsUtils.obtainAppComponentFromContext(this).appManager().appExit();// 杀死该应用进程
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen, which holds the tabs, the container and the drawer
        // bound above.
        return R.layout.activity_main;
    }


}
