/*
 * When run, reads the bundled error.html asset as UTF-8 text, then replaces the view's chrome
 * client and page client with the app's wrappers, each built around the client already installed.
 * The chrome wrapper also gets the activity's location prompt, and the page wrapper gets the error
 * page text.
 */
package runnables;

import com.selletix.mobile.AppWebChromeClient;
import com.selletix.mobile.AppWebViewClient;
import com.selletix.mobile.MainActivity;
import com.selletix.mobile.RustWebView;
import com.selletix.mobile.RustWebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * kind 2: joins the app's web clients to the view, around the clients the runtime gave it.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final RustWebView webView;

    public ViewRunnable(int kind, MainActivity activity, RustWebView webView) {
        this.kind = kind;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void run() {
        String errorHtml;
        try (InputStream in = activity.getAssets().open("error.html")) {
            errorHtml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset aborts before either client is replaced, so the view keeps the
            // clients it had.
            throw new IllegalStateException("The bundled error page is missing", e);
        }
        webView.setWebChromeClient(new AppWebChromeClient(webView.getWebChromeClient(), activity.locationPrompt));
        // The cast requires the installed page client to be a RustWebViewClient; any other client
        // makes this throw.
        webView.setWebViewClient(new AppWebViewClient((RustWebViewClient) webView.getWebViewClient(), errorHtml));
    }
}
