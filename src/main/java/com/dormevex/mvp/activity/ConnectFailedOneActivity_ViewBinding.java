/*
 * Connects three views of a ConnectFailedOneActivity to its viewOnClick method, and undoes those
 * links on unbind. The constructor finds each required view under the source view and keeps it in
 * a field. It then gives that view a debouncing click listener that passes the clicked view on to
 * target.viewOnClick. unbind clears target first, so a second call throws, and then removes each
 * listener and drops each kept view.
 */
package com.dormevex.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class ConnectFailedOneActivity_ViewBinding implements Unbinder {
  private ConnectFailedOneActivity target;

  private View view2131231015;

  private View view2131230996;

  private View view2131230797;

  @UiThread
  public ConnectFailedOneActivity_ViewBinding(ConnectFailedOneActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found once the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectFailedOneActivity_ViewBinding(final ConnectFailedOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView does not return null: a missing left_btn throws, and the quoted text naming
    // viewOnClick goes into the message.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_second_text_else, "method 'viewOnClick'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try_again_failed, "method 'viewOnClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also marks the binding as live; a null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
