/*
 * Lists the remote controls saved for one GizWifiDevice in a two-column grid, followed by one
 * extra entry whose add tag is set and which holds no remote. On setup the presenter reads the
 * remotes for the device's MAC and calls setRemoteDetailList, which rebuilds the local list and
 * the adapter. A pull refresh requests the device list; its callback posts that list on EventBus
 * and reloads the remotes. A long press asks the presenter to delete that item; the presenter
 * trims the local list before setDeleteRemoteResponse updates the adapter.
 */
package com.dormevex.mvp.fragment.controls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.base.AppBaseFragment;
import com.dormevex.mvp.adapter.HomeEquipmentAdapter;
import com.dormevex.mvp.entity.CusRemoteControlMacBean;
import com.dormevex.mvp.entity.RemoteControlTest;
import com.jason.commonres.pulltorefresh.JDHeaderView;
import com.jason.commonres.pulltorefresh.PtrFrameLayout;
import com.jason.commonres.pulltorefresh.PtrHandler;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.ScreenUtil;
import com.jess.arms.di.component.AppComponent;
import com.calvirio.sdk.model.RemoteControl;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 展示设备下的遥控列表
 */
public class HomeEquipmentFragment extends AppBaseFragment<HomeEquipmentPresenter> implements HomeEquipmentContract.View, PtrHandler, HomeEquipmentAdapter.OnCusItemChildLongClickListener {
    private static final String TAG = "HomeEquipmentFragment";
    @BindView(R.id.home_equipment_recyclerview)
    RecyclerView homeEquipmentRecyclerview;
    @BindView(R.id.home_equipment_pull_refresh_header)
    JDHeaderView jdHeaderView;
    /**
     * Mirrors the adapter data: the remotes in order, then one trailing entry with the add tag
     * set. The presenter edits this list directly when deleting, so its positions must match the
     * adapter's.
     */
    private List<RemoteControlTest> mRealmRemoteBeenList = new ArrayList<>();
    private HomeEquipmentAdapter adapter;
    private String macAddress;
    private GizWifiDevice mGizWifiDevice;
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Pending fallback that ends the refresh animation if no device list arrives within ten
     * seconds.
     */
    private Runnable mRefreshTimeout;

