/*
 * Fails any pending registration call with a TIMEOUT error; does nothing if no call is pending.
 */
package push.internal;

import kotlin.Result;

public final class TimeoutRunnable implements Runnable {
    @Override
    public final void run() {
        RegistrationException error = new RegistrationException("TIMEOUT");
        PushRegistrar.resolve(new Result.Failure(error));
    }
}
