/*
 * Binds a HelpContainerActivity to its layout. recyclerView and titleBarTitle are filled with
 * required views cast to their classes, and left_btn gets a debouncing click listener that calls
 * target.viewOnClicked. unbind clears this.target so that a repeat call throws. It then nulls both
 * activity fields and removes the listener.
 */
package com.dormevex.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class HelpContainerActivity_ViewBinding implements Unbinder {
  private HelpContainerActivity target;

  private View view2131231015;

  @UiThread
  public HelpContainerActivity_ViewBinding(HelpContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpContainerActivity_ViewBinding(final HelpContainerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing view, or one of another
    // class, fails here, with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetail, "field 'recyclerView'", RecyclerView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'titleBarTitle'", TextView.class);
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
    // The local copy keeps the activity in reach for nulling its fields after this.target has been
    // cleared.
    HelpContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBarTitle = null;

    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
