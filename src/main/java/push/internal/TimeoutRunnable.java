package push.internal;

import android.os.Handler;

/**
 * Fails the pending call with TIMEOUT; if the call has already completed, resolve finds nothing
 * pending and this does nothing.
 */
public final class TimeoutRunnable implements Runnable {
    @Override
    public final void run() {
        Handler handler = PushRegistrar.mainHandler;
        RegistrationException error = new RegistrationException("TIMEOUT");
        PushRegistrar.resolve(new C1.d_2(error));
    }
}
