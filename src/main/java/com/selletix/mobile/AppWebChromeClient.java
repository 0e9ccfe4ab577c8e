/*
 * Wraps another WebChromeClient and passes each overridden callback to it unchanged, except
 * geolocation prompts. Those are handled with the LocationPrompt shared with MainActivity. A
 * prompt is allowed at once if a location permission is already granted. Otherwise it is added to
 * LocationPrompt's pending list, and the first queued prompt starts a request through
 * RequestQueue. LocationPrompt.completePendingRequests later answers every queued prompt and
 * clears the static requestInFlight flag that this class sets.
 */
package com.selletix.mobile;

import C.g_2;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import push.internal.RequestQueue;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * WebChromeClient override that forwards everything to the wrapped delegate
 * except geolocation prompts, which are answered through LocationPrompt.
 */
public final class AppWebChromeClient extends WebChromeClient {

    /**
     * Receives every overridden callback except onGeolocationPermissionsShowPrompt. Its return
     * values are handed back unchanged, so the delegate decides whether a dialog or chooser counts
     * as handled.
     */
    public final WebChromeClient delegate;
    /**
     * Supplies both the activity used for permission checks and the pending-prompt list that
     * completePendingRequests drains.
     */
    public final LocationPrompt locationPrompt;

    public AppWebChromeClient(
        @NonNull final WebChromeClient delegate,
        @NonNull final LocationPrompt locationPrompt
    ) {
        super();
        Intrinsics.checkNotNullParameter(locationPrompt, "locationPrompt");
        this.delegate = delegate;
        this.locationPrompt = locationPrompt;
    }

    @Override
    public boolean onConsoleMessage(@NonNull final ConsoleMessage consoleMessage) {
        Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(
        @NonNull final String origin,
        @NonNull final GeolocationPermissions.Callback callback
    ) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // This is the same list that LocationPrompt.completePendingRequests walks and clears.
        // Adding here and clearing there is how prompts wait for a request's result.
        final ArrayList<Pair> pendingCallbacks = locationPrompt.pendingCallbacks;
        final MainActivity activity = locationPrompt.activity;
        // Any location permission already granted: allow right away.
        for (final String permission : LocationPromptKt.locationPermissions) {
            // Coarse is tried before fine, and either one being PERMISSION_GRANTED is enough. The
            // final false on invoke means the decision is not retained for the origin.
            if (g_2.a(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
                return;
            }
        }
        // A request is in progress with nothing queued: deny.
        if (LocationPromptKt.requestInFlight && pendingCallbacks.isEmpty()) {
            callback.invoke(origin, false, false);
            return;
        }
        // Trace: the first prompt finds the flag false and the list empty, so it is added with
        // size 1 and starts a request. A second origin arriving before the result sees the flag
        // true but the list non-empty, so it is queued at size 2 and returns. Both prompts are
        // then answered together by completePendingRequests.
        pendingCallbacks.add(new Pair(origin, callback));
        // Only the first queued prompt starts a request; later ones wait for its result.
        if (pendingCallbacks.size() > 1) {
            return;
        }
        // The flag is set before enqueueing, so any prompt arriving before completion is either
        // queued or denied. It is cleared in completePendingRequests.
        LocationPromptKt.requestInFlight = true;
        // Both request objects wrap the same LocationPrompt whose list and flag this method just
        // updated.
        RequestQueue.shared.enqueue(
            activity,
            new CancelLocationRequest(locationPrompt),
            new LaunchLocationRequest(locationPrompt)
        );
    }

    @Override
    public void onHideCustomView() {
        delegate.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(
        @NonNull final WebView view,
        @NonNull final String url,
        @NonNull final String message,
        @NonNull final JsResult result
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(result, "result");
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(
        @NonNull final WebView view,
        @NonNull final String url,
        @NonNull final String message,
        @NonNull final JsResult result
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(result, "result");
        return delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(
        @NonNull final WebView view,
        @NonNull final String url,
        @NonNull final String message,
        @NonNull final String defaultValue,
        @NonNull final JsPromptResult result
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Intrinsics.checkNotNullParameter(result, "result");
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onPermissionRequest(@NonNull final PermissionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        delegate.onPermissionRequest(request);
    }

    @Override
    public void onReceivedTitle(
        @NonNull final WebView view,
        @NonNull final String title
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(title, "title");
        delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(
        @NonNull final View view,
        @NonNull final CustomViewCallback callback
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callback, "callback");
        delegate.onShowCustomView(view, callback);
    }

    @Override
    public boolean onShowFileChooser(
        @NonNull final WebView webView,
        @NonNull final ValueCallback<Uri[]> filePathCallback,
        @NonNull final FileChooserParams fileChooserParams
    ) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(filePathCallback, "filePathCallback");
        Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
