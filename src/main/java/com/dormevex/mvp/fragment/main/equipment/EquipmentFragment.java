/*
 * Shows the user's bound devices in a pull-to-refresh swipe list and lets each row be unbound or
 * sent a night-light command. The presenter delivers data through setDeviceListData, which closes
 * any pending pull refresh and reposts the list over EventBus. The List subscriber then refills
 * the adapter's own data list in place. A pull refresh starts a new request plus a 10-second
 * timeout that ends the spinner even if no reply comes. Unbinding asks for confirmation before
 * calling the presenter, and the presenter reports the outcome through setUnbindResponse.
 */
package com.dormevex.mvp.fragment.main.equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dormevex.R;
import com.dormevex.base.AppBaseFragment;
import com.dormevex.mvp.adapter.HomeEquipmentListAdapter;
import com.jason.commonres.pulltorefresh.JDHeaderView;
import com.jason.commonres.pulltorefresh.PtrFrameLayout;
import com.jason.commonres.pulltorefresh.PtrHandler;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.ScreenUtil;
import com.jason.commonres.view.RecyclerViewDivider;
import com.jess.arms.di.component.AppComponent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.calvirio.sdk.wifi.DeviceController;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页
 */
public class EquipmentFragment extends AppBaseFragment<EquipmentPresenter> implements EquipmentContract.View, PtrHandler {


    private static final String TAG = "EquipmentFragment";

    @BindView(R.id.equipment_recyclerview)
    SwipeMenuRecyclerView equipmentRecyclerview;

    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * 下拉刷新的view
     */
    @BindView(R.id.equipment_pull_refresh_header)
    JDHeaderView jdHeaderView;


    private EquipmentFragment mEquipmentFragment;

    /**
     * Non-null only while a pull refresh is waiting for data; setDeviceListData uses it to tell a
     * pull refresh (toast and completion) apart from the initial load.
     */
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Kept so that a new pull refresh can cancel the previous timeout before posting its own.
     */
    private Runnable mRefreshTimeout;

    private HomeEquipmentListAdapter adapter;
    /**
     * 所有设备列表
     */
    private List<GizWifiDevice> mWifiDevices = new ArrayList<>();

    /**
     * After the first list event this points at the adapter's own data list, so changing it
     * changes what the adapter shows.
     */
    private List<GizWifiDevice> mData = new ArrayList<>();

