/*
 * Shows the device types available for a device as a three-column grid and reloads it on
 * pull-down. initData sets up the grid and adapter, then reads the mac string and the device from
 * the launching Intent and asks the presenter for data. A pull-to-refresh asks again with the
 * refresh flag set. The presenter answers through setHouseholdTypeData, which ends any pending
 * refresh and either shows an error dialog or replaces the grid's contents. The refresh frame is
 * shared between onRefreshBegin, its timeout task and setHouseholdTypeData.
 */
package com.dormevex.mvp.activity.holdtype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.adapter.HouseholdTypetAdapter;
import com.dormevex.mvp.entity.DeviceTypesBean;
import com.jason.commonres.pulltorefresh.JDHeaderView;
import com.jason.commonres.pulltorefresh.PtrFrameLayout;
import com.jason.commonres.pulltorefresh.PtrHandler;
import com.jason.commonres.styledialog.StyleDialogUtils;
import com.jason.commonres.utils.ScreenUtil;
import com.jason.commonres.view.DividerGridItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.calvirio.sdk.model.DeviceType;
import com.calvirio.sdk.model.YKError;

import java.util.ArrayList;
import java.util.List;

public class HouseholdTypeActivity extends AppBaseActivity<HouseholdTypePresenter> implements HouseholdTypeContract.View, PtrHandler {

    private static final String TAG = HouseholdTypeActivity.class.getSimpleName();
    /**
     * Non-null only while a pull-to-refresh is waiting; whichever of setHouseholdTypeData or the
     * timeout runs first completes that refresh and clears the field.
     */
    private PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.equipment_pull_refresh_header)
    JDHeaderView jdHeaderView;
    @BindView(R.id.household_type_recyclerview)
    RecyclerView householdTypeRecyclerview;

    private HouseholdTypetAdapter mAdapter;
    /**
     * Holds a copy of the last non-empty list received, which setHouseholdTypeData replaces as a
     * whole.
     */
    private List<DeviceType> deviceTypeList = new ArrayList<>();
    private String mac;
    private String mDid;
    private GizWifiDevice gizWifiDevice;
    /**
     * The last scheduled timeout, kept so that a new refresh can cancel it before scheduling its
     * own.
     */
    private Runnable refreshTimeout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before initData, because initIntent calls mPresenter. Passing this as the view
        // is how the presenter gets a reference to call back into this screen.
        DaggerHouseholdTypeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_household_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        jdHeaderView.setPtrHandler(this);

        // Three cells per row; cells are separated by a thin divider in the divider_line_color
        // color.
        householdTypeRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        householdTypeRecyclerview.addItemDecoration(
                new DividerGridItemDecoration(this, ScreenUtil.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.divider_line_color)));

        mAdapter = new HouseholdTypetAdapter(R.layout.item_household_type);
        mAdapter.setEnableLoadMore(true);
        householdTypeRecyclerview.setAdapter(mAdapter);
        // Runs last, so the adapter already exists when the first data arrives.
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");

        gizWifiDevice = intent.getParcelableExtra("GizWifiDevice");
        // Requires the launching Intent to carry a GizWifiDevice extra; without it getDid is
        // called on null and the screen fails on start.
        mDid = gizWifiDevice.getDid();

        // false marks the initial load; onRefreshBegin passes true.
        mPresenter.getHouseholdTypeData(this, mac, mDid, false);
    }

    @OnClick({R.id.left_btn})
    void viewOnClicked(View view) {
        // Only left_btn is bound to this handler, so any other id does nothing.
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // The frame is stored before the request, so even a response delivered during the call can
        // complete this refresh.
        ptrFrameLayout = frame;
        mPresenter.getHouseholdTypeData(this, mac, mDid, true);
        // Stop the refresh indicator if no data arrives within 10 seconds
        if (refreshTimeout != null) {
            // Cancels the previous pull's timeout, so only the newest one can end the indicator.
            frame.removeCallbacks(refreshTimeout);
        }
        refreshTimeout = new Runnable() {
            @Override
            public void run() {
                // This runs 10000 ms after the latest refresh, even when data already arrived. Once the
                // field is cleared, a later response neither completes a refresh nor shows the
                // toast.
                frame.refreshComplete();
                ptrFrameLayout = null;
            }
        };
        // For example, a pull at time t ends the indicator at t + 10 s at the latest.
        frame.postDelayed(refreshTimeout, 10000);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void setHouseholdTypeData(DeviceTypesBean deviceTypesBean) {
        // Only a pending pull-to-refresh gets the toast and the completion; after the initial load
        // the field is still null.
        if (ptrFrameLayout != null) {
            showShort("数据已更新");
            ptrFrameLayout.refreshComplete();
            ptrFrameLayout = null;
        }
        YKError ykError = deviceTypesBean.getYkError();
        if (ykError != null) {
            String message = ykError.getCode();
            // When the exception text mentions UnknownHostException, a network-settings prompt
            // replaces the error code; getException must be non-null at this point.
            if (ykError.getException().contains("UnknownHostException")) {
                message = "出现错误，请检查手机网络设置";
            }
            StyleDialogUtils.showTipDialog(message, this);
            // On an error the grid keeps its previous contents.
            return;
        }

        List<DeviceType> deviceTypes = deviceTypesBean.getDeviceTypes();
        // A null or empty list also leaves the grid untouched instead of clearing it.
        if (null != mAdapter && null != deviceTypes && !deviceTypes.isEmpty()) {
            deviceTypeList.clear();
            deviceTypeList.addAll(deviceTypes);
            // The adapter's own list is cleared and refilled from deviceTypeList, then the whole
            // grid is redrawn.
            mAdapter.getData().clear();
            mAdapter.addData(deviceTypeList);
            mAdapter.notifyDataSetChanged();
            mAdapter.setMac(mac);
            mAdapter.setGizWifiDevice(gizWifiDevice);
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
    public void killMyself() {
        finish();
    }

    /**
     * 作用等同于Fragment里面的getActivity()
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
