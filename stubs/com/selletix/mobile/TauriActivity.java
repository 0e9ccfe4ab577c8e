// Stand-in for the Tauri 2 Android runtime's TauriActivity: shows a RustWebView on the app's start
// URL, loads plugins into it, and hands them intents and permission results. Its lifecycle
// registry follows the activity's own callbacks.
package com.selletix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import androidx.lifecycle.n_2;
import androidx.lifecycle.t_2;

import app.tauri.plugin.Plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public abstract class TauriActivity extends Activity implements t_2 {
    private final C.m_2 lifecycle = new C.m_2(this);
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Consumer<Object>> permissionCallbacks = new ArrayList<>();
    private RustWebView webView;

    @Override
    public C.m_2 e() {
        return lifecycle;
    }

    public abstract void onWebViewReady(RustWebView webView);

    // Kind 1 contracts: the launcher's input is the permissions to ask for, the result a map of
    // each to whether it is granted.
    public e.ActivityResultLauncher registerForActivityResult(a0.F_2 contract, Consumer<Object> callback) {
        // This stub ignores the contract, so every launcher asks for permissions; AndroidX's
        // launcher runs whatever its contract describes.
        return input -> askPermissions((String[]) input, callback);
    }

    public void askPermissions(String[] permissions, Consumer<Object> callback) {
        permissionCallbacks.add(callback);
        requestPermissions(permissions, permissionCallbacks.size() - 1);
    }

    /**
     * AndroidX's registry instead keeps such results and hands them to the callback registered
     * again under the same key.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A recreated activity gets the results of its predecessor's requests: they are dropped.
        Consumer<Object> callback =
                requestCode < permissionCallbacks.size() ? permissionCallbacks.set(requestCode, null) : null;
        Map<String, Boolean> result = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        if (callback != null) {
            callback.accept(result);
        }
    }

    public void loadPlugin(Plugin plugin) {
        plugins.add(plugin);
        plugin.load(webView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Plugin plugin : plugins) {
            plugin.onNewIntent(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new RustWebView(this, "main");
        RustWebViewClient client = new RustWebViewClient();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new Ipc(webView, client), "ipc");
        setContentView(webView);
        webView.loadUrl("https://web.sample-host.example");
        onWebViewReady(webView);
        lifecycle.d(n_2.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.d(n_2.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.d(n_2.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.d(n_2.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.d(n_2.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.d(n_2.ON_DESTROY);
        super.onDestroy();
    }
}
