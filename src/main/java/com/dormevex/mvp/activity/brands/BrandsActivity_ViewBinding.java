/*
 * Connects BrandsActivity's fields to its layout. The constructor finds the side bar, list and
 * title views under the given root, and routes back-button clicks to viewOnClicked through a
 * debouncing listener. unbind reverses this and may run only once. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.dormevex.mvp.activity.brands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.dormevex.R;

public class BrandsActivity_ViewBinding implements Unbinder {
    private BrandsActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View viewLeftBtn;

    @UiThread
    public BrandsActivity_ViewBinding(BrandsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandsActivity_ViewBinding(final BrandsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if a view is missing or has the wrong type; the string names the field in the
        // error message.
        target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'waveSideBar'", WaveSideBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.brands, "field 'recyclerView'", RecyclerView.class);
        target.mTitleBarTitleView = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleBarTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClicked'");
        viewLeftBtn = view;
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
        BrandsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waveSideBar = null;
        // After this, initRecycler's null check makes it return early.
        target.recyclerView = null;
        target.mTitleBarTitleView = null;

        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
    }
}
