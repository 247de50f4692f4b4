/*
 * Connects LearnActivity's title, done button and scroll view fields to views found by id under
 * the given root. Clicks on the done and back buttons are routed to viewOnClicked. Both listeners
 * are debouncing, so rapid repeat taps are collapsed. unbind clears the fields and listeners and
 * may be called only once.
 */
package com.dormevex.mvp.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class LearnActivity_ViewBinding implements Unbinder {
  private LearnActivity target;

  private View learnDoneView;

  private View leftBtnView;

  @UiThread
  public LearnActivity_ViewBinding(LearnActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    View view;
    // The done view is both a field and a click source, so it is looked up once here and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.learn_done, "field 'btnLearnDone' and method 'viewOnClicked'");
    target.btnLearnDone = Utils.castView(view, R.id.learn_done, "field 'btnLearnDone'", Button.class);
    learnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClicked(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.btnLearnDone = null;
    target.mScrollView = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    learnDoneView.setOnClickListener(null);
    learnDoneView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
