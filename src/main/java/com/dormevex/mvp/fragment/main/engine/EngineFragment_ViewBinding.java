/*
 * Injects the fragment's recycler view and pull-to-refresh header from an inflated layout into the
 * fragment's fields, and clears those fields on unbind. The constructor must run first, and unbind
 * works only once.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevex.R;
import com.jason.commonres.pulltorefresh.JDHeaderView;

public class EngineFragment_ViewBinding implements Unbinder {
  private EngineFragment target;

  @UiThread
  public EngineFragment_ViewBinding(EngineFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.engine_remote_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.jdHeaderView = Utils.findRequiredViewAsType(source, R.id.engine_remote_pull_refresh_header, "field 'jdHeaderView'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.jdHeaderView = null;
  }
}
