/*
 * Activity lifecycle listener that passes the intent of each newly created activity to the
 * plugin's notification-tap handler. An activity started or recreated from a notification tap is
 * seen at creation, before it starts or resumes.
 */
package push.internal;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallelix.push.PushPlugin;

/**
 * Only activity creation acts; the other callbacks do nothing beyond the parameter check.
 */
public final class LaunchIntentListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Receives every created activity's intent for as long as this listener stays registered with
     * the application.
     */
    public final PushPlugin plugin;

    public LaunchIntentListener(PushPlugin pushPlugin) {
        this.plugin = pushPlugin;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // getIntent returns the intent the activity was launched with, so a recreated activity
        // passes its original intent again.
        this.plugin.handleNotificationTapIntent(activity.getIntent());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both the activity and the outState bundle must be non-null, or the parameter check fails
        // even though neither is used.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