    /**
     * Returns null instead of a fragment when the device is null, so callers must check the
     * result; position is stored in the arguments but never read back here.
     */
    public static HomeEquipmentFragment newInstance(GizWifiDevice mGizWifiDevice, int position) {
        HomeEquipmentFragment newFragment = new HomeEquipmentFragment();
        Bundle bundle = new Bundle();
        if (mGizWifiDevice == null) {
            return null;
        }
        LogUtil.d("HomeEquipmentAdapter","newInstance");
        bundle.putString("macAddress", mGizWifiDevice.getMacAddress());
        bundle.putInt("mPosition", position);
        bundle.putParcelable("mGizWifiDevice", mGizWifiDevice);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            macAddress = arguments.getString("macAddress");
            mGizWifiDevice = arguments.getParcelable("mGizWifiDevice");
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeEquipmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_equipment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        jdHeaderView.setPtrHandler(this);
        homeEquipmentRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HomeEquipmentAdapter(R.layout.item_home_equipment_fragment_new);
        adapter.setOnCusItemChildLongClickListener(this);
        adapter.setEnableLoadMore(true);
        homeEquipmentRecyclerview.setAdapter(adapter);
        LogUtil.d("HomeEquipmentAdapter","macAddress="+macAddress);
        // Loads the saved remotes for this MAC; the presenter calls setRemoteDetailList before
        // this call returns.
        mPresenter.getRemoteDetailsList(getActivity(), macAddress);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // 仅当列表滚动到顶部时允许下拉刷新
            if (view != null && view.getChildCount() != 0 && view.getChildCount() != 1) {
                jdHeaderView.setEnabled(view.getChildAt(0).getTop() == ScreenUtil.dip2px(getContext(), 5.0F));
            } else {
                jdHeaderView.setEnabled(true);
            }
        }
    };

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Kept so setDeviceListData can tell a refresh the user started apart from other device
        // list updates, and close it.
        ptrFrameLayout = frame;
        mPresenter.getDeviceList(getActivity());
        // Cancels the previous timeout so repeated pulls don't leave an older runnable that could
        // close a newer refresh early.
        if (mRefreshTimeout != null) {
            frame.removeCallbacks(mRefreshTimeout);
        }
        mRefreshTimeout = new Runnable() {
            @Override
            public void run() {
                frame.refreshComplete();
                ptrFrameLayout = null;
            }
        };
        // Ten-second cap: if setDeviceListData has not run by then, the runnable completes the
        // refresh and clears ptrFrameLayout, so a late result shows no toast.
        frame.postDelayed(mRefreshTimeout, 10000);
    }


    @Override
    public void setDeviceListData(List<GizWifiDevice> gizWifiDevices) {
        // Non-null only while a pull-triggered refresh is running, so the toast and
        // refreshComplete happen once per pull.
        if (null != ptrFrameLayout) {
            showShort("设备已更新");
            ptrFrameLayout.refreshComplete();
            ptrFrameLayout = null;
        }

        EventBus.getDefault().post(gizWifiDevices);
        mPresenter.getRemoteDetailsList(getActivity(), macAddress);
    }

    @Override
    public void setRemoteDetailList(List<RemoteControl> list) {
        // Cleared first so that each load replaces the list rather than appending to it.
        mRealmRemoteBeenList.clear();
        LogUtil.d("HomeEquipmentAdapter","size="+list.size());
        //将获取到的数据转换成UI层能够解析的数据
        for (RemoteControl remoteControl : list) {
            RemoteControlTest remoteControlTest = new RemoteControlTest();
            remoteControlTest.setRemoteControl(remoteControl);
            remoteControlTest.setAddTag(false);
            LogUtil.d("HomeEquipmentAdapter","1");
            mRealmRemoteBeenList.add(remoteControlTest);
        }

        LogUtil.d("HomeEquipmentAdapter","2");
        // The add entry always goes last, and with an empty list it is the only item; two remotes,
        // for example, give three items with the add entry at index 2.
        RemoteControlTest remoteControlTest = new RemoteControlTest();
        remoteControlTest.setAddTag(true);
        mRealmRemoteBeenList.add(remoteControlTest);
        // The adapter gets a copy, so later edits to mRealmRemoteBeenList don't reach the adapter
        // unless they are repeated on it.
        adapter.setNewData(new ArrayList<>(mRealmRemoteBeenList));
        adapter.setmGizWifiDevice(mGizWifiDevice);
    }



    @Override
    public void setDeleteRemoteResponse(boolean success, int position) {
        // On success the presenter has already removed the entry from mRealmRemoteBeenList, so
        // only the adapter needs the same position removed.
        if (success)
            adapter.remove(position);
        else
            showShort("删除失败");
    }

    @Override
    public void onItemChildLongClick(int position) {
        if (null != adapter) {
            adapter.getData();
            // Passes the fragment's own list, which the presenter changes in place; position
            // indexes both that list and the adapter.
            mPresenter.deleteRemoteDetail(getActivity(), mGizWifiDevice, mRealmRemoteBeenList, position);
        }
    }

    /**
     * 新添加遥控
     *
     * @param data
     */
    public void addRemoteControl(CusRemoteControlMacBean data) {
        RemoteControl remoteControl = data.getRemoteControl();
        if (null != adapter) {
            // Inserts just before the add entry. With two remotes plus the add entry, the new
            // remote goes to index 2 and the add entry moves to 3; the mirror list uses its own
            // size minus one.
            int addGgPosition = adapter.getData().size();
            RemoteControlTest remoteControlTest = new RemoteControlTest();
            remoteControlTest.setAddTag(false);
            remoteControlTest.setRemoteControl(remoteControl);
            adapter.addData(addGgPosition - 1, remoteControlTest);
            mRealmRemoteBeenList.add(mRealmRemoteBeenList.size() - 1, remoteControlTest);
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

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
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setUnbindResponse(boolean success) {

    }
}
