// Stand-in for AndroidX core's side channel notify task.
package C;

import android.app.Notification;

public final class u_2 {
    public final String packageName;
    public final String tag;
    public final Notification notification;

    public u_2(String packageName, String tag, Notification notification) {
        this.packageName = packageName;
        this.tag = tag;
        this.notification = notification;
    }
}
