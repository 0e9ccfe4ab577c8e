/*
 * Checks that starting `MainActivity` places a `RustWebView` directly in the content view and
 * loads the app's start address in it.
 */
package com.selletix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class MainActivityTest extends AppRun {
    @Test
    public void startShowsTheWebViewOnTheStartUrl() {
        start();
        RustWebView webView = webView();
        assertSame(activity.findViewById(android.R.id.content), webView.getParent());
        assertEquals("https://web.sample-host.example", shadowOf(webView).getLastLoadedUrl());
    }
}
