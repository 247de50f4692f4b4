/*
 * Binds SceneActivity's views from a source view: it finds the recycler view and the two buttons
 * by id and fails with a message naming the field or method if one is missing. Both buttons call
 * viewOnClicked through a debouncing listener, which drops a click arriving right after another.
 * unbind may run only once; it clears the target's recycler view field and both listeners so the
 * views stop pointing at the activity.
 */
package com.dormevex.mvp.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class SceneActivity_ViewBinding implements Unbinder {
  private SceneActivity target;

  private View view2131231015;

  private View view2131231163;

  @UiThread
  public SceneActivity_ViewBinding(SceneActivity target) {
    // With no source given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneActivity_ViewBinding(final SceneActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'viewOnClicked'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
