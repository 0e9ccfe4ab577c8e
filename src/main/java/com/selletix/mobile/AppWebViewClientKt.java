package com.selletix.mobile;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.net.URI;

public final class AppWebViewClientKt {

    // True only for https URLs on the app's host with no explicit port; unparsable URLs give false.
    public static final boolean isAppUrl(@NonNull final String url) {
        try {
            final URI parsed = new URI(url);
            return (
                Intrinsics.areEqual(parsed.getScheme(), "https")
                    && Intrinsics.areEqual(parsed.getHost(), "web.sample-host.example")
                    && parsed.getPort() == -1
            );
        } catch (final Throwable e) {
            return false;
        }
    }
}
