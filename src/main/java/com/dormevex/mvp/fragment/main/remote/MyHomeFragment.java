/*
 * Shows the user's remote devices as one tab and one pager page per device, with an empty-state
 * card when there are none. initData asks the presenter for the device list, and setDeviceListData
 * copies it into wifiDevices, builds the titles (initHomeTabTitle through initName) and the
 * HomeEquipmentFragment pages (initFragments), creates the pager adapter, and then initTab wires
 * tabs and pager together. wifiDevices, myHomeList and fragmentList are kept index-aligned, so a
 * tab position is also a device index and a page index. EventBus subscribers refresh the list,
 * rename a tab or forward a new remote control to the matching page, and the selected device's MAC
 * is saved under "tabPos" so the selected tab can be restored.
 */
package com.dormevex.mvp.fragment.main.remote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.dormevex.R;
import com.dormevex.base.AppBaseFragment;
import com.dormevex.control.ImageResourceDic;
import com.dormevex.mvp.activity.AddEquipmentActivity;
import com.dormevex.mvp.adapter.MyHomePagerAdapter;
import com.dormevex.mvp.entity.CusRemoteControlMacBean;
import com.dormevex.mvp.fragment.controls.HomeEquipmentFragment;
import com.jason.commonres.styledialog.StyleDialogUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jason.commonres.utils.WifiUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registers itself as the TabLayout listener, so the tab callbacks below drive the pager, the
 * saved selection and the icon swaps.
 */
public class MyHomeFragment extends AppBaseFragment<MyHomePresenter> implements MyHomeContract.View, TabLayout.OnTabSelectedListener {

    @BindView(R.id.home_list_tabs)
    TabLayout tabLayout;
    @BindView(R.id.home_list_viewpager)
    ViewPager viewPager;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * 用于存放设备列表
     */
    private ArrayList<GizWifiDevice> wifiDevices;

    /**
     * Tab titles, one per device in wifiDevices order, filled by initHomeTabTitle.
     */
    private ArrayList<String> myHomeList;
    /**
     * Single shared instance handed out by newInstance; it is created on the first call and reused
     * after that.
     */
    private static MyHomeFragment sMyHomeFragment;
    /**
     * Output slot of initName; callers read it straight after the call.
     */
    private String name;
    private int pos;

    private static final String TAG = "MyHomeFragment";
    public static MyHomeFragment newInstance() {
        if (sMyHomeFragment == null) {
            sMyHomeFragment = new MyHomeFragment();
        }
        return sMyHomeFragment;
    }

    private MyHomePagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;

    private static final String TABS = "tabs";
    /**
     * Tab to select when tabs are rebuilt; it starts at 0 and keeps its last value when the saved
     * MAC matches no device.
     */
    private int mSelectedPos = 0;
    /**
     * Kept so that initTab can detach the previous pager listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * The lists are created once here and afterwards only cleared and refilled, so other methods
     * never see them as null.
     */
    public MyHomeFragment() {
        wifiDevices = new ArrayList<>();
        myHomeList = new ArrayList<>();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with this fragment as the view and injects mPresenter before
        // initData uses it.
        DaggerMyHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initData();
    }


    private void initHomeTabTitle() {
        // With no devices the titles are emptied and nothing else is built.
        if (wifiDevices == null || wifiDevices.isEmpty()) {
            Log.d("update", "myHomeList.clear()");
            myHomeList.clear();
            return;
        }
        myHomeList.clear();
        for (GizWifiDevice gizWifiDevice : wifiDevices) {
            if (gizWifiDevice == null) {
                return;
            }
            // initName writes its result into the name field, which the next line reads.
            initName(gizWifiDevice);
            myHomeList.add(name);
            Log.d("update", "myHomeList.11111");
        }
    }


