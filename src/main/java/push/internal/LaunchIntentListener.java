package push.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallelix.push.PushPlugin;

/**
 * Only activity creation acts; the other callbacks do nothing beyond the L1.d_2.e call.
 */
public final class LaunchIntentListener implements Application.ActivityLifecycleCallbacks {
    public final PushPlugin plugin;

    public LaunchIntentListener(PushPlugin pushPlugin) {
        this.plugin = pushPlugin;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        L1.d_2.e("activity", activity);
        // Runs for every created activity, including recreations after configuration changes,
        // which hand over the same launch intent again.
        this.plugin.handleNotificationTapIntent(activity.getIntent());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        L1.d_2.e("activity", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        L1.d_2.e("activity", activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        L1.d_2.e("activity", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        L1.d_2.e("activity", activity);
        L1.d_2.e("outState", bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        L1.d_2.e("activity", activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        L1.d_2.e("activity", activity);
    }
}
