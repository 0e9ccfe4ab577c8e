/*
 * Runnable that hands a new push subscription to the pending registration call through
 * PushRegistrar.resolve. When no call is pending and notify is set, the subscription goes to
 * PushRegistrar.queued instead, if that is set.
 */
package push.internal;

public final class DeliverRegistration implements Runnable {
    public final PushSubscription registration;
    public final boolean notify;

    public DeliverRegistration(PushSubscription registration, boolean notify) {
        this.registration = registration;
        this.notify = notify;
    }

    @Override
    public final void run() {
        PushSubscription pushSubscription = this.registration;
        // resolve returns true when it completed a pending call, so the queued callback is skipped
        // in that case and the subscription is delivered once.
        if (!PushRegistrar.resolve(pushSubscription)) {
            if (this.notify) {
                RegistrationCallback callback = PushRegistrar.queued;
                if (callback != null) {
                    callback.invoke(pushSubscription);
                }
            }
        }
    }
}
