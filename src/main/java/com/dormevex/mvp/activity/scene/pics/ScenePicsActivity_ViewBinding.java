/*
 * Connects the activity's layout to its fields. The constructor finds the RecyclerView and the
 * back button in the given view tree and wires the button to `viewOnClicked`. `unbind` later
 * clears the field, the stored button and its click listener.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class ScenePicsActivity_ViewBinding implements Unbinder {
    private ScenePicsActivity target;

    private View view2131231015;

    @UiThread
    public ScenePicsActivity_ViewBinding(ScenePicsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScenePicsActivity_ViewBinding(final ScenePicsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a RecyclerView, rather than leaving the
        // field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
        view2131231015 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so `finish`
        // is not triggered several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScenePicsActivity target = this.target;
        // A second unbind throws, since the first one cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131231015.setOnClickListener(null);
        view2131231015 = null;
    }
}
