package com.selletix.mobile;

import android.Manifest;

public final class LocationPromptKt {

    // Set while a location permission request is in progress.
    public static boolean requestInFlight;

    public static final String[] locationPermissions = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };
}