    /**
     * 实现接口，获取远控设备列表
     *
     * @param gizWifiDevices
     */
    @Override
    public void setDeviceListData(List<GizWifiDevice> gizWifiDevices) {
        LogUtil.d("HomeEquipmentAdapter", "gizWifiDevices=" + gizWifiDevices);
        hideLoading();
        // Replaces the list rather than appending, so a repeated load does not duplicate devices.
        wifiDevices.clear();
        wifiDevices.addAll(gizWifiDevices);
        // Broadcasts the raw list to any EventBus subscriber for device lists.
        EventBus.getDefault().post(gizWifiDevices);
        initViewStatus(wifiDevices);
        // Order matters: titles and fragments must exist before the adapter is built from them,
        // and initTab is what attaches that adapter to the pager.
        initHomeTabTitle();
        initFragments();
        pagerAdapter = new MyHomePagerAdapter(getChildFragmentManager(), myHomeList, fragmentList);
        initTab();
    }

    /**
     * 判断是否显示空页面
     *
     * @param gizWifiDevices
     */
    private void initViewStatus(List<GizWifiDevice> gizWifiDevices) {
        // A null or empty list hides the tabs and pager and shows the card; the null checks cover
        // views that are not bound.
        if (gizWifiDevices == null || gizWifiDevices.isEmpty()) {
            if (tabLayout != null && viewPager != null) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            }
            if (cardView!=null){
                cardView.setVisibility(View.VISIBLE);
                cardView.setBackgroundResource(R.drawable.shape_background_item);
            }
        } else {
            if (tabLayout != null && viewPager != null) {
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
            }
            if (cardView!=null){
                cardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化方法，获取设备列表
     */
    private void initData() {
        Log.d("update_ji", "+++++++++++++++++++++++++++++");
        // Devices are fetched only if the stored flag "yaokansdk" is true; a missing flag defaults
        // to false, which shows a short error message instead.
        Boolean initSdk = (Boolean) SPUtils.getParam(getActivity(), "yaokansdk", false);
        if (initSdk) {
            showLoading();
            mPresenter.getDeviceList(getActivity());
        } else {
            showShort("初始化失败，请重启应用重试");
        }
    }


    /**
     * 初始化Tab
     */
    private void initTab() {
        Log.d("update", "0");
        if (viewPager == null || tabLayout == null) {
            return;
        }
        // Existing tabs are cleared first so that a rebuild never duplicates them.
        tabLayout.removeAllTabs();
        if (wifiDevices == null || wifiDevices.isEmpty()) {
            return;
        }

        Log.d("update_han", "size=====" + wifiDevices.size());
        // An offscreen limit equal to the device count keeps every device page alive instead of
        // letting ViewPager destroy distant ones.
        viewPager.setOffscreenPageLimit(wifiDevices.size());
        // Removing before adding leaves exactly one registration of this listener across repeated
        // initTab calls.
        tabLayout.removeOnTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(this);
        viewPager.setAdapter(pagerAdapter);
        if (mPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        // Pager swipes move the tab indicator; the old listener was removed above, so only one
        // keeps them in sync.
        mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(mPageChangeListener);

        // MAC of the last selected device, saved by onTabSelected; it is an empty string if
        // nothing was saved.
        String pos = (String) SPUtils.getParam(getActivity(), "tabPos", "");
        if (wifiDevices == null || wifiDevices.isEmpty()) {
            return;
        }
        // Example: with MACs [A, B, C] and a saved value of B, mSelectedPos becomes 1; with no
        // match, mSelectedPos keeps its previous value.
        for (int i = 0; i < wifiDevices.size(); i++) {
            if (wifiDevices.get(i) == null) {
                return;
            }

            if (wifiDevices.get(i).getMacAddress() == null) {
                return;
            }

            if (wifiDevices.get(i).getMacAddress().equals(pos)) {
                mSelectedPos = i;
                LogUtil.d("MyHomeFragment", "hhhhhhhh");
                break;
            }
        }

        // Iterates the titles, which were built one per device, so index i matches both
        // wifiDevices and fragmentList.
        for (int i = 0; i < myHomeList.size(); i++) {
            LogUtil.d("update", "1");
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            TabLayout.Tab tab = tabLayout.newTab();
            View localView = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(localView);
            initTabView(localView, myHomeList.get(i));
            // Adding a tab with selected set to true fires onTabSelected, which moves the pager
            // and stores the MAC again.
            tabLayout.addTab(tab, mSelectedPos == i);//true则选中
            LogUtil.d("test_han", "mSelectedPos=" + mSelectedPos + "--i=" + i);
        }
    }

    private void initTabView(View localView, String deviceName) {
        TextView textView = (TextView) localView.findViewById(R.id.tv);
        ImageView imageView = (ImageView) localView.findViewById(R.id.iv);

        // The icon is looked up by display name in the unselected map, with a default drawable
        // when the name has no entry.
        if (ImageResourceDic.imageResourceDicUnSelected.containsKey(deviceName)) {
            imageView.setImageResource(ImageResourceDic.imageResourceDicUnSelected.get(deviceName));
        } else {
            imageView.setImageResource(R.drawable.living_room_unselected);//default
        }

        textView.setText(deviceName);
    }




    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Builds a new list on each call, with one page per device in wifiDevices order, and
        // passes each page its index.
        fragmentList = new ArrayList<>();
        for (int i = 0; i < wifiDevices.size(); i++) {
            HomeEquipmentFragment equipmentFragment = HomeEquipmentFragment.newInstance(wifiDevices.get(i), i);
            fragmentList.add(equipmentFragment);
        }
    }


    /**
     * 切换tab
     *
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes wifiDevices and myHomeList, so the pager, the saved selection
        // and the icon all follow this one value.
        int position = tab.getPosition();
        LogUtil.d("test_han", "mPosition=" + position);
        viewPager.setCurrentItem(position);
        GizWifiDevice device = wifiDevices.get(tab.getPosition());
        // Persists the MAC under "tabPos" so that the next initTab reselects this device.
        SPUtils.setParam(getActivity(), "tabPos", device.getMacAddress());

        View localView = tab.getCustomView();
        if (localView == null) {
            return;
        }
        ImageView imageView = (ImageView) localView.findViewById(R.id.iv);
        // Swaps to the selected icon for this name, falling back to a default when the name has no
        // entry.
        if (ImageResourceDic.imageResourceDicSelected.containsKey(myHomeList.get(tab.getPosition()))) {
            imageView.setImageResource(ImageResourceDic.imageResourceDicSelected.get(myHomeList.get(tab.getPosition())));
        } else {
            imageView.setImageResource(R.drawable.living_room_selected);//default
        }

        LogUtil.d("update_han", "wifiDevices=" + wifiDevices.get(position));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View localView = tab.getCustomView();
        if (localView == null) {

            return;
        }
        ImageView imageView = (ImageView) localView.findViewById(R.id.iv);

        // Mirrors onTabSelected by restoring the unselected icon for the tab that lost selection.
        if (ImageResourceDic.imageResourceDicUnSelected.containsKey(myHomeList.get(tab.getPosition()))) {
            imageView.setImageResource(ImageResourceDic.imageResourceDicUnSelected.get(myHomeList.get(tab.getPosition())));
        } else {
            imageView.setImageResource(R.drawable.living_room_unselected);//default
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The display name is resolved in priority order: stored alias, then stored remark (which
     * defaults to the device remark), then product name. The alias lookup defaults to a fixed
     * label, so the fallbacks apply only when the stored alias is empty.
     */
    private void initName(GizWifiDevice gizWifiDevice) {
        String name1 = gizWifiDevice.getProductName();
        String remark = gizWifiDevice.getRemark();

        String macAddress = gizWifiDevice.getMacAddress();

        String remarkSP = (String) SPUtils.getParam(getActivity(), macAddress + "remark", remark);

        name = (String) SPUtils.getParam(getActivity(), macAddress + "alias", "客厅");

        if (TextUtils.isEmpty(name)) {
            name = remarkSP;
            if (TextUtils.isEmpty(name)) {
                name = name1;
            }
        }
    }

    /**
     * 接受添加遥控器之后的信息 添加到相应的设备，这里使用EventBus实现
     *
     * @param cusRemoteControlMacBean
     */

    @Subscriber
    public void onEventMainThread(CusRemoteControlMacBean cusRemoteControlMacBean) {

        // pos is a field and is reset to -1 first, so the last matching index wins.
        pos = -1;
        for (int i = 0; i < wifiDevices.size(); i++) {
            if (wifiDevices.get(i).getMacAddress().equals(cusRemoteControlMacBean.getMac())) {
                pos = i;
            }
        }

        if (pos < 0) {
            return;
        }
        if (wifiDevices.size() > 0) {
            // Asks the adapter for the page at the matched index and hands it the new remote
            // control.
            HomeEquipmentFragment homeEquipmentFragment = (HomeEquipmentFragment) pagerAdapter.instantiateItem(viewPager, pos);
            homeEquipmentFragment.addRemoteControl(cusRemoteControlMacBean);
        }
    }


    @Override
    public void setData(@Nullable Object data) {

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
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setUnbindResponse(boolean success) {
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }


    @Subscriber
    public void onEventMainThread(GizWifiDevice gizWifiDevice) {
        reNameEquipment(gizWifiDevice);
    }

    @Subscriber
    public void onEventMainThread(List<GizWifiDevice> gizWifiDevices) {
        LogUtil.d("update", "gizWifiDevices=" + gizWifiDevices);
        // The view status is updated even for a null list before the early return.
        initViewStatus(gizWifiDevices);
        if (gizWifiDevices == null) {
            return;
        }
        // An empty list clears the titles and pages in the adapter and removes the tabs; this
        // branch runs only once an adapter exists.
        if (gizWifiDevices.isEmpty() && pagerAdapter != null) {
            LogUtil.d("update", "wifiDevices.isEmpty()");
            myHomeList.clear();
            fragmentList.clear();
            pagerAdapter.update(myHomeList, fragmentList);
            if (tabLayout == null) {
                LogUtil.d("update", "tabLayout == null");
                return;
            }
            tabLayout.removeAllTabs();
            return;
        }
        wifiDevices.clear();
        wifiDevices.addAll(gizWifiDevices);
        // Until setDeviceListData has created the adapter, only the device copy is kept.
        if (pagerAdapter == null) {
            LogUtil.d("update", "pagerAdapter == null");
            return;
        }
        // Rebuilds the pages and titles from the new devices, then recreates the tabs.
        initFragments();
        pagerAdapter.update(myHomeList, fragmentList);
        initHomeTabTitle();
        initTab();
    }

    private void reNameEquipment(GizWifiDevice gizWifiDevice) {
        if (gizWifiDevice == null){
            return;
        }
        if (wifiDevices == null){
            return;
        }
        if (wifiDevices.isEmpty()){
            return;
        }
        // Every index whose MAC matches gets its title replaced at the same position, so index
        // alignment is kept.
        for (int i = 0; i < wifiDevices.size(); i++) {
            if (gizWifiDevice.getMacAddress().equals(wifiDevices.get(i).getMacAddress())) {
                initName(gizWifiDevice);
                myHomeList.remove(i);
                myHomeList.add(i, name);
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt == null){
                    continue;
                }
                boolean selected = tabAt.isSelected();
                // initTabView sets the unselected icon, and select() on an already selected tab
                // only reports a reselect, so onTabSelected is called directly to restore the
                // selected icon.
                initTabView(tabAt.getCustomView(), name);
                if (selected){//tab原来是选中的 则去选中
                    tabAt.select();
                    onTabSelected(tabAt);
                }
            }
        }
    }

    @OnClick(R.id.btn_add)
    public void btnAddClicked() {
        go2AddPage();
    }

    private void go2AddPage() {
        // The add-device screen opens only over Wi-Fi; otherwise a Wi-Fi dialog is shown.
        if (WifiUtils.isWifiConnected(getActivity())) {
            startActivity(new Intent(getActivity(), AddEquipmentActivity.class));
        } else {
            StyleDialogUtils.showWifiDialog(getActivity());
        }
    }


}
