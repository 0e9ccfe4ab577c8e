// Stand-in for AndroidX core's Notification.Builder helpers of API 29: system contextual actions
// and bubble metadata.
package C;

import android.app.Notification;

public final class s_2 {
    public static void a(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void b(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        builder.setBubbleMetadata(metadata);
    }
}
