// Stand-in for AndroidX core's Notification.Builder helpers: local only, group, sort key, group
// summary, and a notification's group.
package C;

import android.app.Notification;

public final class n_2 {
    public static void i(Notification.Builder builder, boolean localOnly) {
        builder.setLocalOnly(localOnly);
    }

    public static void g(Notification.Builder builder, String group) {
        builder.setGroup(group);
    }

    public static void j(Notification.Builder builder, String sortKey) {
        builder.setSortKey(sortKey);
    }

    public static void h(Notification.Builder builder, boolean groupSummary) {
        builder.setGroupSummary(groupSummary);
    }

    public static String f(Notification notification) {
        return notification.getGroup();
    }
}
