/*
 * Binds the register screen's views and click handlers to a RegisterActivity. The constructor
 * finds each required view under the source view, assigns the activity's fields, and attaches
 * debouncing click listeners that call the matching activity methods. The views that carry
 * listeners are also kept in fields so unbind() can detach them later. unbind() may run only once;
 * it nulls the activity's view fields, removes every listener and clears the kept references.
 */
package com.dormevex.mvp.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views that received click listeners, kept so unbind() can remove them.
   */
  private View view2131230921;

  private View view2131230793;

  private View view2131231015;

  private View view2131231262;

  private View view2131230814;

  private View view2131231119;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source given, views are looked up under the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mInputPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.input_phone_number_text, "field 'mInputPhoneNumberText'", EditText.class);
    target.mInputCodeText = Utils.findRequiredViewAsType(source, R.id.input_code_text, "field 'mInputCodeText'", EditText.class);
    target.mInputPasswordText = Utils.findRequiredViewAsType(source, R.id.input_password_text, "field 'mInputPasswordText'", EditText.class);
    target.mCheckedAgreement = Utils.findRequiredViewAsType(source, R.id.checked_agreement, "field 'mCheckedAgreement'", CheckBox.class);
    // get_code is both a field and a click target, so the found view is cast for the field and
    // also kept for unbind().
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'getCode'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131230921 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // on get-code or register do not reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.llRegisterRoot = Utils.findRequiredViewAsType(source, R.id.ll_register_root, "field 'llRegisterRoot'", RelativeLayout.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register_item1, "field 'btnRegister' and method 'btnRegisterClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_item1, "field 'btnRegister'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegisterClicked();
      }
    });
    target.passInvisible = Utils.findRequiredViewAsType(source, R.id.pass_invisible, "field 'passInvisible'", ImageView.class);
    target.passVisible = Utils.findRequiredViewAsType(source, R.id.pass_visible, "field 'passVisible'", ImageView.class);
    // left_btn has only a click handler and no field, so only the listener holder is kept.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text2_agreement, "method 'agreementClicked'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_layout, "method 'checkedClicked'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_visibility, "method 'passVisibilityClicked'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passVisibilityClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneNumberText = null;
    target.mInputCodeText = null;
    target.mInputPasswordText = null;
    target.mCheckedAgreement = null;
    target.getCode = null;
    target.llRegisterRoot = null;
    target.relContent = null;
    target.btnRegister = null;
    target.passInvisible = null;
    target.passVisible = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
