// Stand-in for the UnifiedPush connector's store over its SharedPreferences. new j(context) gives
// the outer store, whose a holds the inner store, whose a holds the preferences; b is the lock.
package Z1;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import push.internal.RecentIdStore;

public final class j {
    public static final Object b = new Object();
    // The preferences of the last store made, for the static a().
    private static SharedPreferences last;
    public final Object a;

    public j(Context context) {
        last = context.getSharedPreferences("unifiedpush.connector", Context.MODE_PRIVATE);
        this.a = new j(last);
    }

    private j(SharedPreferences preferences) {
        this.a = preferences;
    }

    // The instance's token, or null.
    public String f(String instance) {
        return ((SharedPreferences) a).getString(instance + "/unifiedpush.connector", null);
    }

    // Removes the instance and its values; gives the instances left.
    public Set<String> b(String instance, RecentIdStore recentIdStore) {
        SharedPreferences preferences = (SharedPreferences) a;
        synchronized (b) {
            Set<String> left = new HashSet<>(preferences.getStringSet("unifiedpush.instances", new HashSet<>()));
            left.remove(instance);
            preferences.edit()
                    .putStringSet("unifiedpush.instances", left)
                    .remove(instance + "/unifiedpush.connector")
                    .remove(instance + "/unifiedpush.vapid")
                    .remove(instance + "/unifiedpush.message")
                    .apply();
            recentIdStore.forgetId(instance);
            return left;
        }
    }

    // Forgets the saved distributor.
    public static void a() {
        last.edit().remove("unifiedpush.distributor").apply();
    }
}
