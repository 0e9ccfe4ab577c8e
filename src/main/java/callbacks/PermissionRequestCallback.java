/*
 * Adapts one plugin call to Kotlin's no-argument function type: each invoke reads the plugin's
 * current permission state name, passes it to resolvePendingPermissionRequests, then returns Unit.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dallelix.push.PushPlugin;

/**
 * requestPermission's cancel action: when the activity is destroyed first, the waiting calls get
 * the current state.
 */
public final class PermissionRequestCallback extends Lambda implements Function0 {
    public final int kind;
    public final PushPlugin plugin;

    public PermissionRequestCallback(int kind, PushPlugin plugin) {
        super(0);
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke() {
        plugin.resolvePendingPermissionRequests(plugin.getPermissionStateName());
        return Unit.INSTANCE;
    }
}
