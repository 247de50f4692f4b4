/*
 * Binds SceneAddActivity's views by looking them up under a source view. The recycler view is
 * stored on the activity, and the left and right buttons both send clicks to the activity's
 * viewOnClicked. The two button views are kept in fields so that unbind can detach their listeners
 * later. Each binding can be unbound only once.
 */
package com.dormevex.mvp.activity.scene.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class SceneAddActivity_ViewBinding implements Unbinder {
  private SceneAddActivity target;

  private View view2131231015;

  private View view2131231163;

  @UiThread
  public SceneAddActivity_ViewBinding(SceneAddActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneAddActivity_ViewBinding(final SceneAddActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    view2131231015 = view;
    // The debouncing listener ignores extra clicks that arrive before its reset runs, so a rapid
    // double tap reaches viewOnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'viewOnClicked'");
    view2131231163 = view;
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
    SceneAddActivity target = this.target;
    // A second unbind throws, because the first call clears the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // listener classes.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
