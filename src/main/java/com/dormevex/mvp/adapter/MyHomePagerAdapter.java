/*
 * Pages a ViewPager over a caller-supplied list of fragments, one page for each fragment. update
 * swaps in new lists after removing the old fragments from the FragmentManager. getItemPosition
 * returns POSITION_NONE, so notifyDataSetChanged rebuilds every page instead of keeping the cached
 * ones.
 */
package com.dormevex.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MyHomePagerAdapter extends FragmentPagerAdapter {
    private List<String> myHomeList;

    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;

    public MyHomePagerAdapter(FragmentManager fm, List<String> sends, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentManager = fm;
        this.myHomeList = sends;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    public void update(List<String> mHomes, List<Fragment> fragmentList) {
        Log.d("update", "myHomeList=" + mHomes);
        if (this.fragmentList != null) {
            if (fragmentManager == null) return;
            // The old fragments are removed and the transaction is run at once with
            // executePendingTransactions, so FragmentPagerAdapter cannot find and reattach them by
            // tag when the new list is paged. commitAllowingStateLoss lets this also run after
            // state has been saved.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
                Log.d("MyHomePagerAdapter", "remove");
            }
            ft.commitAllowingStateLoss();
            if (fragmentManager == null) {
                Log.d("MyHomePagerAdapter", "fragmentManager == null");
                return;
            }
            fragmentManager.executePendingTransactions();
        }
        // Takes the caller's lists as they are; later changes to them affect getCount and getItem.
        this.fragmentList = fragmentList;
        this.myHomeList = mHomes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
