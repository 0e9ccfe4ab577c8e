// Stand-in for AndroidX core's NotificationManagerCompat.areNotificationsEnabled.
package C;

import android.app.NotificationManager;

public final class t_2 {
    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
