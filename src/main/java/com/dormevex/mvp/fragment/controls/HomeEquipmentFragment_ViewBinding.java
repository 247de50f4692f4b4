/*
 * Binds the fragment's recycler view and pull-to-refresh header by id from an inflated view,
 * failing if either is missing or has the wrong type, and clears both on unbind.
 */
package com.dormevex.mvp.fragment.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevex.R;
import com.jason.commonres.pulltorefresh.JDHeaderView;

public class HomeEquipmentFragment_ViewBinding implements Unbinder {
  private HomeEquipmentFragment target;

  @UiThread
  public HomeEquipmentFragment_ViewBinding(HomeEquipmentFragment target, View source) {
    this.target = target;

    target.homeEquipmentRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_equipment_recyclerview, "field 'homeEquipmentRecyclerview'", RecyclerView.class);
    target.jdHeaderView = Utils.findRequiredViewAsType(source, R.id.home_equipment_pull_refresh_header, "field 'jdHeaderView'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEquipmentFragment target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeEquipmentRecyclerview = null;
    target.jdHeaderView = null;
  }
}
