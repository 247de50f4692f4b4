/*
 * Binds a TaobaoH5WebActivity by filling mBrowserLayout with a required view of that class. unbind
 * clears the target, so a second call throws, and then nulls the field.
 */
package com.dormevex.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevex.R;
import com.jason.commonres.view.BrowserLayout;

public class TaobaoH5WebActivity_ViewBinding implements Unbinder {
  private TaobaoH5WebActivity target;

  @UiThread
  public TaobaoH5WebActivity_ViewBinding(TaobaoH5WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoH5WebActivity_ViewBinding(TaobaoH5WebActivity target, View source) {
    this.target = target;

    // Throws if common_web_browser_layout is missing or is not a BrowserLayout, with the quoted
    // field name in the message.
    target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can still be nulled after this.target is cleared.
    TaobaoH5WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrowserLayout = null;
  }
}
