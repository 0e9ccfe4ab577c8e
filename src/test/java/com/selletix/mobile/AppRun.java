/*
 * Base for the app's Robolectric tests: before every test it resets shared static state that can
 * outlive a single test. Then `start` launches `MainActivity` fully and drains the main looper.
 * Subclasses call `start` first, since `loadPlugin`, `webView` and the `activity` field all need a
 * running activity. `Call` wraps an `Invoke` whose callback keeps the last reply and counts the
 * replies.
 */
package com.selletix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import com.dallelix.push.PushPlugin;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import push.internal.PushRegistrar;
import push.internal.RequestQueue;

/** Base of the tests: the app started as Android starts it, with the runtime's statics reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetStatics() {
        // These statics can outlive a test, so each is set back to empty here; otherwise a current
        // request, queued observers, a pending registration, a timeout or a raised location flag
        // from one test would change the next.
        RequestQueue.shared.current = null;
        while (!RequestQueue.shared.queue.isEmpty()) {
            RequestQueue.shared.queue.removeFirst();
        }
        RequestQueue.shared.observers.clear();
        PushRegistrar.current = null;
        PushRegistrar.queued = null;
        PushRegistrar.timeoutTask = null;
        LocationPromptKt.requestInFlight = false;
    }

    /** Launches MainActivity through create, start and resume and runs the posted work. */
    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** The push plugin loaded into the started activity, as the runtime loads it. */
    protected PushPlugin loadPlugin() {
        PushPlugin plugin = new PushPlugin(activity);
        activity.loadPlugin(plugin);
        // Work that loading the plugin posts to the main thread runs only once the looper is
        // idled, so the plugin is ready when it is returned.
        idle();
        return plugin;
    }

    protected RustWebView webView() {
        // Treats the first child of the content view as the app's web view; the cast fails unless
        // `start` has already put a `RustWebView` there.
        return (RustWebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static void idle() {
        // Robolectric's main looper only runs posted tasks when idled, so tests call this after
        // anything that posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A command call from the page; answer holds what it was answered with. */
    protected static final class Call {
        public JSObject data;
        public JSObject error;
        public int answers;
        public final Invoke invoke;

        public Call(String args) {
            // Each reply overwrites `data` and `error` and bumps `answers`, so a test sees both
            // the last reply and whether a command was answered more than once.
            invoke = new Invoke(args, (ok, failed) -> {
                data = ok;
                error = failed;
                answers++;
            });
        }
    }
}
