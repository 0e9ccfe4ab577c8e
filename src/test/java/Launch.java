/*
 * Boots MainActivity under Robolectric through its full setup, loads a PushPlugin into it and
 * drains the main looper before inspecting the result. It then prints the content view's class,
 * last loaded URL, both client classes and the two bar colours.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.dallelix.push.PushPlugin;
import com.selletix.mobile.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the app as Android would and prints what it shows (mvn -q test -Dtest=Launch). */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PushPlugin plugin = new PushPlugin(activity);
        activity.loadPlugin(plugin);
        // Runs everything queued on the main looper, so work posted during setup or plugin loading
        // is visible before the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("content view: " + webView.getClass().getName());
        System.out.println("loaded URL: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("WebViewClient: " + webView.getWebViewClient().getClass().getName());
        System.out.println("WebChromeClient: " + webView.getWebChromeClient().getClass().getName());
        // %08X prints the whole ARGB int, so alpha is the first two hex digits; e.g. opaque black
        // prints #FF000000.
        System.out.printf("status bar colour: #%08X%n", activity.getWindow().getStatusBarColor());
        System.out.printf("navigation bar colour: #%08X%n", activity.getWindow().getNavigationBarColor());
        System.out.println("plugin loaded: " + plugin.getClass().getName());
    }
}
