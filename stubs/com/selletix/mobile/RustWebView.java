// Stand-in for the Tauri 2 Android runtime's RustWebView: rustLoading is true while a load that
// the runtime started is under way.
package com.selletix.mobile;

import android.content.Context;
import android.webkit.WebView;

public class RustWebView extends WebView {
    public boolean rustLoading;
    private final String id;

    public RustWebView(Context context, String id) {
        super(context);
        this.id = id;
    }

    public String getWebViewId() {
        return id;
    }

    @Override
    public void loadUrl(String url) {
        rustLoading = true;
        super.loadUrl(url);
    }
}
