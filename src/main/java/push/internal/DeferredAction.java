/*
 * A no-argument function whose action is picked by kind at construction. Kinds 0 and 1 treat
 * target as the push plugin and argument as register arguments; any other kind treats them as a
 * request queue and one of its pending requests. Target and argument are stored as Object and cast
 * only when invoked, so a kind paired with the wrong objects fails with a ClassCastException at
 * that point, not when built.
 */
package push.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dallelix.push.PushPlugin;
import com.dallelix.push.RegisterArgs;

public final class DeferredAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both register with the distributor using the VAPID public key from
                // the arguments.
                PushPlugin.registerWithDistributor((PushPlugin) this.target, ((RegisterArgs) this.argument).getVapidPublicKey());
                break;
            case 1:
                PushPlugin.registerWithDistributor((PushPlugin) this.target, ((RegisterArgs) this.argument).getVapidPublicKey());
                break;
            default:
                RequestQueue requestQueue = (RequestQueue) this.target;
                PendingRequest pendingRequest = (PendingRequest) this.argument;
                // Acts only while this request is still current, so a repeated call, or one after
                // a cancel, does nothing.
                if (requestQueue.current == pendingRequest) {
                    // Cleared first, so the queue no longer holds this request when drain runs.
                    requestQueue.current = null;
                    requestQueue.drain();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
