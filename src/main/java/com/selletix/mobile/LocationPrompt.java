/*
 * Tracks geolocation prompts waiting on one permission request and answers them all when the
 * activity result arrives.
 */
package com.selletix.mobile;

import C.g_2;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import a0.F_2;

import e.ActivityResultLauncher;

import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class LocationPrompt {

    public final MainActivity activity;

    /**
     * Each pair holds an origin and its geolocation callback, and each is added by
     * AppWebChromeClient.
     */
    public final ArrayList<Pair> pendingCallbacks;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Runs at most once per completion, after all prompts are answered, then is reset to null.
     */
    public Function0 finishCallback;

    public LocationPrompt(@NonNull final MainActivity activity) {
        super();
        this.activity = activity;
        // The result value is ignored; completePendingRequests re-checks the grants itself.
        this.permissionLauncher = activity.registerForActivityResult(
            new F_2(1),
            result -> completePendingRequests()
        );
        this.pendingCallbacks = new ArrayList<>();
        this.finishCallback = null;
    }

    public void completePendingRequests() {
        // The request has ended, so the next prompt may start a new one.
        LocationPromptKt.requestInFlight = false;
        // Granted if either permission is, so one answer serves every queued prompt. For example,
        // two waiting origins both get true when only coarse is granted.
        boolean granted = false;
        for (final String permission : LocationPromptKt.locationPermissions) {
            if ((g_2.a(activity, permission) == PackageManager.PERMISSION_GRANTED)) {
                granted = true;
                break;
            }
        }

        for (final Pair prompt : pendingCallbacks) {
            final String origin = (String) prompt.getFirst();
            final GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) prompt.getSecond();
            callback.invoke(origin, granted, false);
        }
        pendingCallbacks.clear();

        if (finishCallback != null) {
            finishCallback.invoke();
        }
        finishCallback = null;
    }
}
