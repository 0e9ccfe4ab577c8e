// Stand-in for AndroidX core's Notification.Builder large icon helper.
package C;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class p_2 {
    public static void b(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }
}
