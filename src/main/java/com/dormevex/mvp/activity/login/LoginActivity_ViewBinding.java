/*
 * Connects LoginActivity's fields and click handlers to views in the given layout. The constructor
 * looks up each required view, stores it in the activity's package-level fields, and attaches a
 * debouncing click listener that forwards to the matching handler. Each clicked view is kept so
 * that unbind can detach the listeners and clear every field again. unbind may be called once; a
 * second call throws.
 */
package com.dormevex.mvp.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose.
   */
  private View view2131231119;

  private View view2131230789;

  private View view2131230920;

  private View view2131231152;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at once, with the quoted field name in the message,
    // rather than leaving a null field.
    target.mInputPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.input_phone_number_text, "field 'mInputPhoneNumberText'", EditText.class);
    target.mInputPasswordText = Utils.findRequiredViewAsType(source, R.id.input_password_text, "field 'mInputPasswordText'", EditText.class);
    target.passInvisible = Utils.findRequiredViewAsType(source, R.id.pass_invisible, "field 'passInvisible'", ImageView.class);
    target.passVisible = Utils.findRequiredViewAsType(source, R.id.pass_visible, "field 'passVisible'", ImageView.class);
    target.llLoginRoot = Utils.findRequiredViewAsType(source, R.id.ll_login_root, "field 'llLoginRoot'", RelativeLayout.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pass_visibility, "method 'passVisibilityClicked'");
    view2131231119 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after
    // this one, which guards the handlers against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.passVisibilityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnLoginClicked'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'forgetPasswordClicked'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forgetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tip, "method 'registerTipClicked'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerTipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneNumberText = null;
    target.mInputPasswordText = null;
    target.passInvisible = null;
    target.passVisible = null;
    target.llLoginRoot = null;
    target.relContent = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
  }
}
