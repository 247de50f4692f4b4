/*
 * Binds PostNewPassActivity's layout views and click handlers. The constructor looks up each
 * required view by id in the source view, casts it into the activity's fields, and attaches
 * listeners for the back, get-code and next-step buttons. unbind reverses this by clearing the
 * fields and listeners, and it can run only once. The one-argument constructor uses the window's
 * decor view as the source, so the content view must already be set.
 */
package com.dormevex.mvp.activity.resetpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class PostNewPassActivity_ViewBinding implements Unbinder {
  private PostNewPassActivity target;

  private View getCodeView;

  private View leftBtnView;

  private View nextStepBtnView;

  @UiThread
  public PostNewPassActivity_ViewBinding(PostNewPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostNewPassActivity_ViewBinding(final PostNewPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // passed here names the field in that error.
    target.mInputCodeText = Utils.findRequiredViewAsType(source, R.id.input_code_text, "field 'mInputCodeText'", EditText.class);
    target.mInputPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.input_phone_number_text, "field 'mInputPhoneNumberText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'getCodeClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // calls getCodeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCodeClicked();
      }
    });
    target.llResetRoot = Utils.findRequiredViewAsType(source, R.id.ll_reset_root, "field 'llResetRoot'", RelativeLayout.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    target.mInputNewPassText = Utils.findRequiredViewAsType(source, R.id.input_new_password_text, "field 'mInputNewPassText'", EditText.class);
    target.mInputNewPassSureText = Utils.findRequiredViewAsType(source, R.id.input_password_sure_text, "field 'mInputNewPassSureText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "method 'nextStepBtnClicked'");
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStepBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostNewPassActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputCodeText = null;
    target.mInputPhoneNumberText = null;
    target.getCode = null;
    target.llResetRoot = null;
    target.relContent = null;
    target.mInputNewPassText = null;
    target.mInputNewPassSureText = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
