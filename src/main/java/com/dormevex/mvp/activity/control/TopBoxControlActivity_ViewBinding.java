/*
 * Looks up each remote-control view of TopBoxControlActivity's layout once and stores it in the
 * activity's fields. It then sends clicks on the left and right title buttons to the activity's
 * viewOnClicked. unbind undoes both steps: it nulls the fields and detaches the two listeners, and
 * it may run only once per binding. The constructors must run on the UI thread after the layout
 * has been set, because every lookup searches the activity's window.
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

public class TopBoxControlActivity_ViewBinding implements Unbinder {
  private TopBoxControlActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the left_btn view.
   */
  private View view2131231015;

  /**
   * Kept for the same purpose for the right_btn view.
   */
  private View view2131231163;

  @UiThread
  public TopBoxControlActivity_ViewBinding(TopBoxControlActivity target) {
    // Searches from the window's decor view, so the content view must already be inflated or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopBoxControlActivity_ViewBinding(final TopBoxControlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, and the quoted description names the field in that error.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.center_ok = Utils.findRequiredViewAsType(source, R.id.center_ok, "field 'center_ok'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.volUp = Utils.findRequiredViewAsType(source, R.id.vol_up, "field 'volUp'", TextView.class);
    target.volDown = Utils.findRequiredViewAsType(source, R.id.vol_down, "field 'volDown'", TextView.class);
    target.chUp = Utils.findRequiredViewAsType(source, R.id.ch_up, "field 'chUp'", TextView.class);
    target.chDown = Utils.findRequiredViewAsType(source, R.id.ch_down, "field 'chDown'", TextView.class);
    target.quit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
    target.mute = Utils.findRequiredViewAsType(source, R.id.mute, "field 'mute'", TextView.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
    target.inputSource = Utils.findRequiredViewAsType(source, R.id.input_source, "field 'inputSource'", TextView.class);
    target.homepage = Utils.findRequiredViewAsType(source, R.id.homepage, "field 'homepage'", TextView.class);
    target.power_key = Utils.findRequiredViewAsType(source, R.id.power_key, "field 'power_key'", TextView.class);
    target.input_key = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'input_key'", TextView.class);
    target.home_key = Utils.findRequiredViewAsType(source, R.id.home_key, "field 'home_key'", TextView.class);
    target.layout_power = Utils.findRequiredViewAsType(source, R.id.layout_power, "field 'layout_power'", RelativeLayout.class);
    target.input_source_layout = Utils.findRequiredViewAsType(source, R.id.input_source_layout, "field 'input_source_layout'", RelativeLayout.class);
    target.homepage_layout = Utils.findRequiredViewAsType(source, R.id.homepage_layout, "field 'homepage_layout'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.speedBack = Utils.findRequiredViewAsType(source, R.id.speed_back, "field 'speedBack'", TextView.class);
    target.speedIn = Utils.findRequiredViewAsType(source, R.id.speed_in, "field 'speedIn'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'stop'", TextView.class);
    target.inBackLayout = Utils.findRequiredViewAsType(source, R.id.in_back_layout, "field 'inBackLayout'", LinearLayout.class);
    target.powerLayout = Utils.findRequiredViewAsType(source, R.id.power_layout, "field 'powerLayout'", LinearLayout.class);
    target.volChLayout = Utils.findRequiredViewAsType(source, R.id.vol_ch_layout, "field 'volChLayout'", LinearLayout.class);
    target.directLayout = Utils.findRequiredViewAsType(source, R.id.direct_layout, "field 'directLayout'", RelativeLayout.class);
    target.volText = Utils.findRequiredViewAsType(source, R.id.vol_text, "field 'volText'", TextView.class);
    target.chText = Utils.findRequiredViewAsType(source, R.id.ch_text, "field 'chText'", TextView.class);
    // The field name differs from the id here: titleBarTitle is filled from center_title.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    view2131231015 = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it. The debouncing base class drops clicks that arrive in quick succession
    // after one it has just accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
    // Both title buttons share one handler, so viewOnClicked must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'viewOnClicked'");
    view2131231163 = view;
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
    // The field is read into a local and cleared before any activity field is touched, so a second
    // call fails at the check below.
    TopBoxControlActivity target = this.target;
    // Without this guard, a repeated unbind would reach the listener removal with view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.speedBack = null;
    target.speedIn = null;
    target.play = null;
    target.stop = null;
    target.inBackLayout = null;
    target.powerLayout = null;
    target.volChLayout = null;
    target.directLayout = null;
    target.volText = null;
    target.chText = null;
    target.titleBarTitle = null;

    // Removing the listeners drops their reference to the activity, and nulling the fields leaves
    // this object holding no views.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
