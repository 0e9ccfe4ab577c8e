// Stand-in for the Tauri 2 Android runtime's RustWebViewClient: records the current URL and tells
// the native side of each page load.
package com.selletix.mobile;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RustWebViewClient extends WebViewClient {
    public String currentUrl;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        currentUrl = url;
        Rust.onPageLoading(((RustWebView) view).getWebViewId(), url);
    }

    /**
     * This stub never reports the finished load to native code, unlike Tauri's client.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        ((RustWebView) view).rustLoading = false;
    }
}
