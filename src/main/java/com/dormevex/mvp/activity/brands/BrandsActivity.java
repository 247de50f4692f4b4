/*
 * Shows the brands of one remote-control device type as a list grouped by pinyin initial, with a
 * side index bar for jumping between groups. initData reads the device details from the launching
 * intent and asks the presenter to load brands. The presenter calls back setBrandsData, which
 * either shows an error dialog or starts MyTask. MyTask sorts the brands off the UI thread; the
 * sort's comparator fills letters and each entry's index as a side effect, and the task then
 * builds index for the side bar. onPostExecute binds the list and the side bar. Tapping a brand
 * opens AddRemoteControlActivity with the device and brand details.
 */
package com.dormevex.mvp.activity.brands;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.addcontrol.AddRemoteControlActivity;
import com.dormevex.mvp.adapter.BrandsAdapter;
import com.dormevex.mvp.entity.BrandsListBean;
import com.dormevex.mvp.entity.CusBrandBean;
import com.jason.commonres.styledialog.StyleDialogUtils;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.di.component.AppComponent;
import com.calvirio.sdk.model.Brand;
import com.calvirio.sdk.model.DeviceType;
import com.calvirio.sdk.model.YKError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 品牌列表展示界面
 */
public class BrandsActivity extends AppBaseActivity<BrandsPresenter> implements BrandsContract.View, BrandsAdapter.OnItemChildClickListener {

    private static final String TAG = "BrandsActivity";
    @BindView(R.id.brands)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar waveSideBar;
    @BindView(R.id.center_title)
    TextView mTitleBarTitleView;
    /**
     * Side bar labels, written by initCustomIndex inside MyTask and read by initRecycler
     * afterwards; null until the first load finishes.
     */
    private String[] index;
    /**
     * Distinct initials of non-common brands, keyed by character code, with '#' covering every
     * non-letter initial; only PinYinComparator writes to it, during sorting, and SparseArray
     * keeps the keys in ascending code order.
     */
    private SparseArray<Character> letters = new SparseArray<>();
    private int mTid;
    private String mDid;
    /**
     * deviceType, mTitleBarTitle, gizWifiDevice and mac are kept from the intent so onChildClick
     * can forward them to the next screen.
     */
    private DeviceType deviceType;
    private String mTitleBarTitle;
    private GizWifiDevice gizWifiDevice;
    private String mac;

    /**
     * Builds the screen's component with this activity as the View; inject sets mPresenter, which
     * initData relies on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBrandsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_brands;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The "device" and "GizWifiDevice" extras are dereferenced without checks, so the
        // launching intent must carry both or a NullPointerException is thrown. The title is
        // deviceName followed by "品牌" (brand).
        Intent intent = getIntent();
        mTitleBarTitle = intent.getStringExtra("deviceName");
        mTitleBarTitleView.setText(mTitleBarTitle + "品牌");

        deviceType = intent.getParcelableExtra("device");
        gizWifiDevice = intent.getParcelableExtra("GizWifiDevice");
        mac = intent.getStringExtra("mac");
        mTid = deviceType.getTid();
        mDid = gizWifiDevice.getDid();
        // false makes the presenter show the loading dialog before fetching.
        mPresenter.getBrandsData(this, mac, mTid, mDid, false);
    }

    @OnClick({R.id.left_btn})
    void viewOnClicked(View view) {
        finish();
    }

    /**
     * Intentionally empty; onChildClick starts the next screen itself.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void setBrandsData(BrandsListBean brandsListBean) {

        // An UnknownHostException anywhere in the error's exception text gets a check-your-network
        // message; any other error shows its raw code in a tip dialog.
        YKError ykError = brandsListBean.getYkError();
        if (ykError != null) {
            String s;
            if (ykError.getException().contains("UnknownHostException")) {
                s = "出现错误，请检查手机网络设置";
            } else {
                s = ykError.getCode();
            }
            StyleDialogUtils.showTipDialog(s, this);
        } else {
            List<Brand> brands = brandsListBean.getBrands();
            // Sorting runs in the background because the comparator converts names to pinyin on
            // every comparison.
            new MyTask().execute(brands);
        }
    }

    /**
     * Turns raw brands into the ordered, labelled list the adapter shows. otherBrand holds the
     * common "other brand" entry, which is pulled out so it can be placed last in the common
     * group.
     */
    private class MyTask extends AsyncTask<List<Brand>, Void, List<CusBrandBean>> {

