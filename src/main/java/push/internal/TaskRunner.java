/*
 * Runnable whose kind selects one of thirteen small deferred jobs, so each can be posted to a
 * Handler with a single payload object. Kinds 0 and 1 drive the push registration handshake with
 * PushRegistrar: 0 fails the pending call with a reason, and 1 replaces the pending call with a
 * new completion and arms a 30-second timeout. Kind 2 recreates an activity, kind 3 loads an emoji
 * font and reports the result to the loader's callback, and kind 4 dispatches pause and stop
 * events for a process owner. The remaining kinds each make one call on a UI component. Each kind
 * casts payload to its own type, so kind and payload must match.
 */
package push.internal;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.B_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import u0.h0_2;

public final class TaskRunner implements Runnable {
    /**
     * Values 0 to 12 have their own cases; any other value runs the default TextInputLayout
     * branch.
     */
    public final int kind;
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Posted by PushRegistrar.failWithReason; if no call is pending, resolve returns false
            // and the reason is dropped, though the timeout is still cleared.
            case 0:
                String reason = (String) this.payload;
                Intrinsics.checkNotNullParameter(reason, "$reason");
                RegistrationException error = new RegistrationException(reason);
                PushRegistrar.resolve(new Result.Failure(error));
                break;
            // The previous pending call, if any, is failed as SUPERSEDED first, so at most one
            // registration call is outstanding.
            case 1:
                RegistrationCallback completion = (RegistrationCallback) this.payload;
                RegistrationException superseded = new RegistrationException("SUPERSEDED");
                PushRegistrar.resolve(new Result.Failure(superseded));
                // The new completion must be set after that resolve, because resolve clears
                // current and timeoutTask.
                PushRegistrar.current = completion;
                TimeoutRunnable timeoutRunnable = new TimeoutRunnable();
                // 30000 ms is 30 seconds; resolve removes this callback, so an answer arriving
                // sooner stops the TIMEOUT failure.
                PushRegistrar.mainHandler.postDelayed(timeoutRunnable, 30000L);
                PushRegistrar.timeoutTask = timeoutRunnable;
                break;
            case 2:
                // Recreates the activity; on API 26/27 relaunches it through reflection.
                Activity activity = (Activity) this.payload;
                // A finishing activity is left alone, since it is going away anyway.
                if (!activity.isFinishing()) {
                    Handler handler3 = C.f_2.g;
                    Method method = C.f_2.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 28 and later the plain recreate is always used.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        break;
                    } else {
                        // On API 26 or 27 without the reflected method, there is nothing to
                        // relaunch with, so it falls back to recreate.
                        if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                            activity.recreate();
                        } else if (C.f_2.e != null || C.f_2.d != null) {
                            boolean legacyRelaunch = sdkInt == 26 || sdkInt == 27;
                            try {
                                // A null token or null activity thread read through the reflected
                                // fields means the manual path cannot proceed, so recreate is
                                // used.
                                Object token = C.f_2.c.get(activity);
                                if (token == null) {
                                    activity.recreate();
                                } else {
                                    Object activityThread = C.f_2.b.get(activity);
                                    if (activityThread == null) {
                                        activity.recreate();
                                    } else {
                                        Application application = activity.getApplication();
                                        C.e_2 callbacks = new C.e_2(activity);
                                        // The callbacks object is registered before the relaunch,
                                        // and a C.d_2 carrying the token is posted to the main
                                        // handler.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler3.post(new C.d_2(0, callbacks, token));
                                        if (legacyRelaunch) {
                                            try {
                                                // Passes the token followed by eight fixed arguments
                                                // to the reflected method.
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } catch (Throwable th) {
                                                // The follow-up C.d_2 is posted on both the failure
                                                // and success paths, so it runs whether the relaunch
                                                // throws or not.
                                                handler3.post(new C.d_2(application, callbacks, 1, false));
                                                // The rethrown error reaches the outer catch, which
                                                // then calls recreate.
                                                throw th;
                                            }
                                            handler3.post(new C.d_2(application, callbacks, 1, false));
                                            break;
                                        } else {
                                            try {
                                                // Below API 26 no reflected relaunch exists, so
                                                // recreate runs between the two posts.
                                                activity.recreate();
                                            } catch (Throwable th) {
                                                handler3.post(new C.d_2(application, callbacks, 1, false));
                                                throw th;
                                            }
                                            handler3.post(new C.d_2(application, callbacks, 1, false));
                                        }
                                    }
                                }
                            } catch (Throwable unused) {
                                // Any reflection or relaunch failure ends in a plain recreate, so
                                // the activity is still rebuilt.
                                activity.recreate();
                            }
                        } else {
                            activity.recreate();
                        }
                    }
                }
                break;
            case 3:
                W.t_2 loader = (W.t_2) this.payload;
                // If the callback has already been cleared, nothing is loaded and loader.b() is
                // not called.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                Throwable failure;
                fetch: {
                    K.j fontInfo;
                    int resultCode;
                    try {
                        // A throw while fetching skips straight to the failure report below.
                        fontInfo = loader.c();
                        resultCode = fontInfo.e;
                        if (resultCode == 2) {
                            synchronized (loader.d) {}
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break fetch;
                    }
                    // Only result code 0 continues; any other code becomes a failure, for example
                    // code 1 gives "fetchFonts result is not OK. (1)".
                    if (resultCode == 0) {
                        try {
                            A.k repo;
                            try {
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                q1.e_2 fontProvider = loader.c;
                                Context context = loader.a;
                                fontProvider.getClass();
                                K.j[] fonts = {fontInfo};
                                Typeface typeface = F.h_2.a.i(context, fonts, 0);
                                MappedByteBuffer buffer = F0.f_2.z(loader.a, fontInfo.a);
                                // Both the typeface and the mapped font file are required; if
                                // either is missing, the error goes to the failure report.
                                if (buffer == null || typeface == null) {
                                    throw new RuntimeException("Unable to open file.");
                                }
                                // Each Trace.beginSection is paired with one endSection on both
                                // the normal and the throwing path, so trace sections stay
                                // balanced.
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                    repo = new A.k(typeface, G0.p_2.t(buffer));
                                } catch (Throwable th) {
                                    Trace.endSection();
                                    throw th;
                                }
                                Trace.endSection();
                            } catch (Throwable th) {
                                Trace.endSection();
                                throw th;
                            }
                            Trace.endSection();
                            // The callback is read again under the lock, because it may have been
                            // cleared while the font was being built.
                            synchronized (loader.d) {
                                h0_2 callback = loader.h;
                                if (callback != null) {
                                    callback.z(repo);
                                }
                            }
                            // loader.b() runs after the outcome is delivered, on both the success
                            // and failure paths.
                            loader.b();
                            return;
                        } catch (Throwable th) {
                            failure = th;
                        }
                    } else {
                        failure = new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                }
                // Every failure, whether thrown or from a bad result code, goes to the callback's
                // y method if a callback is still set.
                synchronized (loader.d) {
                    h0_2 callback = loader.h;
                    if (callback != null) {
                        callback.y(failure);
                    }
                }
                loader.b();
                return;
            case 4:
                // If e is 0, f is set and ON_PAUSE is dispatched; then, if d is 0 and f is set,
                // ON_STOP is dispatched and g is set, so ON_STOP follows only once a pause is
                // recorded.
                B_2 processOwner = (B_2) this.payload;
                C.m_2 registry = processOwner.i;
                if (processOwner.e == 0) {
                    processOwner.f = true;
                    registry.d(androidx.lifecycle.n_2.ON_PAUSE);
                }
                if (processOwner.d == 0 && processOwner.f) {
                    registry.d(androidx.lifecycle.n_2.ON_STOP);
                    processOwner.g = true;
                }
                break;
            case 5:
                c.i_2 holder = (c.i_2) this.payload;
                // The runnable is cleared after it runs, so a second run does nothing; if it
                // throws, the runnable stays set.
                Runnable runnable = holder.e;
                if (runnable != null) {
                    runnable.run();
                    holder.e = null;
                }
                break;
            case 6:
                c.n_2.b((c.n_2) this.payload);
                break;
            case 7:
                ((com.google.android.material.timepicker.e_2) this.payload).e();
                break;
            // Calls l0 on the carousel layout manager.
            case 8:
                ((CarouselLayoutManager) this.payload).l0();
                break;
            case 9:
                View view = (View) this.payload;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, asking to show the soft keyboard for
                // this view.
                D.b_2.b(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                break;
            case 10:
                b1.d_2 settleTask = (b1.d_2) this.payload;
                // c is cleared first; if f() on the drag helper returns true, a(b) is called again
                // with the same target, otherwise r(b) runs only when the behavior's h equals 2.
                settleTask.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTask.e;
                V.e_2 dragHelper = sideSheetBehavior.i;
                if (dragHelper == null || !dragHelper.f()) {
                    SideSheetBehavior sideSheetBehavior2 = (SideSheetBehavior) settleTask.e;
                    if (sideSheetBehavior2.h == 2) {
                        sideSheetBehavior2.r(settleTask.b);
                        break;
                    }
                } else {
                    settleTask.a(settleTask.b);
                    break;
                }
                break;
            case 11:
                ((t1.d_2) this.payload).t(true);
                break;
            case 12:
                t1.j dropdownDelegate = (t1.j) this.payload;
                // The current popup visibility is passed to t and stored in m, so both follow the
                // real dropdown state.
                boolean popupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(popupShowing);
                dropdownDelegate.m = popupShowing;
                break;
            // Covers kind 13 and any other value: requests a new layout of the layout's g view.
            default:
                ((TextInputLayout) this.payload).g.requestLayout();
                break;
        }
    }
}
