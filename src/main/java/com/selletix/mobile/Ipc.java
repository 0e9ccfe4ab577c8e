/*
 * Bridges messages from page JavaScript to Rust, tagging each with the RustWebView's id and the
 * client's currentUrl.
 */
package com.selletix.mobile;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Ipc {

    public final RustWebView webView;
    public final RustWebViewClient webViewClient;

    public Ipc(
        @NonNull final RustWebView webView,
        @NonNull final RustWebViewClient webViewClient
    ) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(webViewClient, "webViewClient");
        this.webView = webView;
        this.webViewClient = webViewClient;
    }

    @JavascriptInterface
    public void postMessage(@Nullable final String message) {
        // Null messages are dropped, and nothing reaches Rust for them.
        if (message != null) {
            Rust.ipc(webView.getWebViewId(), webViewClient.currentUrl, message);
        }
    }
}