        private Brand otherBrand;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<CusBrandBean> doInBackground(List<Brand>... brands) {

            // Worked example: Sony (common 0), 格力 (common 1, pinyin GELI), 其它品牌 (common 1) and
            // Haier (common 0). The sort gives 格力 G, Haier H, Sony S. The result is 格力 and 其它品牌
            // under "常用" (common), then Haier H and Sony S, and the side bar becomes 常用, H, S.
            boolean flag = false;
            List<Brand> brands1 = brands[0];
            List<CusBrandBean> customBrands = new ArrayList();

            for (Brand brand : brands1) {
                // Both spellings of "other brand" match, but only when the brand is marked common;
                // a non-common one is sorted like any other brand.
                if (brand.getCommon() == 1
                        && (brand.getName().equals("其它品牌") || brand.getName().equals("其他品牌"))) {
                    otherBrand = brand;
                    continue;
                }
                CusBrandBean cusBrandBean = new CusBrandBean();
                cusBrandBean.setBrand(brand);
                customBrands.add(cusBrandBean);
            }
            // Besides ordering, this sort assigns each bean's index and fills letters through the
            // comparator, so initCustomIndex must run after it.
            Collections.sort(customBrands, new PinYinComparator()); // 按拼音升序排列

            List<CusBrandBean> resultBrands = new ArrayList<>();
            for (CusBrandBean cusBrandBean : customBrands) {
                // Common brands keep their sorted order, and their letter index is replaced with
                // the "常用" group label.
                if (cusBrandBean.getBrand().getCommon() == 1) {
                    cusBrandBean.setIndex("常用");
                    resultBrands.add(cusBrandBean);
                    flag = true;
                }
            }
            if (otherBrand != null) {
                CusBrandBean cusBrandBean = new CusBrandBean();
                cusBrandBean.setIndex("常用");
                cusBrandBean.setBrand(otherBrand);
                resultBrands.add(cusBrandBean);
                flag = true;
            }

            // The remaining brands keep the letter index that the comparator assigned.
            for (CusBrandBean cusBrandBean : customBrands) {
                if (cusBrandBean.getBrand().getCommon() != 1) {
                    resultBrands.add(cusBrandBean);
                }
            }

            // Writes the activity's index field from the background thread; the return value is
            // unused here, and onPostExecute reads the field afterwards.
            initCustomIndex(flag);
            return resultBrands;
        }

        @Override
        protected void onPostExecute(List<CusBrandBean> customBrands) {

            initRecycler(customBrands);
        }
    }

