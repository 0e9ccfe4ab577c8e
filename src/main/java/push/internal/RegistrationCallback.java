/*
 * Single-argument function object whose kind selects what it does with its argument. Kind 0
 * forwards a new subscription to the plugin as a "subscription-changed" event. Kind 1 completes a
 * plugin call with the JSON for no subscription. Any other kind formats one collection element,
 * printing the collection itself as a placeholder. PushRegistrar keeps instances as its pending
 * call, reading target as an Invoke, and as its queued listener.
 */
package push.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.Plugin;

import com.dallelix.push.PushPlugin;

public final class RegistrationCallback extends Lambda implements Function1 {
    /**
     * 0 and 1 have their own cases; any other value takes the collection-formatting branch.
     */
    public final int kind;
    public final Object target;

    public RegistrationCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds kind 1 around the invoke; the plugin argument is not stored.
     */
    public RegistrationCallback(Invoke invoke, PushPlugin pushPlugin) {
        super(1);
        this.kind = 1;
        this.target = invoke;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 and 1 return Unit; the formatting branch returns a String.
        switch (this.kind) {
            case 0:
                PushSubscription pushSubscription = (PushSubscription) value;
                // A null subscription fails here before any event is sent.
                Intrinsics.checkNotNullParameter(pushSubscription, "registration");
                Plugin plugin = (PushPlugin) this.target;
                // The subscription-changed event is sent only when plugin.hasListener reports true for it;
                // otherwise the registration is dropped.
                if (plugin.hasListener("subscription-changed")) {
                    plugin.trigger("subscription-changed", PushPlugin.subscriptionToJson(pushSubscription));
                    break;
                }
                break;
            // The Result argument is only checked for null; whatever it holds, the call resolves
            // with subscriptionToJson(null).
            case 1:
                ((Result) value).getClass();
                ((Invoke) this.target).resolve(PushPlugin.subscriptionToJson(null));
                break;
            default:
                AbstractCollection collection = (AbstractCollection) this.target;
                // Prints "(this Collection)" instead of the collection itself, so a collection
                // that contains itself does not recurse without end.
                if (value != collection) {
                    return String.valueOf(value);
                }
                return "(this Collection)";
        }
        return Unit.INSTANCE;
    }
}
