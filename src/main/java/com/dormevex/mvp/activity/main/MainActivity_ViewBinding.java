/*
 * ButterKnife binding for MainActivity. The constructor looks up each view by id under the given
 * root and stores it in the activity's fields. It also wires eight clickable views to menuSelected
 * through debouncing listeners. unbind undoes all of this. The constructor must run after the
 * content view is set, because every lookup here is a required one. unbind can be called only
 * once.
 */
package com.dormevex.mvp.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;
import com.jason.commonres.view.DragFloatActionButton;
import com.jason.commonres.view.LSettingItem;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private MainActivity target;
  /**
   * These eight clickable views are kept only so unbind can remove their listeners. Three of them,
   * the remote, equipment and engine layouts, have no field in the activity.
   */
  private View viewLeftBtn;
  private View viewRightBtn;
  private View viewFloatingActionButton;
  private View viewHeaderImage;
  private View viewUserName;
  private View viewRemoteLayout;
  private View viewEquipmentLayout;
  private View viewEngineLayout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, and the error names the quoted field, if the id is absent or the
    // view has another type.
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleBarTitle'", TextView.class);
    target.mRemoteText = Utils.findRequiredViewAsType(source, R.id.remote_text, "field 'mRemoteText'", TextView.class);
    target.mEquipmentText = Utils.findRequiredViewAsType(source, R.id.equipment_text, "field 'mEquipmentText'", TextView.class);
    target.mEngineText = Utils.findRequiredViewAsType(source, R.id.engine_text, "field 'mEngineText'", TextView.class);
    target.mRemoteImg = Utils.findRequiredViewAsType(source, R.id.remote_img, "field 'mRemoteImg'", ImageView.class);
    target.mEquipmentImg = Utils.findRequiredViewAsType(source, R.id.equipment_img, "field 'mEquipmentImg'", ImageView.class);
    target.mEngineImg = Utils.findRequiredViewAsType(source, R.id.engine_img, "field 'mEngineImg'", ImageView.class);
    target.mainContainerLayout = Utils.findRequiredViewAsType(source, R.id.main_container_layout, "field 'mainContainerLayout'", RelativeLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    // This view is looked up once, then both cast into the field and given the click listener. The
    // description names both uses so a failure message covers either.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mTitleBarLeft' and method 'menuSelected'");
    target.mTitleBarLeft = Utils.castView(view, R.id.left_btn, "field 'mTitleBarLeft'", ImageView.class);
    viewLeftBtn = view;
    // A DebouncingOnClickListener ignores a click that arrives before the reset posted by an
    // earlier click. That reset is shared by all such listeners, so a quick double tap on any of
    // these buttons calls menuSelected only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // menuSelected always receives the clicked view, so it must tell the eight sources apart
        // by id.
        target.menuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mTitleBarRight' and method 'menuSelected'");
    target.mTitleBarRight = Utils.castView(view, R.id.right_btn, "field 'mTitleBarRight'", ImageView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'mActionButton' and method 'menuSelected'");
    target.mActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'mActionButton'", DragFloatActionButton.class);
    viewFloatingActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSelected(p0);
      }
    });
    target.setShake = Utils.findRequiredViewAsType(source, R.id.set_shake, "field 'setShake'", LSettingItem.class);
    target.helpBuy = Utils.findRequiredViewAsType(source, R.id.help_buy, "field 'helpBuy'", LSettingItem.class);
    target.helpFeedback = Utils.findRequiredViewAsType(source, R.id.help_feedback, "field 'helpFeedback'", LSettingItem.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", LSettingItem.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.header_image, "field 'headerimage' and method 'menuSelected'");
    target.headerimage = Utils.castView(view, R.id.header_image, "field 'headerimage'", ImageView.class);
    viewHeaderImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSelected(p0);
      }
    });
    target.checkUpdate = Utils.findRequiredViewAsType(source, R.id.check_update, "field 'checkUpdate'", LSettingItem.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'menuSelected'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSelected(p0);
      }
    });
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    // This view has no field and is bound only for the click.
    view = Utils.findRequiredView(source, R.id.remote_layout, "method 'menuSelected'");
    viewRemoteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_layout, "method 'menuSelected'");
    viewEquipmentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.engine_layout, "method 'menuSelected'");
    viewEngineLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSelected(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields are nulled makes a repeated call fail at once, instead of
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field reads null. Code that runs after the activity is destroyed
    // must not use them.
    target.mTitleBarTitle = null;
    target.mRemoteText = null;
    target.mEquipmentText = null;
    target.mEngineText = null;
    target.mRemoteImg = null;
    target.mEquipmentImg = null;
    target.mEngineImg = null;
    target.mainContainerLayout = null;
    target.mainContainer = null;
    target.mTitleBarLeft = null;
    target.mTitleBarRight = null;
    target.mActionButton = null;
    target.setShake = null;
    target.helpBuy = null;
    target.helpFeedback = null;
    target.aboutUs = null;
    target.drawerLayout = null;
    target.headerimage = null;
    target.checkUpdate = null;
    target.userName = null;
    target.menuLayout = null;

    // Removing the listeners stops these views from calling back into an activity that has already
    // been unbound.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewFloatingActionButton.setOnClickListener(null);
    viewFloatingActionButton = null;
    viewHeaderImage.setOnClickListener(null);
    viewHeaderImage = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewRemoteLayout.setOnClickListener(null);
    viewRemoteLayout = null;
    viewEquipmentLayout.setOnClickListener(null);
    viewEquipmentLayout = null;
    viewEngineLayout.setOnClickListener(null);
    viewEngineLayout = null;
  }
}