    private void initRecycler(List<CusBrandBean> customBrands) {
        // Hidden first, so the dialog closes even when the views are already gone.
        hideLoading();

        // recyclerView becomes null once unbind has cleared the view bindings.
        if (recyclerView == null) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BrandsAdapter adapter = new BrandsAdapter(customBrands, R.layout.item_brands);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        waveSideBar = (WaveSideBar) findViewById(R.id.side_bar);
        waveSideBar.setVisibility(View.VISIBLE);
        waveSideBar.setIndexItems(index);
        waveSideBar.setLazyRespond(false); // 滑动过程中即回调onSelectIndexItem
        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan for the first entry whose index equals the tapped label, then
                // scrolls it to the top; in the example above, tapping H scrolls to position 2. If
                // no entry matches, nothing happens.
                for (int i = 0; i < customBrands.size(); i++) {
                    if (customBrands.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .scrollToPositionWithOffset(i, 0);  //  跳转到用户选中的字母
                        return;
                    }
                }
            }
        });
    }

    // 设定字母导航栏的索引字符
    private String[] initCustomIndex(boolean flag) {

        // Builds the side bar labels from the keys of letters and sorts them with
        // PinYinComparatorString. When flag is set, "常用" is placed first. The result is stored in
        // index and also returned.
        List<String> indexList = new ArrayList();
        for (int i = 0; i < letters.size(); i++) {
            indexList.add("" + (char) letters.keyAt(i));
        }
        Collections.sort(indexList, new PinYinComparatorString()); // 按拼音升序排列
        if (flag) {
            indexList.add(0, "常用");
        }
        index = new String[indexList.size()];
        for (int i = 0; i < indexList.size(); i++) {
            index[i] = indexList.get(i);
        }
        return index;
    }

    /**
     * Orders beans by the uppercase first letter of the brand name's pinyin. While comparing, it
     * sets each bean's index to that letter, or "#" for a non-letter, and records the initial in
     * letters for non-common brands. Collections.sort is stable, so brands with the same initial
     * keep their input order.
     */
    private class PinYinComparator implements Comparator<CusBrandBean> {

        public int compare(CusBrandBean cusBrandBean1, CusBrandBean cusBrandBean2) {

            // The brand name must be non-empty, because charAt(0) on an empty conversion throws.
            int c1 = Pinyin.toPinyin(cusBrandBean1.getBrand().getName(), "").toUpperCase().charAt(0);

            int c2 = Pinyin.toPinyin(cusBrandBean2.getBrand().getName(), "").toUpperCase().charAt(0);
            LogUtil.d("brand", "c1=" + cusBrandBean1.getBrand().getName() + "--" + "c2=" + cusBrandBean2.getBrand().getName());

            if (Character.isLetter((char) c1)) {
                if (cusBrandBean1.getBrand().getCommon() != 1) {
                    letters.put(c1, (char) c1);
                }
                cusBrandBean1.setIndex(((char) c1) + "");
            } else {
                if (cusBrandBean1.getBrand().getCommon() != 1) {
                    // Every non-letter initial is stored under the single key '#'.
                    letters.put((int) '#', (char) c1);
                }
                cusBrandBean1.setIndex("#");
            }

            if (Character.isLetter((char) c2)) {
                if (cusBrandBean2.getBrand().getCommon() != 1) {
                    letters.put(c2, (char) c2);
                }
                cusBrandBean2.setIndex(((char) c2) + ""); // 给CusBrandBean字母索引赋值
            } else {
                if (cusBrandBean2.getBrand().getCommon() != 1) {
                    letters.put((int) '#', (char) c2);
                }
                cusBrandBean2.setIndex("#");
            }

            // Codes below 'A' (65) are shifted up by 90, so a name starting with '3' (51) compares
            // as 141 and sorts after 'Z' (90).
            if (c1 < 65) {
                c1 += 90;
            }
            if (c2 < 65) {
                c2 += 90;
            }
            return c1 - c2;
        }
    }

    /**
     * Applies the same first-letter ordering and below-65 shift to plain strings, without side
     * effects; initCustomIndex uses it for the labels, which puts '#' (35 shifted to 125) after
     * the letters.
     */
    private class PinYinComparatorString implements Comparator<String> {

        public int compare(String s1, String s2) {

            int c1 = Pinyin.toPinyin(s1, "").toUpperCase().charAt(0);
            int c2 = Pinyin.toPinyin(s2, "").toUpperCase().charAt(0);

            if (c1 < 65) {
                c1 += 90;
            }
            if (c2 < 65) {
                c2 += 90;
            }
            return c1 - c2;
        }
    }

    @Override
    public void onChildClick(Brand brand) {

        // Forwards the screen title as "holdType", together with the type id, brand name and id,
        // mac and Wi-Fi device; this screen stays on the back stack.
        Intent intent = new Intent(this, AddRemoteControlActivity.class);
        intent.putExtra("holdType", mTitleBarTitle);
        intent.putExtra("deviceTid", deviceType.getTid());
        intent.putExtra("brandName", brand.getName());
        intent.putExtra("brandBid", brand.getBid());
        intent.putExtra("mac", mac);
        intent.putExtra("GizWifiDevice", gizWifiDevice);
        startActivity(intent);
    }

    /**
     * The presenter calls this before fetching; hideLoading is called by initRecycler once the
     * list is bound.
     */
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

    @Override
    public Activity getActivity() {

        return this;
    }
}
