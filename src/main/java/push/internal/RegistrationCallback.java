package push.internal;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.Plugin;

import com.dallelix.push.PushPlugin;

public final class RegistrationCallback extends L1.e_2 implements K1.l_2 {
    public final int kind;
    public final Object target;

    public RegistrationCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public RegistrationCallback(Invoke invoke, PushPlugin pushPlugin) {
        super(1);
        this.kind = 1;
        this.target = invoke;
    }

    @Override
    public final Object d(Object value) {
        switch (this.kind) {
            case 0:
                PushSubscription pushSubscription = (PushSubscription) value;
                L1.d_2.e("registration", pushSubscription);
                Plugin plugin = (PushPlugin) this.target;
                // The subscription-changed event is sent only when plugin.hasListener reports true for it;
                // otherwise the registration is dropped.
                if (plugin.hasListener("subscription-changed")) {
                    plugin.trigger("subscription-changed", PushPlugin.subscriptionToJson(pushSubscription));
                    break;
                }
                break;
            case 1:
                ((C1.e_2) value).getClass();
                ((Invoke) this.target).resolve(PushPlugin.subscriptionToJson(null));
                break;
            default:
                D1.d_2 collection = (D1.d_2) this.target;
                // A collection that contains itself prints as "(this Collection)" instead of
                // recursing without end.
                if (value != collection) {
                    return String.valueOf(value);
                }
                return "(this Collection)";
        }
        return C1.g_2.c;
    }
}
