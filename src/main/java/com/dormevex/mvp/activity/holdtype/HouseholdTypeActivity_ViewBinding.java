/*
 * Fills the activity's RecyclerView and pull-refresh header fields from its layout and sends
 * left_btn clicks to viewOnClicked. unbind clears both fields and the listener, and it throws if
 * called twice. The single-argument constructor searches the window's decor view, so the layout
 * must be set first.
 */
package com.dormevex.mvp.activity.holdtype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;
import com.jason.commonres.pulltorefresh.JDHeaderView;

public class HouseholdTypeActivity_ViewBinding implements Unbinder {
  private HouseholdTypeActivity target;

  /**
   * Kept so that unbind can detach the listener, which holds the activity.
   */
  private View view2131231015;

  @UiThread
  public HouseholdTypeActivity_ViewBinding(HouseholdTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdTypeActivity_ViewBinding(final HouseholdTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.householdTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.household_type_recyclerview, "field 'householdTypeRecyclerview'", RecyclerView.class);
    target.jdHeaderView = Utils.findRequiredViewAsType(source, R.id.equipment_pull_refresh_header, "field 'jdHeaderView'", JDHeaderView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.householdTypeRecyclerview = null;
    target.jdHeaderView = null;

    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
