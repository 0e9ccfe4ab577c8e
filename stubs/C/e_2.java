// Stand-in for AndroidX core's recreate lifecycle callbacks (unreached here).
package C;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback is empty and the activity is dropped, while AndroidX's callbacks track whether
 * that activity starts or is destroyed.
 */
public final class e_2 implements Application.ActivityLifecycleCallbacks {
    public e_2(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
