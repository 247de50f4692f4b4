/*
 * Binds SettingsActivity's annotated fields to views under a root view, and routes clicks on
 * left_btn to viewOnClicked through a debouncing listener. unbind reverses both. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package com.dormevex.mvp.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;
import com.jason.commonres.view.LSettingItem;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131231015;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.profileUser = Utils.findRequiredViewAsType(source, R.id.profle_user, "field 'profileUser'", LSettingItem.class);
    target.setNickname = Utils.findRequiredViewAsType(source, R.id.set_nickname, "field 'setNickname'", LSettingItem.class);
    target.setPhone = Utils.findRequiredViewAsType(source, R.id.set_phone, "field 'setPhone'", LSettingItem.class);
    target.setPassword = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'setPassword'", LSettingItem.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.set_logout, "field 'btnLogout'", Button.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    // The clicked view is kept so that unbind can remove its listener.
    view2131231015 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one burst of
    // taps calls viewOnClicked once.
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
    SettingsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.profileUser = null;
    target.setNickname = null;
    target.setPhone = null;
    target.setPassword = null;
    target.cardView = null;
    target.btnLogout = null;

    // Removing the listener stops later clicks on left_btn from reaching the released activity.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
