/*
 * Connects SceneDateActivity to its layout. The constructor looks up the recycler view and both
 * buttons in the given root view and sends clicks on either button to viewOnClicked(). The
 * one-argument constructor uses the window's decor view as that root. unbind() clears the view
 * field and the listeners, and it may run only once.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class SceneDateActivity_ViewBinding implements Unbinder {
  private SceneDateActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public SceneDateActivity_ViewBinding(SceneDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneDateActivity_ViewBinding(final SceneDateActivity target, View source) {
    this.target = target;

    // This lookup is required, so the layout must contain recyclerView as a RecyclerView, along
    // with left_btn and right_btn.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    leftBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on confirm does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'viewOnClicked'");
    rightBtnView = view;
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
    SceneDateActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
