/*
 * Gives AgentWeb a custom page container through IWebLayout: the constructor inflates
 * fragment_twk_web once, a TwinklingRefreshLayout wrapping a WebView, and getLayout and getWebView
 * return that container and the WebView inside it.
 */
package com.dormevex.base;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dormevex.R;
import com.just.agentweb.IWebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WebLayout implements IWebLayout {

    private Activity mActivity = null ;
    private final TwinklingRefreshLayout mTwinklingRefreshLayout ;
    private WebView mWebView = null ;

    public WebLayout(Activity mActivity) {
        this.mActivity = mActivity;
        // Inflated with a null parent, so whoever takes getLayout must add it to a view hierarchy.
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) LayoutInflater.from(mActivity)
                .inflate(R.layout.fragment_twk_web, null);
        mTwinklingRefreshLayout.setPureScrollModeOn();   // 仅仅支持 View 的滑动
        // findViewById yields null if the layout has no view with id webView.
        mWebView = (WebView) mTwinklingRefreshLayout.findViewById(R.id.webView);
    }

    @Override
    @NonNull
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }

}
