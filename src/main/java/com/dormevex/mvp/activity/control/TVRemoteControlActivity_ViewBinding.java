/*
 * Connects TVRemoteControlActivity's @BindView fields to views found under a root view, and routes
 * clicks on left_btn and right_btn to viewOnClicked. Each lookup uses ButterKnife's required
 * variants, which throw if the id is absent or has another type; the quoted field or method text
 * appears in that error. unbind() undoes everything exactly once, nulling the fields and detaching
 * both click listeners.
 */
package com.dormevex.mvp.activity.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class TVRemoteControlActivity_ViewBinding implements Unbinder {

  private TVRemoteControlActivity target;

  /**
   * Keeps the two clickable views so that unbind() can remove their listeners later.
   */
  private View view2131231015;
  private View view2131231163;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content can be found.
   */
  @UiThread
  public TVRemoteControlActivity_ViewBinding(TVRemoteControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TVRemoteControlActivity_ViewBinding(final TVRemoteControlActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.bottom = Utils
        .findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils
        .findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.center_ok = Utils
        .findRequiredViewAsType(source, R.id.center_ok, "field 'center_ok'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.volUp = Utils
        .findRequiredViewAsType(source, R.id.vol_up, "field 'volUp'", TextView.class);
    target.volDown = Utils
        .findRequiredViewAsType(source, R.id.vol_down, "field 'volDown'", TextView.class);
    target.chUp = Utils
        .findRequiredViewAsType(source, R.id.ch_up, "field 'chUp'", TextView.class);
    target.chDown = Utils
        .findRequiredViewAsType(source, R.id.ch_down, "field 'chDown'", TextView.class);
    target.quit = Utils
        .findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
    target.mute = Utils
        .findRequiredViewAsType(source, R.id.mute, "field 'mute'", TextView.class);
    target.power = Utils
        .findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
    target.inputSource = Utils
        .findRequiredViewAsType(source, R.id.input_source, "field 'inputSource'", TextView.class);
    target.homepage = Utils
        .findRequiredViewAsType(source, R.id.homepage, "field 'homepage'", TextView.class);
    target.power_key = Utils
        .findRequiredViewAsType(source, R.id.power_key, "field 'power_key'", TextView.class);
    target.input_key = Utils
        .findRequiredViewAsType(source, R.id.input_key, "field 'input_key'", TextView.class);
    target.home_key = Utils
        .findRequiredViewAsType(source, R.id.home_key, "field 'home_key'", TextView.class);
    target.layout_power = Utils
        .findRequiredViewAsType(source, R.id.layout_power, "field 'layout_power'",
            RelativeLayout.class);
    target.input_source_layout = Utils
        .findRequiredViewAsType(source, R.id.input_source_layout, "field 'input_source_layout'",
            RelativeLayout.class);
    target.homepage_layout = Utils
        .findRequiredViewAsType(source, R.id.homepage_layout, "field 'homepage_layout'",
            RelativeLayout.class);
    target.scrollview = Utils
        .findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.powerLayout = Utils
        .findRequiredViewAsType(source, R.id.power_layout, "field 'powerLayout'",
            LinearLayout.class);
    target.volChLayout = Utils
        .findRequiredViewAsType(source, R.id.vol_ch_layout, "field 'volChLayout'",
            LinearLayout.class);
    target.directLayout = Utils
        .findRequiredViewAsType(source, R.id.direct_layout, "field 'directLayout'",
            RelativeLayout.class);
    target.volText = Utils
        .findRequiredViewAsType(source, R.id.vol_text, "field 'volText'", TextView.class);
    target.chText = Utils
        .findRequiredViewAsType(source, R.id.ch_text, "field 'chText'", TextView.class);
    target.titleBarTitle = Utils
        .findRequiredViewAsType(source, R.id.center_title, "field 'titleBarTitle'", TextView.class);
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished handling the first one. This keeps a double tap from opening ShortCutActivity
    // twice.
    view2131231015 = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    view2131231015.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
    view2131231163 = Utils.findRequiredView(source, R.id.right_btn, "method 'viewOnClicked'");
    view2131231163.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TVRemoteControlActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second call fail the check above instead of unbinding twice.
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.left = null;
    target.right = null;
    target.center_ok = null;
    target.menu = null;
    target.back = null;
    target.volUp = null;
    target.volDown = null;
    target.chUp = null;
    target.chDown = null;
    target.quit = null;
    target.mute = null;
    target.power = null;
    target.inputSource = null;
    target.homepage = null;
    target.power_key = null;
    target.input_key = null;
    target.home_key = null;
    target.layout_power = null;
    target.input_source_layout = null;
    target.homepage_layout = null;
    target.scrollview = null;
    target.powerLayout = null;
    target.volChLayout = null;
    target.directLayout = null;
    target.volText = null;
    target.chText = null;
    target.titleBarTitle = null;

    // The anonymous listeners keep a reference to the activity, so removing them breaks the link
    // from the views back to it.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
