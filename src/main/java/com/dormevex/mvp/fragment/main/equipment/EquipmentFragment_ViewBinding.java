/*
 * Binds the fragment's three annotated view fields to views found by ID in the inflated layout,
 * and clears them again on unbind.
 */
package com.dormevex.mvp.fragment.main.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevex.R;
import com.jason.commonres.pulltorefresh.JDHeaderView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  @UiThread
  public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing ID or a view of another class makes binding
    // fail at once instead of leaving a null field.
    target.equipmentRecyclerview = Utils.findRequiredViewAsType(source, R.id.equipment_recyclerview, "field 'equipmentRecyclerview'", SwipeMenuRecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.jdHeaderView = Utils.findRequiredViewAsType(source, R.id.equipment_pull_refresh_header, "field 'jdHeaderView'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equipmentRecyclerview = null;
    target.cardView = null;
    target.jdHeaderView = null;
  }
}
