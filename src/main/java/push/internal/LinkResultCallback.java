/*
 * One function class serves two callers, chosen by which constructor built it: kind records the
 * choice, and argument holds either the ready action or the Invoke to answer. The value passed to
 * invoke is read as a Boolean for kind 0 and as a finish function for kind 1, and invoke always
 * returns Unit.
 */
package push.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.tauri.plugin.Invoke;

import com.dallelix.push.PushPlugin;

/**
 * kind 0: the distributor-link result; TRUE runs onReady, FALSE fails the pending register call
 * with NO_DISTRIBUTOR. kind 1: requestPermission's queued request, given the queue's finish
 * function.
 */
public final class LinkResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final PushPlugin plugin;
    public final Object argument;

    public LinkResultCallback(PushPlugin plugin, Function0 onReady) {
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
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            // Only Boolean.TRUE runs the ready action; FALSE, null or any other value takes the
            // failure branch.
            if (Boolean.TRUE.equals(value)) {
                ((Function0) this.argument).invoke();
            } else {
                PushRegistrar.failWithReason("NO_DISTRIBUTOR");
            }
        } else {
            // A rationale now means the user refused before; permissionCallback reads it to tell
            // BLOCKED from UNDECIDED.
            plugin.permissionRefused = C.g_2.h(plugin.activity, "android.permission.POST_NOTIFICATIONS");
            // Stored before the request starts, so it is already in place when permissionCallback
            // is invoked.
            plugin.pendingPermissionCallback = (Function0) value;
            plugin.requestPermissionForAlias("postNotification", (Invoke) this.argument, "permissionCallback");
        }
        return Unit.INSTANCE;
    }
}