    /**
     * 侧面菜单选中事件
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // Menu positions follow the order in which mSwipeMenuCreator adds the items: 0 is the
            // unbind item and 1 is the night-light item.
            int menuPosition = menuBridge.getPosition();
            // Ignores a click that arrives before initData has created the adapter, or one for a
            // row whose data is missing.
            if (adapter == null) {
                return;
            }
            if (adapter.getData() == null) {
                return;
            }
            if (adapter.getData().get(adapterPosition) == null) {
                return;
            }

            GizWifiDevice gizWifiDevice = (GizWifiDevice) adapter.getData().get(adapterPosition);

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    // A device without a did cannot be unbound, so the click is ignored.
                    if (TextUtils.isEmpty(((GizWifiDevice) adapter.getData().get(adapterPosition)).getDid())) {
                        return;
                    }
                    deleteDevice(((GizWifiDevice) adapter.getData().get(adapterPosition)).getDid());
                } else if (menuPosition == 1) {
                    new DeviceController(getActivity(), gizWifiDevice, null).sendNightLight();

                }
            }
        }
    };

    /**
     * 侧滑视图
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each item takes 22% of the screen width, truncated to whole pixels: on a
            // 1080-pixel-wide screen that is 237, so the two items together span 474.
            int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.22f);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                    .setText("解绑")
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.white_number_font))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(width);
            rightMenu.addMenuItem(deleteItem); // 添加美最右侧
            SwipeMenuItem nightLightItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.text_color_bottom_text_selected))
                    .setText("夜灯")
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.white_number_font))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(width);
            rightMenu.addMenuItem(nightLightItem);
        }
    };

    public static EquipmentFragment newInstance() {
        EquipmentFragment fragment = new EquipmentFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerEquipmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_equipment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        cardView.setBackgroundResource(R.drawable.shape_background_item);
        jdHeaderView.setPtrHandler(this);
        //刷新数据
        showLoading();
        // The request starts before the adapter exists; the list handler skips updating while
        // adapter is null.
        mPresenter.getDeviceList(getContext());
        //初始化数据
        equipmentRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeEquipmentListAdapter(getContext(), R.layout.item_home_equipment_list);
        equipmentRecyclerview.addItemDecoration(new RecyclerViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(getContext(), 1), ContextCompat.getColor(getContext(), R.color.white)));
        adapter.setEnableLoadMore(true);
        // mData is still the empty initial list here, so the adapter starts empty and is filled by
        // the list event.
        adapter.addData(mData);
        equipmentRecyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        equipmentRecyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        equipmentRecyclerview.setAdapter(adapter);
        adapter.bindToRecyclerView(equipmentRecyclerview);

    }



    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // 10 秒内未收到数据则结束刷新
        ptrFrameLayout = frame;

        mPresenter.getDeviceList(getActivity());

        // Drops the pending timeout from an earlier pull so that only the latest refresh schedules
        // completion.
        if (mRefreshTimeout != null) {
            frame.removeCallbacks(mRefreshTimeout);
        }
        mRefreshTimeout = new Runnable() {
            @Override
            public void run() {
                // Runs 10000 ms after the latest refresh whether or not data has already come.
                frame.refreshComplete();
                ptrFrameLayout = null;
            }
        };
        // 10000 ms is the 10-second limit; a reply that arrives sooner completes the refresh in
        // setDeviceListData and clears ptrFrameLayout.
        frame.postDelayed(mRefreshTimeout, 10000);
    }

    private void deleteDevice(String did) {
        StyledDialog.buildIosAlert("提示", "您要解除绑定此设备吗", new MyDialogListener() {
            @Override
            public void onFirst() {
            }

            @Override
            public void onSecond() {
                // Runs only for the second button, which setBtnText below labels as confirm; the
                // first button's callback does nothing.
                mPresenter.unbindDevice(getContext(), did);
            }

            @Override
            public void onThird() {

            }
        }).setBtnText("取消", "确定").
                setBtnColor(R.color.public_color_1E90FF, R.color.public_color_1E90FF, R.color.public_color_1E90FF)
                .setActivity(getActivity()).show();
    }


    @Override
    public void setDeviceListData(List<GizWifiDevice> gizWifiDevices) {
        hideLoading();

        // Only a pull refresh sets ptrFrameLayout, so the toast and completion happen for user
        // refreshes and not for the load started in initData.
        if (ptrFrameLayout != null) {
            showShort("数据已更新");
            ptrFrameLayout.refreshComplete();
            ptrFrameLayout = null;
        }
        if (gizWifiDevices == null) {
            return;

        }
        // Posting the list instead of updating the adapter directly lets any EventBus subscriber
        // for device lists receive it, including onEventMainThread below when this fragment is
        // registered.
        EventBus.getDefault().post(gizWifiDevices);
    }

    /**
     * A null list is ignored; an empty list empties the shown list.
     */
    @Subscriber
    public void onEventMainThread(List<GizWifiDevice> deviceLists) {
        hideLoading();
        if (deviceLists == null) {
            return;
        }
        if (adapter != null) {
            // Takes the adapter's own list and edits it in place, so the adapter sees the new
            // contents without being handed a new list; for example, three shown devices and an
            // incoming list of two leave exactly those two.
            mData = adapter.getData();
            if (mData != null && mData.size() != 0) {
                mData.clear();
            }
            mData.addAll(deviceLists);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUnbindResponse(boolean result) {
        // Only reports the result to the user; the shown list is not changed here.
        if (result) {
            showShort("解绑定成功");
        } else {
            showShort("解绑定失败了");
        }
    }

    @Subscriber
    public void onEventMainThread(GizWifiDevice device) {
        // The shown text comes from saved preferences keyed by the MAC address plus a suffix,
        // falling back to the device remark and to a fixed alias default.
        String productName = device.getProductName();
        String remark = device.getRemark();
        String macAddress = device.getMacAddress();
        String param = (String) SPUtils.getParam(getContext(), macAddress + "remark", remark);
        String param1 = (String) SPUtils.getParam(getContext(), macAddress + "alias", "客厅");
        if (adapter != null) {
            // If the saved remark is empty, the MAC address is passed in its place.
            adapter.changItem(param1,TextUtils.isEmpty(param)?device.getMacAddress():param);
        }
    }


   @Override
    public void showLoading() {
        Log.d("loding", "show");
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        Log.d("loding", "hide");
        hiddenProgressDialog();
    }




    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Returns the host activity, which is null while the fragment is detached; the swipe menu and
     * the dialogs depend on it.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

}
