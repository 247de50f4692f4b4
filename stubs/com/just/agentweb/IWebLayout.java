// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: the members this app calls.
package com.just.agentweb;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

/** A page layout supplied to the web component: its root and the WebView inside. */
public interface IWebLayout {

    @NonNull
    ViewGroup getLayout();

    @Nullable
    WebView getWebView();
}
