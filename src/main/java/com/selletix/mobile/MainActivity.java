/*
 * Main activity that owns the LocationPrompt, configures window bars before TauriActivity's setup,
 * and persists cookies on pause. When the RustWebView is ready, a ViewRunnable is posted to it.
 */
package com.selletix.mobile;

import runnables.ViewRunnable;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.E_2;
import c.F_2;
import c.o_2;
import c.p_2;
import c.q_2;
import c.r;
import c.s_2;
import c.t_2;

import u0.h0_2;

public final class MainActivity extends TauriActivity {

    public static final int INITIAL_VALUE = 0;
    public final LocationPrompt locationPrompt;

    public MainActivity() {
        super();
        // Created in the constructor, so the activity-result registration inside LocationPrompt
        // happens before the activity starts, as registerForActivityResult requires.
        this.locationPrompt = new LocationPrompt(this);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Two bar style objects are built here and handed, together with the window, decor view
        // and two Boolean flags, to the controller chosen below.
        final F_2 statusBarStyle = new F_2(
            INITIAL_VALUE,
                INITIAL_VALUE,
                E_2.e
        );
        final F_2 navigationBarStyle = new F_2(
            o_2.a,
            o_2.b,
            E_2.e
        );

        final View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        final Resources resources = view.getResources();

        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // Each Boolean comes from E_2.e applied to the decor view's resources.
        final boolean currentDarkMode = ((Boolean) E_2.e.invoke(resources)).booleanValue();

        final Resources resources2 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        final boolean previousDarkMode = ((Boolean) E_2.e.invoke(resources2)).booleanValue();

        h0_2 controller;
        final int buildVersion = Build.VERSION.SDK_INT;
        // SDK thresholds of 30, 29, 28 and 26 pick one of five controller types. For example, API
        // 27 gets q_2 and anything below 26 gets p_2.
        if (buildVersion >= 30) {
            controller = new t_2();
        } else {
            if (buildVersion >= 29) {
                controller = new s_2();
            } else {
                if (buildVersion >= 28) {
                    controller = new r();
                } else {
                    if (buildVersion >= 26) {
                        controller = new q_2();
                    } else {
                        controller = new p_2();
                    }
                }
            }
        }

        final Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        controller.G(statusBarStyle, navigationBarStyle, window, view, currentDarkMode, previousDarkMode);

        final Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        controller.b(window2);

        // The controller calls all happen before TauriActivity's own onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // flush writes the in-memory cookies to persistent storage, so they survive if the process
        // is killed while paused.
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.flush();
    }

    @Override
    public void onWebViewReady(@NonNull final RustWebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        final ViewRunnable runnable = new ViewRunnable(2, this, webView);
        // post defers the runnable to the view's UI-thread message queue, after the current
        // callback returns.
        webView.post(runnable);
    }
}
