/*
 * Connects AirConditionerActivity to its layout: the constructor looks up each bound view by id,
 * casts it and stores it in the activity's field, and wires the two title-bar buttons to
 * viewOnClicked; unbind reverses all of it. It must run after the layout is set, since every
 * lookup is required and a missing view id ends binding with an exception.
 */
package com.dormevex.mvp.activity.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class AirConditionerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AirConditionerActivity target;

  /**
   * Kept so unbind can remove the click listeners installed on these buttons.
   */
  private View leftBtnView;
  private View rightBtnView;

  @UiThread
  public AirConditionerActivity_ViewBinding(AirConditionerActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionerActivity_ViewBinding(final AirConditionerActivity target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.top_bottom = Utils.findRequiredViewAsType(source, R.id.top_bottom, "field 'top_bottom'", TextView.class);
    target.left_right = Utils.findRequiredViewAsType(source, R.id.left_right, "field 'left_right'", TextView.class);
    target.temp_up = Utils.findRequiredViewAsType(source, R.id.temp_up, "field 'temp_up'", TextView.class);
    target.temp_down = Utils.findRequiredViewAsType(source, R.id.temp_down, "field 'temp_down'", TextView.class);
    target.temp_text = Utils.findRequiredViewAsType(source, R.id.temp_text, "field 'temp_text'", TextView.class);
    target.power_on = Utils.findRequiredViewAsType(source, R.id.power_on, "field 'power_on'", TextView.class);
    target.temp_value = Utils.findRequiredViewAsType(source, R.id.temp_value, "field 'temp_value'", TextView.class);
    target.mode_img = Utils.findRequiredViewAsType(source, R.id.mode_img, "field 'mode_img'", ImageView.class);
    target.speed_img = Utils.findRequiredViewAsType(source, R.id.speed_img, "field 'speed_img'", ImageView.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
    target.left_img = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'left_img'", ImageView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speed_text, "field 'speedText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    leftBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a fast double tap on back or the shortcut button runs viewOnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'viewOnClicked'");
    rightBtnView = view;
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
    AirConditionerActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.contentLayout = null;
    target.mode = null;
    target.speed = null;
    target.top_bottom = null;
    target.left_right = null;
    target.temp_up = null;
    target.temp_down = null;
    target.temp_text = null;
    target.power_on = null;
    target.temp_value = null;
    target.mode_img = null;
    target.speed_img = null;
    target.top_img = null;
    target.left_img = null;
    target.speedText = null;
    target.scrollView = null;
    target.titleBarTitle = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
