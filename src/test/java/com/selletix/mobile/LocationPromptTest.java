/*
 * Drives the geolocation prompt of the app's `AppWebChromeClient` on a started `MainActivity` and
 * checks what the page is told. Every page answer is recorded as an "origin allow retain" string,
 * and `request` reads the last permission request Robolectric saw. `result` plays the system's
 * reply: it grants the named permissions, and builds the per-permission results from
 * `checkSelfPermission`. It then delivers them as an activity result to the intent the activity
 * last started for a result. The tests cover grant, denial, prompts made while paused, destroyed
 * and recreated activities, and an already granted permission.
 */
package com.selletix.mobile;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.app.Activity.RESULT_OK;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.GeolocationPermissions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class LocationPromptTest extends AppRun {
    static final String PAGE = "https://web.sample-host.example";
    final List<String> answers = new ArrayList<>();
    final GeolocationPermissions.Callback page = (o, allow, retain) -> answers.add(o + " " + allow + " " + retain);

    AppWebChromeClient client() {
        return (AppWebChromeClient) webView().getWebChromeClient();
    }

    PermissionsRequest request() {
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** The system's answer to the last request, as the activity gets it, the user granting these. */
    void result(String... granted) {
        // Granting first makes `checkSelfPermission` return 0 for those and -1 for the rest, so
        // asking {coarse, fine} and granting fine gives {-1, 0}.
        shadowOf(activity.getApplication()).grantPermissions(granted);
        String[] asked = request().requestedPermissions;
        int[] results = new int[asked.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(asked[i]);
        }
        // These extras carry the names asked and their results, the form in which a
        // multiple-permissions result comes back to an activity.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Consumes the last intent started for a result, so this fails if the prompt did not
        // launch a permission request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, RESULT_OK, data);
    }

    @Test
    public void promptAsksForLocationAndAllowsWhenGranted() {
        start();
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        // Both location permissions are asked, coarse first, and the page has no answer until the
        // system replies.
        assertArrayEquals(new String[] {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, request().requestedPermissions);
        assertEquals(asList(), answers);
        result(ACCESS_FINE_LOCATION);
        // Fine alone is enough to allow; retain is always false in these answers.
        assertEquals(asList(PAGE + " true false"), answers);
    }

    @Test
    public void deniedAnswersFalseAndTheNextPromptAsksAgain() {
        start();
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        // Nothing granted, so both results are -1 and the page is refused.
        result();
        assertEquals(asList(PAGE + " false false"), answers);
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        // The second prompt starts a new request, code 1, instead of reusing the refusal, and the
        // page waits for it.
        assertEquals(1, request().requestCode);
        assertEquals(asList(PAGE + " false false"), answers);
    }

    @Test
    public void promptsShareOneRequestThatRunsOnResume() {
        start();
        controller.pause();
        // While paused no request is made; both prompts wait for the same one.
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        client().onGeolocationPermissionsShowPrompt("https://b.example", page);
        assertNull(request());
        controller.resume();
        result(ACCESS_COARSE_LOCATION);
        assertEquals(asList(PAGE + " true false", "https://b.example true false"), answers);
        // Code 0 shows the two prompts caused a single request, and one reply answered both in the
        // order they came.
        assertEquals(0, request().requestCode);
    }

    @Test
    public void destroyedActivityAnswersFromPermissionsAsTheyStand() {
        start();
        // The first activity stays paused with its prompt pending while a second one is started.
        ActivityController<MainActivity> first = controller.pause();
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        start();
        client().onGeolocationPermissionsShowPrompt("https://b.example", page);
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        first.stop().destroy();
        shadowOf(activity.getApplication()).denyPermissions(ACCESS_COARSE_LOCATION);
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        assertEquals(0, request().requestCode);
        controller.pause().stop().destroy();
        // The first activity's prompt is allowed because coarse was granted when it was destroyed.
        // The last prompt is refused because coarse had been denied by the time the second
        // activity went down.
        assertEquals(asList("https://b.example false false", PAGE + " true false", PAGE + " false false"), answers);
    }

    @Test
    public void aResultReachingTheRecreatedActivityIsDropped() {
        start();
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        // Recreating destroys the first activity, which refuses its pending prompt from the
        // permissions as they stand. The result delivered to the new activity then adds no second
        // answer.
        controller.recreate().get().onRequestPermissionsResult(0, new String[] {ACCESS_FINE_LOCATION}, new int[] {-1});
        assertEquals(asList(PAGE + " false false"), answers);
    }

    @Test
    public void alreadyGrantedAllowsAtOnceWithoutRequest() {
        start();
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        // Coarse already granted, so the page is allowed at once and no request is recorded.
        client().onGeolocationPermissionsShowPrompt(PAGE, page);
        assertEquals(asList(PAGE + " true false"), answers);
        assertNull(request());
    }
}
