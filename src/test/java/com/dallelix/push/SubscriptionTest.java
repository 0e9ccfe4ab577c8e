/*
 * Runs PushPlugin's register, unregister and current calls under Robolectric, with the UnifiedPush
 * connector and JerryPushService between plugin and distributor. app fakes distributors by
 * resolving the link and REGISTER intents to chosen packages, register and unregister build calls
 * from JSON, endpoint feeds the service an endpoint whose keys come from its url, and stored dumps
 * a preferences file as a sorted map so assertions compare whole contents. The tests cover
 * channels, distributor choice, subscription reuse, failure codes and what unregister clears.
 */
package com.dallelix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.selletix.mobile.AppRun;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.unifiedpush.android.connector.internal.LinkActivity;

public class SubscriptionTest extends AppRun {
    // Uncompressed P-256 points (the generator and its double), base64url.
    static final String K1 = "BGsX0fLhLEJH-Lzm5WOkQPJ3A32BLeszoPShOUXYmMKWT-NC4v4af5uO5-tKfA-eFivOM1drMV7Oy7ZAaDe_UfU";
    static final String K2 = "BHzyexiNA09-ilI4AwS1GsPAiWnid_IbNaYLSPxHZpl4B3dVENuO0EApPZrGn3Qw27p9reY86YIpngS3nSJ4c9E";
    /**
     * The action register broadcasts to a distributor, and the one a package must receive to count
     * as a distributor here.
     */
    static final String REG = "org.unifiedpush.android.distributor.REGISTER";
    /**
     * Resolving this intent to a package makes that package the link answer.
     */
    static final Intent LINK = new Intent(Intent.ACTION_VIEW, Uri.parse("unifiedpush://link"));
    PushPlugin plugin;
    JerryPushService service;
    NotificationManager nm;

    // The app started with its plugin; link answers the link intent, each of registers REGISTER.
    void app(String link, String... registers) {
        start();
        plugin = loadPlugin();
        service = Robolectric.setupService(JerryPushService.class);
        nm = activity.getSystemService(NotificationManager.class);
        // With a null link the intent stays unresolved, so register falls back to REGISTER
        // receivers or the user's choice.
        if (link != null) answer(LINK, link);
        for (String p : registers) answer(new Intent(REG), p);
    }

    void answer(Intent intent, String pkg) {
        // Makes queries for this intent return the package as a matching activity.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    Call register(String key, String channels) {
        // Channels are spliced raw into the JSON array, so callers pass ready-made objects or an
        // empty string.
        Call c = new Call("{\"vapidPublicKey\":\"" + key + "\",\"channels\":[" + channels + "]}");
        plugin.register(c.invoke);
        // Runs work the call posted to the main looper before the caller checks its result.
        idle();
        return c;
    }

    Call unregister(boolean clear) {
        Call c = new Call("{\"clearNotifications\":" + clear + "}");
        plugin.unregister(c.invoke);
        // Not idled: callers check its effects right after the call returns.
        return c;
    }

    void endpoint(String url) {
        // Keys follow the url: for "e1", p256dh is "pe1" and auth is "ae1", which matches sub.
        service.onNewEndpoint(new Y1.d_2(url, new Y1.b_2("p" + url, "a" + url)), "default");
        idle();
    }

    static String sub(String e) {
        return "{\"endpoint\":\"" + e + "\",\"p256dh\":\"p" + e + "\",\"auth\":\"a" + e + "\"}";
    }

    static String code(Call c) {
        // null while the call has not failed, else the error's code field.
        return c.error == null ? null : c.error.optString("code");
    }

    SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, 0);
    }

    String stored(String name) {
        // TreeMap sorts the keys, so the text is stable, e.g. {auth=ae1, endpoint=e1, p256dh=pe1,
        // vapid=...}.
        return new TreeMap<>(prefs(name).getAll()).toString();
    }

    Intent sent() {
        List<Intent> all = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The last broadcast sent; throws when none was.
        return all.get(all.size() - 1);
    }

    Set<String> channels() {
        Set<String> ids = new TreeSet<>();
        nm.getNotificationChannels().forEach(ch -> ids.add(ch.getId()));
        return ids;
    }

    // A shown notification with its stored tap path, and a path waiting for takeLaunchUrl.
    void shown() {
        nm.notify("n1", 1, new Notification.Builder(activity, "acme_general").setSmallIcon(R.drawable.ic_stat_notification).build());
        // commit writes synchronously, so the entries are present before the next step.
        prefs("jerry.push").edit().putString("tapUrl:n1", "/t").putString("pendingUrl", "/p").commit();
    }

    @Test
    public void registerMakesChannelsLinksTheDistributorAndAnswersTheEndpoint() {
        app("org.example.up", "org.example.up");
        Call c = register(K1, "{\"id\":\"News\",\"name\":\"News\",\"description\":\"Daily\"},{\"id\":\"Ads\",\"name\":\"Ads\",\"quiet\":true}");
        // Ids gain the acme_ prefix in lower case and quiet ones a _quiet suffix; importance is 3
        // for normal and 2 for quiet, and a missing description stays null.
        NotificationChannel news = nm.getNotificationChannel("acme_news"), ads = nm.getNotificationChannel("acme_ads_quiet");
        assertEquals(Arrays.asList(3, "Daily", 2, null),
                Arrays.asList(news.getImportance(), news.getDescription(), ads.getImportance(), ads.getDescription()));
        // No answer yet: the call waits for an endpoint.
        assertEquals(0, c.answers);
        // Until the endpoint arrives, only the pending key is stored.
        assertEquals("{pendingVapid=" + K1 + "}", stored("jerry.push"));
        assertEquals(Arrays.asList(REG, "org.example.up", K1),
                Arrays.asList(sent().getAction(), sent().getPackage(), sent().getStringExtra("vapid")));
        // The endpoint answers the waiting call and replaces pendingVapid with the subscription
        // and its key.
        endpoint("e1");
        assertEquals(sub("e1"), c.data.toString());
        assertEquals("{auth=ae1, endpoint=e1, p256dh=pe1, vapid=" + K1 + "}", stored("jerry.push"));
    }

    @Test
    public void failuresRejectTheWaitingCallWithACode() {
        app("up", "up");
        // With no vapidPublicKey the argument getter throws instead of answering, and nothing is
        // stored.
        assertThrows(UninitializedPropertyAccessException.class, () -> plugin.register(new Call("{}").invoke));
        assertEquals("{}", stored("jerry.push"));
        // Changing a few characters near the end gives a key the plugin refuses with
        // VAPID_INVALID.
        assertEquals("VAPID_INVALID", code(register(K1.replace("UfU", "UgU"), "")));
        // The second register replaces the first, which is rejected with SUPERSEDED.
        Call first = register(K1, ""), second = register(K1, "");
        assertEquals("SUPERSEDED", code(first));
        // An endpoint given a null second argument rejects the waiting call with NO_KEYS.
        service.onNewEndpoint(new Y1.d_2("e1", null), "default");
        idle();
        assertEquals("NO_KEYS", code(second));
        Call late = register(K1, "");
        // After thirty seconds of main-looper time without an endpoint, the call is rejected with
        // TIMEOUT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("TIMEOUT", code(late));
        Call failed = register(K2, "");
        // The failure reason reaches the waiting call as its code.
        service.onRegistrationFailed(X1.a_2.NETWORK, "default");
        idle();
        assertEquals("NETWORK", code(failed));
        // After all these failures nothing is stored, pending key included.
        assertEquals("{}", stored("jerry.push"));
    }

    @Test
    public void withoutALinkAnswerRegisterNeedsOneDistributorOrTheUsersChoice() {
        app(null);
        // No link answer and no REGISTER receiver leaves nothing to pick, hence NO_DISTRIBUTOR.
        assertEquals("NO_DISTRIBUTOR", code(register(K1, "")));
        // With the link resolving to "android" and two REGISTER receivers, register opens the
        // connector's LinkActivity for the user to choose.
        answer(LINK, "android");
        answer(new Intent(REG), "a");
        answer(new Intent(REG), "b");
        List<Call> calls = new ArrayList<>();
        // First a cancelled choice, then an accepted one carrying a broadcast PendingIntent.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            calls.add(register(K1, ""));
            Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(LinkActivity.class.getName(), started.getComponent().getClassName());
            ActivityController<LinkActivity> link = Robolectric.buildActivity(LinkActivity.class, started).setup();
            ShadowActivity shadow = shadowOf(link.get());
            PendingIntent pi = PendingIntent.getBroadcast(activity, 0, new Intent("b"), PendingIntent.FLAG_IMMUTABLE);
            // Marked as created by b; after the accepted result REGISTER goes to b.
            shadowOf(pi).setCreatorPackage("b");
            shadow.receiveResult(shadow.getNextStartedActivity(), result, new Intent().putExtra("pi", pi));
            idle();
        }
        // The cancelled choice rejects with NO_DISTRIBUTOR; the accepted one sends REGISTER to b
        // and waits.
        assertEquals("NO_DISTRIBUTOR", code(calls.get(0)));
        assertEquals(Arrays.asList(0, REG, "b"), Arrays.asList(calls.get(1).answers, sent().getAction(), sent().getPackage()));
    }

    @Test
    public void registerReusesASubscriptionOfTheSameKeyAndDropsOneOfAnother() {
        app(null, "up");
        register(K1, "");
        endpoint("e1");
        // Broadcast count before the repeat, to show it sends exactly one more.
        int count = shadowOf(activity.getApplication()).getBroadcastIntents().size();
        // The same key answers at once with the stored subscription, and still broadcasts once to
        // up.
        assertEquals(sub("e1"), register(K1, "").data.toString());
        assertEquals(Arrays.asList(count + 1, "up"),
                Arrays.asList(shadowOf(activity.getApplication()).getBroadcastIntents().size(), sent().getPackage()));
        // Another key does not answer at once; the old subscription is dropped and only the new
        // pending key remains.
        assertEquals(0, register(K2, "").answers);
        assertEquals("{pendingVapid=" + K2 + "}", stored("jerry.push"));
    }

    @Test
    public void registerDeletesItsOwnChannelsNoLongerAskedForButNotTheDefault() {
        app(null);
        // acme_general and a channel outside the prefix exist beforehand; neither is ever deleted.
        nm.createNotificationChannel(new NotificationChannel("acme_general", "General", 3));
        nm.createNotificationChannel(new NotificationChannel("other", "Other", 3));
        register(K1, "{\"id\":\"a\",\"name\":\"A\"},{\"id\":\"b\",\"name\":\"B\"}");
        // Asking for a alone deletes acme_b, which the earlier register created.
        register(K1, "{\"id\":\"a\",\"name\":\"A\"}");
        assertEquals("[acme_a, acme_general, other]", channels().toString());
        // An empty channel list leaves acme_a in place.
        register(K1, "");
        assertEquals("[acme_a, acme_general, other]", channels().toString());
    }

    @Test
    public void currentGivesTheStoredSubscriptionThatOnUnregisteredClears() {
        app("up", "up");
        Call waiting = register(K1, "");
        // onUnregistered while a register waits does not answer that call.
        service.onUnregistered("default");
        idle();
        assertEquals(0, waiting.answers);
        endpoint("e1");
        Call now = new Call("{}");
        plugin.current(now.invoke);
        // current gives the stored subscription together with the notification switch state.
        assertEquals("{\"subscription\":" + sub("e1") + ",\"notificationsEnabled\":true}", now.data.toString());
        // The same call object is reused, so data holds only the latest answer, now with no
        // subscription.
        service.onUnregistered("default");
        shadowOf(nm).setNotificationsEnabled(false);
        plugin.current(now.invoke);
        assertEquals("{\"subscription\":null,\"notificationsEnabled\":false}", now.data.toString());
    }

    @Test
    public void aNewEndpointWhileNoCallWaitsGoesToThePage() {
        app(null);
        List<String> events = new ArrayList<>();
        plugin.registerListener("subscription-changed", data -> events.add(data.toString()));
        endpoint("e1");
        // An identical endpoint sends no event; only a changed subscription does.
        endpoint("e1");
        endpoint("e2");
        assertEquals(Arrays.asList(sub("e1"), sub("e2")), events);
    }

    @Test
    public void unregisterTellsTheSavedDistributorAndKeepsNotificationsUnlessAsked() {
        app("up", "up");
        register(K1, "");
        endpoint("e1");
        // The connector's stored token, expected in the UNREGISTER broadcast.
        String token = prefs("unifiedpush.connector").getString("default/unifiedpush.connector", null);
        shown();
        // unregister answers at once, without waiting for the distributor.
        assertEquals(1, unregister(false).answers);
        assertEquals(Arrays.asList("org.unifiedpush.android.distributor.UNREGISTER", "up", token, true),
                Arrays.asList(sent().getAction(), sent().getPackage(), sent().getStringExtra("token"),
                        sent().getParcelableExtra("pi", PendingIntent.class) != null));
        // Only an empty instances set remains in the connector file.
        assertEquals("{unifiedpush.instances=[]}", stored("unifiedpush.connector"));
        // Without clearNotifications the subscription keys go, while tap paths, the pending url
        // and shown notifications stay.
        assertEquals("{pendingUrl=/p, recentIds=, tapUrl:n1=/t}", stored("jerry.push"));
        assertEquals(1, nm.getActiveNotifications().length);
    }

    @Test
    public void unregisterKeepsTheDistributorWhileAnotherInstanceIsLeft() {
        app("up", "up");
        register(K1, "");
        // A second instance x is added so default is not the last one.
        prefs("unifiedpush.connector").edit().putStringSet("unifiedpush.instances", Set.of("default", "x")).commit();
        unregister(false);
        // The distributor stays stored because x still uses it.
        assertEquals("{unifiedpush.distributor=up, unifiedpush.instances=[x]}", stored("unifiedpush.connector"));
    }

    @Test
    public void unregisterWithNoSavedDistributorClearsEveryInstanceAndNotifications() {
        app(null);
        // Connector data for two instances, but no distributor saved.
        prefs("unifiedpush.connector").edit().putStringSet("unifiedpush.instances", Set.of("default", "x"))
                .putString("default/unifiedpush.connector", "t").putString("x/unifiedpush.vapid", K1)
                .putString("x/unifiedpush.message", "m").commit();
        register(K1, "");
        shown();
        // With clearNotifications true, stored tap paths and the pending url go, and shown
        // notifications are cancelled.
        assertEquals(1, unregister(true).answers);
        assertEquals("{}", stored("unifiedpush.connector"));
        assertEquals("{recentIds=}", stored("jerry.push"));
        assertEquals(0, nm.getActiveNotifications().length);
        // With no distributor, register sent no REGISTER and unregister sends no UNREGISTER.
        assertEquals(0, shadowOf(activity.getApplication()).getBroadcastIntents().size());
    }
}
