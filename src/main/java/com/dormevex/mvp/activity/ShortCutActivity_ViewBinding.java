/*
 * Binds a ShortCutActivity: add_shortcut and left_btn each get a debouncing click listener that
 * calls target.viewOnClicked with the clicked view. unbind clears target so that a repeat call
 * throws, then removes both listeners and drops both kept views.
 */
package com.dormevex.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class ShortCutActivity_ViewBinding implements Unbinder {
  private ShortCutActivity target;

  private View view2131230755;

  private View view2131231015;

  @UiThread
  public ShortCutActivity_ViewBinding(ShortCutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortCutActivity_ViewBinding(final ShortCutActivity target, View source) {
    this.target = target;

    View view;
    // A missing add_shortcut throws here, before left_btn is looked up.
    view = Utils.findRequiredView(source, R.id.add_shortcut, "method 'viewOnClicked'");
    view2131230755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    view2131231015 = view;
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
    // A null target shows that unbind already ran; the throw stops listeners from being removed
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
