package push.internal;

import app.tauri.plugin.Invoke;

import com.dallelix.push.PushPlugin;

/**
 * kind 0: the distributor-link result; TRUE runs onReady, FALSE fails the pending register call
 * with NO_DISTRIBUTOR. kind 1: requestPermission's queued request, given the queue's finish
 * function.
 */
public final class LinkResultCallback extends L1.e_2 implements K1.l_2 {
    public final int kind;
    public final PushPlugin plugin;
    public final Object argument;

    public LinkResultCallback(PushPlugin plugin, K1.a_2 onReady) {
        super(1);
        this.kind = 0;
        this.plugin = plugin;
        this.argument = onReady;
    }

    public LinkResultCallback(Invoke invoke, PushPlugin plugin) {
        super(1);
        this.kind = 1;
        this.plugin = plugin;
        this.argument = invoke;
    }

    @Override
    public final Object d(Object value) {
        if (this.kind == 0) {
            if (Boolean.TRUE.equals(value)) {
                ((K1.a_2) this.argument).a();
            } else {
                PushRegistrar.failWithReason("NO_DISTRIBUTOR");
            }
        } else {
            // A rationale now means the user refused before; permissionCallback reads it to tell
            // BLOCKED from UNDECIDED.
            plugin.permissionRefused = C.g_2.h(plugin.activity, "android.permission.POST_NOTIFICATIONS");
            plugin.pendingPermissionCallback = (K1.a_2) value;
            plugin.requestPermissionForAlias("postNotification", (Invoke) this.argument, "permissionCallback");
        }
        return C1.g_2.c;
    }
}
