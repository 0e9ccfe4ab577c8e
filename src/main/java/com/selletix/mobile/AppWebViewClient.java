/*
 * Passes WebView callbacks to a RustWebViewClient, except failures of main-frame loads on the
 * app's own https host. For those, loading stops and the stored error HTML is shown instead.
 * Page-start events are routed two ways: when the RustWebView is flagged as loading, the URL goes
 * straight to Rust. Otherwise the page start goes to the Rust client. Request interception and URL
 * overriding are passed through untouched.
 */
package com.selletix.mobile;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * WebViewClient override that forwards callbacks to the Rust client, but shows the
 * bundled error page when a main-frame load of the app's own URL fails.
 */
public final class AppWebViewClient extends WebViewClient {

    /**
     * Receives every callback that is not answered with the error page, and holds the currentUrl
     * that onPageStarted may update.
     */
    public final RustWebViewClient rustClient;
    /**
     * Loaded with the app's host as its base URL, so relative references inside it resolve against
     * that host.
     */
    public final String errorHtml;

    public AppWebViewClient(
        @NonNull final RustWebViewClient wry,
        @NonNull final String errorHtml
    ) {
        super();
        Intrinsics.checkNotNullParameter(wry, "wry");
        this.rustClient = wry;
        this.errorHtml = errorHtml;
    }

    @Override
    public void onPageFinished(
        @NonNull final WebView view,
        @NonNull final String url
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        rustClient.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(
        @NonNull final WebView view,
        @NonNull final String url,
        @Nullable final Bitmap favicon
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Assumes every WebView using this client is a RustWebView. Any other view makes this cast
        // throw ClassCastException.
        final RustWebView rustWebView = (RustWebView) view;
        // While rustLoading is set, the URL is recorded on the client, which Ipc reads as the
        // message origin, and Rust is notified directly. In that case rustClient.onPageStarted is
        // skipped.
        if (rustWebView.rustLoading) {
            rustClient.currentUrl = url;
            Rust.onPageLoading(rustWebView.getWebViewId(), url);
        } else {
            rustClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(
        @NonNull final WebView view,
        @NonNull final WebResourceRequest request,
        @NonNull final WebResourceError error
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        // Only main-frame loads of an app URL are replaced. A failing image on the app host, or a
        // main-frame failure on another host, goes to rustClient.
        if (request.isForMainFrame() && AppWebViewClientKt.isAppUrl(request.getUrl().toString())) {
            view.stopLoading();
            view.loadDataWithBaseURL("https://web.sample-host.example", errorHtml, "text/html", "UTF-8", null);
        } else {
            rustClient.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(
        @NonNull final WebView view,
        @NonNull final WebResourceRequest request,
        @NonNull final WebResourceResponse errorResponse
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
        // Only server errors count: a 503 on the app's main frame shows the error page, while a
        // 404 is forwarded to rustClient.
        if (request.isForMainFrame()
            && AppWebViewClientKt.isAppUrl(request.getUrl().toString())
            && errorResponse.getStatusCode() >= 500) {
            view.stopLoading();
            view.loadDataWithBaseURL("https://web.sample-host.example", errorHtml, "text/html", "UTF-8", null);
        } else {
            rustClient.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(
        @NonNull final WebView view,
        @NonNull final SslErrorHandler handler,
        @NonNull final SslError error
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        // The handler is cancelled before either branch, so the connection is refused whether or
        // not the error page is shown.
        handler.cancel();
        if (AppWebViewClientKt.isAppUrl(error.getUrl())) {
            view.stopLoading();
            view.loadDataWithBaseURL("https://web.sample-host.example", errorHtml, "text/html", "UTF-8", null);
        } else {
            rustClient.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public @Nullable WebResourceResponse shouldInterceptRequest(
        @NonNull final WebView view,
        @NonNull final WebResourceRequest request
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // A null result from the Rust client lets the WebView fetch the resource itself.
        return rustClient.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(
        @NonNull final WebView view,
        @NonNull final WebResourceRequest request
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        return rustClient.shouldOverrideUrlLoading(view, request);
    }
}
