// Stand-in for AndroidX core's NotificationManagerCompat: a is the context, b the system manager,
// f the side channel's lock and g its manager.
package C;

import android.app.NotificationManager;
import android.content.Context;

public final class y_2 {
    public static final Object f = new Object();
    public static x_2 g;
    public final Context a;
    public final NotificationManager b;

    public y_2(Context context) {
        this.a = context;
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
