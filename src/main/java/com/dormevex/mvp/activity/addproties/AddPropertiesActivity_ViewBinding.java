/*
 * Connects the layout's views to AddPropertiesActivity fields and click handling, then undoes it.
 * The constructor looks up each required view under a source root, stores it on the activity, and
 * attaches debounced listeners to two clickable views that both call the activity's viewOnClicked.
 * unbind later clears those fields and listeners, and may run once only.
 */
package com.dormevex.mvp.activity.addproties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class AddPropertiesActivity_ViewBinding implements Unbinder {
  private AddPropertiesActivity target;

  /**
   * Holds the done button's view so unbind can detach its click listener.
   */
  private View view2131231142;

  /**
   * Holds the left button's view so unbind can detach its click listener.
   */
  private View view2131231271;

  @UiThread
  public AddPropertiesActivity_ViewBinding(AddPropertiesActivity target) {
    // Uses the window's decor view as the search root, so every looked-up id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPropertiesActivity_ViewBinding(final AddPropertiesActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing under source or the view has another
    // type. The quoted text names the field in that error.
    target.editEquipmentName = Utils.findRequiredViewAsType(source, R.id.edit_equipment_name, "field 'editEquipmentName'", EditText.class);
    target.mEquipmentImg = Utils.findRequiredViewAsType(source, R.id.equipment_properties_img, "field 'mEquipmentImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.mHomeLayout = Utils.findRequiredViewAsType(source, R.id.home_name_layout, "field 'mHomeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_done, "field 'editDone' and method 'viewOnClicked'");
    target.editDone = Utils.castView(view, R.id.edit_done, "field 'editDone'", Button.class);
    view2131231142 = view;
    // Both listeners forward to the same viewOnClicked, so that method must tell the views apart
    // by the view it is passed. Debouncing drops extra clicks that arrive while one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    view2131231271 = view;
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
    AddPropertiesActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEquipmentName = null;
    target.mEquipmentImg = null;
    target.recyclerView = null;
    target.root = null;
    target.mHomeLayout = null;
    target.editDone = null;

    // Removing the listeners means the views no longer point back at the activity through them.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
  }
}
