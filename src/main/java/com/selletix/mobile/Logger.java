/*
 * Builds log tags: buildTag() gives "Tauri", and buildTag("Web","Ipc") gives "Tauri/Web/Ipc".
 */
package com.selletix.mobile;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class Logger {

    public static final class Companion {

        public static String buildTag(@NonNull String... tags) {
            if (tags.length == 0) {
                return "Tauri";
            } else {
                return "Tauri/" + TextUtils.join("/", tags);
            }
        }
    }
}
