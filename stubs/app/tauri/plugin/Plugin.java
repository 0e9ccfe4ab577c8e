// Stand-in for the Tauri 2 Android runtime's Plugin base: the hooks the runtime calls, the page's
// event listeners, and permission requests by alias.
package app.tauri.plugin;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.tauri.annotation.Permission;
import app.tauri.annotation.TauriPlugin;

import com.selletix.mobile.TauriActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public abstract class Plugin {
    private final Activity activity;
    private final Map<String, List<Consumer<JSObject>>> listeners = new HashMap<>();

    public Plugin(Activity activity) {
        this.activity = activity;
    }

    public void load(WebView webView) {
    }

    public void onNewIntent(Intent intent) {
    }

    // What the page's addPluginListener does.
    public void registerListener(String event, Consumer<JSObject> listener) {
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }

    public boolean hasListener(String event) {
        return listeners.containsKey(event);
    }

    public void trigger(String event, JSObject data) {
        // Each Java consumer is called at once on the calling thread, whereas in Tauri the
        // listeners are the page's channels and the data is sent to them.
        for (Consumer<JSObject> listener : listeners.getOrDefault(event, new ArrayList<>())) {
            listener.accept(data);
        }
    }

    // Asks for the alias's permissions; the result calls the named @PermissionCallback method.
    public void requestPermissionForAlias(String alias, Invoke invoke, String callbackName) {
        for (Permission permission : getClass().getAnnotation(TauriPlugin.class).permissions()) {
            if (permission.alias().equals(alias)) {
                ((TauriActivity) activity).askPermissions(permission.strings(), result -> {
                    try {
                        Method callback = getClass().getDeclaredMethod(callbackName, Invoke.class);
                        callback.setAccessible(true);
                        callback.invoke(this, invoke);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                return;
            }
        }
        throw new IllegalArgumentException("No permission alias " + alias);
    }
}
