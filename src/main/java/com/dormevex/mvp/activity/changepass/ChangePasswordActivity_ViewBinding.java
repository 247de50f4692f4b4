/*
 * Connects ChangePasswordActivity's fields and click handler to its layout for ButterKnife. The
 * constructor looks up four fields and two clickable views, and unbind undoes all of it. Both
 * clickable views route to viewOnClicked, which switches on the view id. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.dormevex.mvp.activity.changepass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View leftBtnView;

  private View rightTitleView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // These required lookups throw if a view id is missing or has the wrong type, naming the field
    // or method in the message.
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", TextView.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", TextView.class);
    target.newPwdAgain = Utils.findRequiredViewAsType(source, R.id.new_pwd_again, "field 'newPwdAgain'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    leftBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step it posts after each handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "method 'viewOnClicked'");
    rightTitleView = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwd = null;
    target.newPwd = null;
    target.newPwdAgain = null;
    target.rootLayout = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
