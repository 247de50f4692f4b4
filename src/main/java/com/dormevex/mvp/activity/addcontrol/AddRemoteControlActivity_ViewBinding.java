/*
 * Connects AddRemoteControlActivity's annotated fields and click handlers to views in its layout.
 * The constructor finds each view by id in the source view, casts it, assigns it to the target
 * field, and attaches DebouncingOnClickListener instances that call upPage, downPage, doneBtnClick
 * and viewOnClicked. The clickable views are kept in their own fields so that unbind can detach
 * their listeners. unbind nulls every field and listener and can run only once per binding.
 */
package com.dormevex.mvp.activity.addcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class AddRemoteControlActivity_ViewBinding implements Unbinder {
  private AddRemoteControlActivity target;

  /**
   * Each of these four fields holds one clickable view, so that unbind can remove its listener
   * without looking the view up again.
   */
  private View view2131231311;

  private View view2131230868;

  private View view2131230867;

  private View view2131231015;

  @UiThread
  public AddRemoteControlActivity_ViewBinding(AddRemoteControlActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteControlActivity_ViewBinding(final AddRemoteControlActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the view is missing or of the wrong type; the description string names the field
    // in that failure.
    target.centertitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centertitle'", TextView.class);
    target.brandsName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandsName'", TextView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.remoteName = Utils.findRequiredViewAsType(source, R.id.remote_name, "field 'remoteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up, "field 'upPage' and method 'upPage'");
    target.upPage = Utils.castView(view, R.id.up, "field 'upPage'", CardView.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'downPage' and method 'downPage'");
    target.downPage = Utils.castView(view, R.id.down, "field 'downPage'", CardView.class);
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'doneBtnClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneBtnClick();
      }
    });
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    // left_btn gets only a click handler, with no field on the activity.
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
    AddRemoteControlActivity target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer references the activity even if a
    // later step fails.
    this.target = null;

    target.centertitle = null;
    target.brandsName = null;
    target.tipsView = null;
    target.number = null;
    target.remoteName = null;
    target.upPage = null;
    target.downPage = null;
    target.done = null;
    target.typeImg = null;

    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
