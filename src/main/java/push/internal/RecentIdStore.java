/*
 * Wraps a private SharedPreferences file opened once in the constructor. loadSubscription reads
 * the three subscription keys back into a PushSubscription, and forgetId rewrites the
 * comma-separated recentIds list and drops the matching tapUrl entry in one edit.
 */
package push.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugin's store over the "jerry.push" preferences: the subscription, the recent notification
 * ids and their tap urls.
 */
public final class RecentIdStore {
    public final SharedPreferences sharedPreferences;

    public RecentIdStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.sharedPreferences = context.getSharedPreferences("jerry.push", Context.MODE_PRIVATE);
    }

    // A subscription exists only when endpoint, p256dh and auth are all stored.
    public final PushSubscription loadSubscription() {
        String endpoint = sharedPreferences.getString("endpoint", null);
        String p256dh = sharedPreferences.getString("p256dh", null);
        String auth = sharedPreferences.getString("auth", null);
        if (endpoint == null || p256dh == null || auth == null) {
            return null;
        }
        return new PushSubscription(endpoint, p256dh, auth);
    }

    // Drops the id from the recent ids, with its tap url.
    public final void forgetId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Locking on this instance makes the read, filter and write of recentIds one step, so two
        // removals through the same store cannot overwrite each other.
        synchronized (this) {
            List<String> kept = new ArrayList<>();
            for (Object part : StringsKt.split(sharedPreferences.getString("recentIds", ""), new String[] {","}, false, 0)) {
                // Empty parts are skipped and every copy of id is removed; e.g. "a,,b,a" with id
                // "a" keeps only "b", and a missing list reads as "" and keeps nothing.
                if (((String) part).length() > 0 && !part.equals(id)) {
                    kept.add((String) part);
                }
            }
            // An emptied list is stored as an empty string, not removed; apply writes to disk in
            // the background.
            sharedPreferences.edit()
                    .putString("recentIds", TextUtils.join(",", kept))
                    .remove("tapUrl:" + id)
                    .apply();
        }
    }
}
