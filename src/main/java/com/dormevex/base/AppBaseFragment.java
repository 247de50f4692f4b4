/*
 * Ties subclass hooks to the fragment lifecycle: component setup and bus registration in onCreate,
 * view creation through initView, binding in onViewCreated and initData in onActivityCreated.
 * Unbinding happens in onDestroyView, and bus and presenter teardown in onDestroy. Views can be
 * destroyed and rebuilt while the fragment lives on, so binding happens once per view, while the
 * presenter and the bus registration last for the whole fragment.
 */
package com.dormevex.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: sets up the component (which injects mPresenter) and registers on the
 * event bus when created, binds the views of the view that initView returns, then calls initData.
 */
public abstract class AppBaseFragment<P extends IPresenter> extends Fragment {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be attached so getActivity is not null; the component injects
        // mPresenter before any view exists.
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(getActivity()));
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view, and onViewCreated is then not called.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again for each new view, for example when the fragment returns from the back
        // stack.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound by this point, so initData can use them.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hiddenProgressDialog();
        // Unbinding drops the references to the old views while the fragment itself stays alive.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Cleared so that later calls see null instead of a destroyed presenter.
        mPresenter = null;
    }

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Hook for passing arbitrary data in; each subclass decides what it accepts and how it handles
     * null.
     */
    public abstract void setData(@Nullable Object data);

    public void showShort(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        // Built on first use with a fixed message, then reused for every later call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    public void hiddenProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
