/*
 * Tests the shell around the web view on a started `MainActivity`: system bars in light and night
 * mode, and how the view, chrome and Rust clients and the `ipc` bridge are joined. It also covers
 * page-load tracking, when the app's own failed loads show the error page, and which failures go
 * on to the Rust client. The helpers build fake requests and responses, and an SSL handler that
 * counts `cancel`. They also build a `RustWebView` whose `stopLoading` only counts. What reaches
 * Rust is read back from the log under the tag `Rust`.
 */
package com.selletix.mobile;

import static android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
import static android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;
import org.robolectric.util.ReflectionHelpers;

public class ShellTest extends AppRun {
    static final String U = "https://web.sample-host.example";
    /**
     * A host-lookup failure; the tests only need some error to hand to the clients.
     */
    static final WebResourceError ERR = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        public CharSequence getDescription() { return "down"; }
    };
    /**
     * `stops` counts `stopLoading` on views from `view()`, and `cancels` counts cancelled SSL
     * handlers.
     */
    int stops, cancels;
    String passed = "";
    final SslErrorHandler handler = new SslErrorHandler() {
        public void cancel() { cancels++; }
    };

    static WebResourceRequest req(String url, boolean main) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return main; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    static WebResourceResponse resp(int status) {
        // Reason "x", no headers and no body stream; only the status matters to the clients.
        return new WebResourceResponse("text/html", "UTF-8", status, "x", Map.of(), null);
    }

    static List<String> rust() {
        return ShadowLog.getLogsForTag("Rust").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** A view of the app that counts stopLoading. */
    RustWebView view() {
        return new RustWebView(activity, "main") {
            public void stopLoading() { stops++; }
        };
    }

    void checkBars(boolean night) {
        Window w = start().getWindow();
        assertEquals(Color.TRANSPARENT, w.getStatusBarColor());
        // Night expects a dark bar at alpha 0x80, about half opaque, and day a white bar at alpha
        // 0xe6, about nine tenths opaque.
        assertEquals(night ? Color.argb(0x80, 0x1b, 0x1b, 0x1b) : Color.argb(0xe6, 0xff, 0xff, 0xff),
                w.getNavigationBarColor());
        assertFalse(w.decorFitsSystemWindows());
        int light = APPEARANCE_LIGHT_STATUS_BARS | APPEARANCE_LIGHT_NAVIGATION_BARS;
        // Masks just the two light-bar flags: day must set both, night neither.
        assertEquals(night ? 0 : light, w.getInsetsController().getSystemBarsAppearance() & light);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                w.getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void systemBarsInLightAndNightMode() {
        checkBars(false);
        // Adds night mode to the configuration, and `checkBars` calls `start` again so a new
        // activity is built under it.
        RuntimeEnvironment.setQualifiers("+night");
        checkBars(true);
    }

    @Test
    public void webClientsAreJoined() throws Exception {
        start();
        AppWebViewClient client = (AppWebViewClient) webView().getWebViewClient();
        // The `ipc` bridge and the app's web view client share one Rust client instance.
        assertSame(((Ipc) shadowOf(webView()).getJavascriptInterface("ipc")).webViewClient, client.rustClient);
        // The error page must equal the asset file as read from the source tree, relative to the
        // module directory the tests run in.
        assertEquals(Files.readString(Path.of("src/main/assets/error.html")), client.errorHtml);
        AppWebChromeClient chrome = (AppWebChromeClient) webView().getWebChromeClient();
        assertSame(WebChromeClient.class, chrome.delegate.getClass());
        assertSame(activity.locationPrompt, chrome.locationPrompt);
    }

    @Test
    public void pageLoadsAreTracked() {
        start();
        RustWebView v = webView();
        AppWebViewClient client = (AppWebViewClient) v.getWebViewClient();
        // Loading counts as under way from start until the first `onPageFinished`.
        assertTrue(v.rustLoading);
        client.onPageStarted(v, U + "/a", null);
        assertEquals(U + "/a", client.rustClient.currentUrl);
        client.onPageFinished(v, U + "/a");
        assertFalse(v.rustLoading);
        client.onPageStarted(v, U + "/b", null);
        assertEquals(U + "/b", client.rustClient.currentUrl);
        // Only page starts are reported to Rust, each with the view label and the address.
        assertEquals(List.of("onPageLoading main " + U + "/a", "onPageLoading main " + U + "/b"), rust());
    }

    @Test
    public void failedAppLoadShowsTheErrorPage() {
        start();
        AppWebViewClient client = (AppWebViewClient) webView().getWebViewClient();
        RustWebView v = view();
        // A main-frame failure on the app's own origin stops the load once and shows `errorHtml`
        // with the origin as base address.
        client.onReceivedError(v, req(U + "/shop", true), ERR);
        assertEquals(1, stops);
        LoadDataWithBaseURL page = shadowOf(v).getLastLoadDataWithBaseURL();
        assertEquals(List.of(U, client.errorHtml, "text/html", "UTF-8"),
                List.of(page.baseUrl, page.data, page.mimeType, page.encoding));
    }

    @Test
    public void otherFailuresGoToTheRustClient() {
        start();
        // The second argument becomes the error page, so "E" below shows which page was loaded.
        AppWebViewClient client = new AppWebViewClient(new RustWebViewClient() {
            public void onReceivedError(WebView v, WebResourceRequest r, WebResourceError e) { passed += "e"; }
            public void onReceivedHttpError(WebView v, WebResourceRequest r, WebResourceResponse e) { passed += "h"; }
            public void onReceivedSslError(WebView v, SslErrorHandler h, SslError e) { passed += "s"; }
        }, "E");
        RustWebView v = view();
        // A sub-frame failure is passed on, and so are main-frame failures on another host, on
        // http, or with an explicit :443 port. The origin must match exactly: four "e".
        client.onReceivedError(v, req(U, false), ERR);
        for (String url : new String[] {"https://other.example", "http://web.sample-host.example", U + ":443"}) {
            client.onReceivedError(v, req(url, true), ERR);
        }
        // A 404 on the app's origin and a 500 elsewhere both go to the Rust client.
        client.onReceivedHttpError(v, req(U, true), resp(404));
        client.onReceivedHttpError(v, req("https://other.example", true), resp(500));
        // An SSL error on another host reaches the Rust client and its handler is also cancelled
        // once.
        client.onReceivedSslError(v, handler, new SslError(3, (SslCertificate) null, "https://other.example"));
        assertEquals("eeeehhs", passed);
        assertEquals(1, cancels);
        assertNull(shadowOf(v).getLastLoadDataWithBaseURL());
        // A 500 on the app's origin instead stops the load and shows the error page, and nothing
        // more is passed on.
        client.onReceivedHttpError(v, req(U, true), resp(500));
        assertEquals(1, stops);
        // An SSL error on the app's origin is cancelled, stops the load and shows the error page
        // without reaching the Rust client.
        client.onReceivedSslError(v, handler, new SslError(3, (SslCertificate) null, U + "/pay"));
        assertEquals(2, stops);
        assertEquals(2, cancels);
        assertEquals("eeeehhs", passed);
        assertEquals("E", shadowOf(v).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void ipcReachesRustWithTheCurrentUrl() {
        start();
        webView().getWebViewClient().onPageStarted(webView(), U + "/p", null);
        Ipc ipc = (Ipc) shadowOf(webView()).getJavascriptInterface("ipc");
        ipc.postMessage("hi");
        // A null message reaches nothing, so the log holds only the page start and "hi".
        ipc.postMessage(null);
        assertEquals(List.of("onPageLoading main " + U + "/p", "ipc main " + U + "/p hi"), rust());
    }

    @Test
    public void pauseFlushesCookies() {
        int[] flushes = {0};
        // Installed before `start` so the activity's `CookieManager` is this counting one.
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new RoboCookieManager() {
            public void flush() { flushes[0]++; }
        });
        start();
        controller.pause();
        assertEquals(1, flushes[0]);
    }

    @Test
    public void logTagsAndPermissionCheck() {
        // The tag is "Tauri", with any parts appended after slashes.
        assertEquals("Tauri", Logger.Companion.buildTag());
        assertEquals("Tauri/Ipc/Web", Logger.Companion.buildTag("Ipc", "Web"));
        String[] both = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.POST_NOTIFICATIONS"};
        start();
        shadowOf(activity.getApplication()).grantPermissions(both[0]);
        // One of two granted is not enough; all must be granted.
        assertFalse(PermissionHelper.hasAllPermissions(activity, both));
        shadowOf(activity.getApplication()).grantPermissions(both[1]);
        assertTrue(PermissionHelper.hasAllPermissions(activity, both));
        // With nothing to check the answer is true, even without a context.
        assertTrue(PermissionHelper.hasAllPermissions(null, new String[0]));
    }
}
