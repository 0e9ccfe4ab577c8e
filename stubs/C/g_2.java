// Stand-in for AndroidX core's ContextCompat.checkSelfPermission and
// ActivityCompat.shouldShowRequestPermissionRationale.
package C;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class g_2 {
    public static int a(Context context, String permission) {
        // Lacks ContextCompat's null check and its POST_NOTIFICATIONS case below API 33.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean h(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
