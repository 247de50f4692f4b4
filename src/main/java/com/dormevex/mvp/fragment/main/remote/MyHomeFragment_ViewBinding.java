/*
 * Connects MyHomeFragment's layout to its fields and click handler. The constructor looks up the
 * tab bar, the pager and the empty-state card by id and wires the add button to btnAddClicked, and
 * unbind reverses all of it. Required lookups fail at bind time if an id is absent or has the
 * wrong type.
 */
package com.dormevex.mvp.fragment.main.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class MyHomeFragment_ViewBinding implements Unbinder {
  private MyHomeFragment target;

  private View btnAddView;

  @UiThread
  public MyHomeFragment_ViewBinding(MyHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_list_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_list_viewpager, "field 'viewPager'", ViewPager.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnAddClicked'");
    btnAddView = view;
    // Clicks go through a debouncing listener, so quick repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.cardView = null;

    // Detaches the listener so the button no longer refers to this binding or the fragment.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
