/*
 * Checks a list of permissions against a context and stops at the first one not reported as
 * PERMISSION_GRANTED.
 */
package com.selletix.mobile;

import C.g_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Returns true when every permission in the list is already granted.
 */
public final class PermissionHelper {

    public static boolean hasAllPermissions(
        @Nullable final Context ctx,
        @NonNull final String[] permissions
    ) {
        for (String permission : permissions) {
            // An empty list returns true without touching ctx. A non-empty list with a null ctx
            // throws on the first iteration.
            Intrinsics.checkNotNull(ctx);
            if (g_2.a(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
