/*
 * Screen that teaches a switch or curtain control by stepping through remote-control buttons. The
 * intent's type picks the layout, the title and the number of successful learn responses required:
 * two for a switch, three for a curtain. A switch first registers a control to obtain an id. Each
 * button tap sets a per-button flag and asks the presenter to learn that action, and each
 * successful response counts up and may enable the done button. Done saves the control; a
 * successful save opens the properties page with the learned control address and closes this
 * screen.
 */
package com.dormevex.mvp.activity.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevex.R;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.addproties.AddPropertiesActivity;
import com.dormevex.mvp.entity.AddControlResponseBean;
import com.dormevex.mvp.entity.LearnBean;
import com.dormevex.mvp.entity.SaveControlResponseBean;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.di.component.AppComponent;

public class LearnActivity extends AppBaseActivity<LearnPresenter> implements LearnContract.View {

    public static final String VALUE_SWITCH = "switchType";
    public static final String VALUE_CURTAIN = "curtainType";
    private static final String TYPE_KEY = "type";
    /**
     * Shares its text with VALUE_SWITCH but is used only as an extra key, so the two never meet.
     */
    private static final String ID_KEY = "switchType";
    private static final String POSITION = "posi";
    private static final String TAG = LearnActivity.class.getSimpleName();
    /**
     * Taken from the add-control response, then replaced by any learn response that carries data;
     * sent with the save and passed to the properties page.
     */
    private String mControlAddress;
    @BindView(R.id.center_title)
    TextView mCenterTitle;//标题名
    @BindView(R.id.learn_done)
    Button btnLearnDone;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    /**
     * Stays 0 until a successful add-control response; curtain learning never reads it.
     */
    private int mControlId;
    private int mPosition;
    private int totalCount;
    private boolean closeClicked;
    private boolean openClicked;
    private boolean stopClicked;
    /**
     * Counts successful learn responses from any button, including repeats of the same one.
     */
    private int learnCount;
    private String mType;
    private String mEngineId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        mType = intent.getStringExtra(TYPE_KEY);
        mEngineId = intent.getStringExtra(ID_KEY);
        // Defaults to 0 when absent and is only forwarded to the properties page.
        mPosition = intent.getIntExtra(POSITION,0);
        View v = null;
        if (VALUE_SWITCH.equals(mType)) {
            v = LayoutInflater.from(this).inflate(R.layout.item_switch_learn_layout, null);
            mScrollView.addView(v);
            mCenterTitle.setText("学习开关");
            totalCount = 2;

            // Only the switch flow registers a control up front; its response supplies mControlId
            // and the first mControlAddress.
            mPresenter.addControl(AppUtils.getToken(this),mEngineId,"",1,1);
        } else if (VALUE_CURTAIN.equals(mType)) {
            v = LayoutInflater.from(this).inflate(R.layout.item_curtain_learn_layout, null);
            mScrollView.addView(v);
            mCenterTitle.setText("学习窗帘");
            totalCount = 3;
        }
        // findViewById returns null when the inflated layout has no view with that id, which is
        // why the stop button is null-checked before a listener is attached.
        Button btnOpen = (Button) v.findViewById(R.id.btn_switch_on_learn);
        Button btnClose = (Button) v.findViewById(R.id.btn_switch_off_learn);
        Button btnStop = (Button) v.findViewById(R.id.btn_switch_stop_learn);
        // 开
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d(TAG,"mType="+mType+" mControlId="+mControlId);
                // Until setAddControlResponse supplies a positive id, a switch tap neither sends
                // nor sets the flag.
                if (VALUE_SWITCH.equals(mType)&& mControlId>0) {
                    openClicked = true;
                    mPresenter.learnSwitch(AppUtils.getToken(getActivity()), mEngineId, "open", mControlId);
                } else if (VALUE_CURTAIN.equals(mType)) {
                    openClicked = true;
                    mPresenter.learnCurtain(AppUtils.getToken(getActivity()), mEngineId, "open", "学习中，请按遥控器开");
                }
            }
        });
        // 关
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VALUE_SWITCH.equals(mType)&& mControlId>0) {
                    closeClicked = true;
                    mPresenter.learnSwitch(AppUtils.getToken(getActivity()), mEngineId, "close", mControlId);
                } else if (VALUE_CURTAIN.equals(mType)) {
                    closeClicked = true;
                    mPresenter.learnCurtain(AppUtils.getToken(getActivity()), mEngineId, "close", "学习中，请按遥控器关");
                }
            }
        });
        // 停止
        if (btnStop != null) {
            btnStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set for either type, but only a curtain requires it and only a
                    // curtain sends a stop request.
                    stopClicked = true;
                    if (VALUE_CURTAIN.equals(mType)) {
                        mPresenter.learnCurtain(AppUtils.getToken(getActivity()), mEngineId, "stop", "学习中，请按遥控器停");
                    }
                }
            });
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.left_btn, R.id.learn_done})
    void viewOnClicked(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.learn_done:
                // Uses the engine id from AppUtils rather than the one from the intent, together
                // with the last control address received.
                mPresenter.saveControl(AppUtils.getToken(getActivity()), AppUtils.getEngineId(getActivity()),mControlAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLearnResponse(LearnBean result) {
        showMessage(result.getMsg());
        // Example for a switch (totalCount 2): open is tapped and succeeds, so learnCount is 1;
        // close is tapped and succeeds, so learnCount is 2 with both flags set, and done is
        // enabled. The flags are set on tap, not on success, so a failed close followed by a
        // successful open also reaches 2 and enables done.
        if (result.getCode() == 200) {
            learnCount++;
            showMessage(result.getMsg());
            if (null != result.getData()) {
                mControlAddress = result.getData().getControl_address();
            }
            if (VALUE_SWITCH.equals(mType)) {
                if (learnCount >= totalCount && openClicked && closeClicked ) {
                    btnLearnDone.setEnabled(true);
                }
            } else if (VALUE_CURTAIN.equals(mType)) {
                // A curtain also needs the stop tap, and three successes in total.
                if (learnCount >= totalCount && openClicked && closeClicked && stopClicked) {
                    btnLearnDone.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void setAddControlResponse(AddControlResponseBean result) {
        showMessage(result.getMsg());
        // A non-200 result only shows the message. mControlId then stays 0, and switch taps send
        // nothing.
        if (result.getCode() == 200) {
            AddControlResponseBean.DataBean data = result.getData();
            if (null != data) {
                mControlId = data.getId();
                mControlAddress = data.getControl_address();
            }
        }
    }

    @Override
    public void setSaveControlResponse(SaveControlResponseBean result) {
        showMessage(result.getMsg());
        // Only a 200 save moves on. The page type string differs by control: "setswitch" for a
        // switch and "setlamp" for a curtain.
        if (result.getCode() == 200) {

            // 切换到配置页面
            if (VALUE_SWITCH.equals(mType)) {
                AddPropertiesActivity.toThisPage(this,mPosition,"","setswitch",mControlAddress,null);
            } else if (VALUE_CURTAIN.equals(mType)) {
                AddPropertiesActivity.toThisPage(this,mPosition,"","setlamp",mControlAddress,null);
            }
            killMyself();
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

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The extras written here are read back in initData; type is expected to be VALUE_SWITCH or
     * VALUE_CURTAIN for initData to pick a layout.
     */
    public static void toThisPage(Context context, String type, String engineId, int position) {
        Intent intent = new Intent(context, LearnActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(ID_KEY,engineId);
        intent.putExtra(POSITION,position);
        context.startActivity(intent);
    }
}
