/*
 * Connects ConnectActivity's annotated fields and click handler to views found by id. Required
 * lookups throw if a view is missing or has the wrong type. Both buttons send clicks to
 * viewOnClicked through debouncing listeners, and unbind clears the fields and listeners once.
 */
package com.dormevex.mvp.activity.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dormevex.R;

public class ConnectActivity_ViewBinding implements Unbinder {
  private ConnectActivity target;

  private View btnNextStepView;

  private View leftBtnView;

  @UiThread
  public ConnectActivity_ViewBinding(ConnectActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.connectProgress = Utils.findRequiredViewAsType(source, R.id.connect_progress, "field 'connectProgress'", DonutProgress.class);
    // btn_next_step is needed both as the btnNextStop field and as a click target; left_btn is
    // only a click target.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStop' and method 'viewOnClicked'");
    target.btnNextStop = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStop'", Button.class);
    btnNextStepView = view;
    // The debouncing listener drops a click that arrives right after another, which keeps a double
    // tap from running viewOnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectActivity target = this.target;
    // A second unbind throws IllegalStateException because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.connectProgress = null;
    target.btnNextStop = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
