package push.internal;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import app.tauri.plugin.Invoke;

import com.dallelix.push.PushPlugin;

public abstract class PushRegistrar {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static RegistrationCallback current;
    public static TimeoutRunnable timeoutTask;

    // Notified of registrations that arrive while no call is pending.
    public static RegistrationCallback queued;

    // Fails the pending registration call with the given reason on the main thread.
    public static void failWithReason(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        TaskRunner taskRunner = new TaskRunner(0, reason);
        mainHandler.post(taskRunner);
    }

    // Completes the pending registration call with a registration or a failure; returns false if none is pending.
    public static boolean resolve(Object result) {
        // The timeout is cancelled even when no call is pending, so a stale timeout cannot fail a
        // later call.
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
        }
        timeoutTask = null;
        RegistrationCallback pending = current;
        if (pending == null) {
            return false;
        }
        // current is cleared before replying, so each call is answered at most once.
        current = null;
        Invoke invoke = (Invoke) pending.target;
        Throwable failure = null;
        // Any result other than a failure wrapper is treated as a PushSubscription.
        if (result instanceof Result.Failure) {
            failure = ((Result.Failure) result).exception;
        }
        if (failure == null) {
            invoke.resolve(PushPlugin.subscriptionToJson((PushSubscription) result));
        } else {
            RegistrationException registrationError = failure instanceof RegistrationException ? (RegistrationException) failure : null;
            String code = registrationError != null ? registrationError.code : null;
            // Failures that are not RegistrationException, or carry no code, are reported as
            // INTERNAL_ERROR.
            if (code == null) {
                code = "INTERNAL_ERROR";
            }
            invoke.reject("Push registration failed", code, null);
        }
        return true;
    }
}
