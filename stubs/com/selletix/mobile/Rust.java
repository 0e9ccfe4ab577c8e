// Stand-in for the app's native side (the Rust library): logs what reaches it.
package com.selletix.mobile;

import android.util.Log;

public final class Rust {
    public static void onPageLoading(String webViewId, String url) {
        Log.i("Rust", "onPageLoading " + webViewId + " " + url);
    }

    public static void ipc(String webViewId, String url, String message) {
        Log.i("Rust", "ipc " + webViewId + " " + url + " " + message);
    }
}
