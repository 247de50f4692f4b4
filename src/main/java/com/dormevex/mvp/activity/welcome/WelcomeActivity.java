/*
 * Shows a full-screen welcome screen that pages through three welcome fragments in a ViewPager and
 * is reachable through its router path. initView sets up the window and returns the layout.
 * initData then builds the fragment list and attaches the adapter, by which point mViewPager has
 * been bound.
 */
package com.dormevex.mvp.activity.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dormevex.R;
import com.dormevex.mvp.adapter.MyViewPagerAdapter;
import com.dormevex.mvp.fragment.welcome.WelcomeFragment;
import com.dormevex.mvp.fragment.welcome.WelcomeFragment2;
import com.dormevex.mvp.fragment.welcome.WelcomeFragment3;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/WelcomeActivity")
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_viewpager)
    ViewPager mViewPager;
    /**
     * Page order follows insertion order in initFragments. The list starts empty and is filled on
     * each initData call.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Android accepts the no-title request only before any content view exists, so both window
        // changes come before the layout id is handed back.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    /**
     * Empty, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragments();
    }

    private void initFragments() {
        WelcomeFragment welcomeFragment = WelcomeFragment.newInstance();
        WelcomeFragment2 welcomeFragment2 = WelcomeFragment2.newInstance();
        WelcomeFragment3 welcomeFragment3 = WelcomeFragment3.newInstance();

        mFragmentList.add(welcomeFragment);
        mFragmentList.add(welcomeFragment2);
        mFragmentList.add(welcomeFragment3);

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(myViewPagerAdapter);
        // Opens on the first page, WelcomeFragment.
        mViewPager.setCurrentItem(0);
    }
}
