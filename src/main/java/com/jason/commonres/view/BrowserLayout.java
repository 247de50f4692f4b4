/*
 * Fills a LinearLayout with one WebView that runs JavaScript and loads followed links itself, and
 * passes loadUrl calls straight to it.
 */
package com.jason.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/** A page viewer: a WebView that keeps followed links inside itself. */
public class BrowserLayout extends LinearLayout {
    private final WebView mWebView;

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes the WebView load links itself instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // MATCH_PARENT on both sides makes the WebView take the layout's whole area.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
