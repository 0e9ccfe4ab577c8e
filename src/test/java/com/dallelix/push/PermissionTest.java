/*
 * Drives PushPlugin's notification permission flow under Robolectric. ask calls requestPermission,
 * answer plays back the system's result with chosen grant and rationale flags, and state reads
 * permissionState. The tests pin how outcomes map to granted, denied and prompt, the stored
 * permissionBlocked flag and undecidedPrompts count, one system prompt shared by concurrent calls,
 * and waiting calls answered with the current state when the activity goes away.
 */
package com.dallelix.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selletix.mobile.AppRun;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class PermissionTest extends AppRun {
    static final String POST = android.Manifest.permission.POST_NOTIFICATIONS;
    PushPlugin plugin;

    private void open() {
        start();
        plugin = loadPlugin();
        // Notifications start disabled, so nothing reads granted from the app-level switch before
        // a request is made.
        notifications(false);
    }

    private void notifications(boolean on) {
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(on);
    }

    private void rationale(boolean show) {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(POST, show);
    }

    private Call ask() {
        Call call = new Call("{}");
        plugin.requestPermission(call.invoke);
        // Lets the queued request reach the launcher before the caller inspects it.
        idle();
        return call;
    }

    // The user's answer, delivered as the activity receives it from the system.
    private void answer(boolean grant, boolean showRationale) {
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(POST);
            notifications(true);
        }
        // Set before delivery, because the flow reads the rationale when the answer arrives.
        rationale(showRationale);
        // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {POST})
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {grant ? 0 : -1});
        // Delivers to the launcher the request started; if no request reached the system this
        // throws, so answer must follow an ask that did.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
    }

    private String state() {
        Call call = new Call("{}");
        plugin.permissionState(call.invoke);
        return call.data.optString("state");
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("jerry.push", Context.MODE_PRIVATE);
    }

    @Test
    public void requestGrantedAnswersGranted() {
        open();
        Call call = ask();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {POST}, request.requestedPermissions);
        answer(true, false);
        assertEquals("granted", call.data.optString("state"));
        // Held now: answered at once, no new prompt.
        Call again = ask();
        assertEquals("granted", again.data.optString("state"));
        // The same request object means no second system request was made.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void refusedWithRationaleIsDeniedButNotBlocked() {
        open();
        Call call = ask();
        answer(false, true);
        assertEquals("denied", call.data.optString("state"));
        // Read with default true, so a missing key would fail; a refusal with rationale leaves the
        // flag false.
        assertFalse(prefs().getBoolean("permissionBlocked", true));
        // Unlike the call's own answer, a later state read gives prompt.
        assertEquals("prompt", state());
    }

    @Test
    public void undecidedTwiceIsPromptThenBlocked() {
        open();
        Call first = ask();
        answer(false, false);
        assertEquals("prompt", first.data.optString("state"));
        assertEquals(1, prefs().getInt("undecidedPrompts", 0));
        // The second undecided refusal becomes a block: denied, blocked stored and the count
        // written back as 0, read with default -1 so a removed key would fail.
        Call second = ask();
        answer(false, false);
        assertEquals("denied", second.data.optString("state"));
        assertTrue(prefs().getBoolean("permissionBlocked", false));
        assertEquals(0, prefs().getInt("undecidedPrompts", -1));
        assertEquals("denied", state());
        // Asked again while blocked: no dialog shows, and it stays blocked.
        Call third = ask();
        answer(false, false);
        assertEquals("denied", third.data.optString("state"));
        assertEquals("denied", state());
        // Enabled notifications give granted and reset the history; held but off is denied.
        notifications(true);
        assertEquals("granted", state());
        notifications(false);
        assertEquals("prompt", state());
        shadowOf(activity.getApplication()).grantPermissions(POST);
        assertEquals("denied", state());
    }

    @Test
    public void refusedBeforeAndNoRationaleNowIsBlocked() {
        open();
        // A rationale shown before the ask marks a past refusal, so the no-rationale answer that
        // follows counts as blocked at once.
        rationale(true);
        Call call = ask();
        answer(false, false);
        assertEquals("denied", call.data.optString("state"));
        assertTrue(prefs().getBoolean("permissionBlocked", false));
        assertEquals("denied", state());
    }

    @Test
    public void severalCallsShareOnePrompt() {
        open();
        Call first = ask();
        // Asked before the first is answered, so it waits behind it rather than starting a second
        // dialog.
        Call second = ask();
        answer(false, true);
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("denied", first.data.optString("state"));
        assertEquals("denied", second.data.optString("state"));
        // The second call got exactly one answer, from the shared prompt.
        assertEquals(1, second.answers);
    }

    @Test
    public void destroyedActivityAnswersCurrentState() {
        open();
        // While paused, no system request starts, as the null last request shows, so the call
        // stays queued.
        controller.pause();
        Call queued = ask();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Destroying the activity answers the queued call with the current state.
        controller.stop().destroy();
        idle();
        assertEquals("prompt", queued.data.optString("state"));
        // Second case: a fresh activity whose prompt has already started when it is destroyed.
        open();
        Call running = ask();
        controller.pause().stop().destroy();
        idle();
        assertEquals("prompt", running.data.optString("state"));
    }
}
