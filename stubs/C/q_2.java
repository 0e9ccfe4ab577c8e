// Stand-in for AndroidX core's Notification.Builder remote input history helper.
package C;

import android.app.Notification;

public final class q_2 {
    public static void e(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
