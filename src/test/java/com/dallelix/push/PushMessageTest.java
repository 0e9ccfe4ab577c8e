package com.dallelix.push;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    static final String POST = "android.permission.POST_NOTIFICATIONS";
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager nm = app.getSystemService(NotificationManager.class);
    ShadowNotificationManager shown = shadowOf(nm);
    SharedPreferences prefs = app.getSharedPreferences("jerry.push", 0);
    JerryPushService service = Robolectric.setupService(JerryPushService.class);

    { shadowOf(app).grantPermissions(POST); }

    /** The connector hands over a decrypted push: {v:1, id:"n1", title:"T"} with the given keys set (null drops one). */
    void push(Object... keyValues) throws Exception {
        JSONObject json = new JSONObject().put("v", 1).put("id", "n1").put("title", "T");
        for (int i = 0; i < keyValues.length; i += 2) json.put((String) keyValues[i], keyValues[i + 1]);
        service.onMessage(new Y1.f_2(json.toString().getBytes(UTF_8), true), "default");
    }

    @Test
    public void aPushShowsItsNotification() throws Exception {
        push("title", "Hi", "body", "Body", "url", "/orders/7?x=1", "ts", 1234);
        assertEquals(1, shown.size());
        Notification n = shown.getNotification("n1", 1);
        assertEquals("Hi", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Body", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(0xFFA367F6, n.color);
        assertEquals(R.drawable.ic_stat_notification, n.getSmallIcon().getResId());
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(1234, n.when);
        assertNull(n.getGroup());
        assertEquals("acme_general", n.getChannelId());
        assertEquals("Selletix", nm.getNotificationChannel("acme_general").getName().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), tap.getComponent());
        assertEquals("n1", tap.getStringExtra("com.dallelix.push.NOTIFICATION_ID"));
        assertEquals("/orders/7?x=1", prefs.getString("tapUrl:n1", null));
    }

    @Test
    public void droppedPushesShowAndStoreNothing() throws Exception {
        service.onMessage(new Y1.f_2("{\"v\":1,\"id\":\"n1\",\"title\":\"T\"}".getBytes(UTF_8), false), "default");
        service.onMessage(new Y1.f_2("not json".getBytes(UTF_8), true), "default");
        push("v", 2);
        push("v", null);
        push("id", null);
        push("title", " \t");
        shown.setNotificationsEnabled(false);
        push();
        shown.setNotificationsEnabled(true);
        shadowOf(app).denyPermissions(POST);
        push();
        assertEquals(0, shown.size());
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void aRepeatedIdIsShownOnceAndTheLast50IdsKeepTheirPaths() throws Exception {
        push("url", "/a", "tag", "x");
        push("tag", "y");
        assertEquals(1, shown.size());
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 50; i++) {
            assertEquals("/a", prefs.getString("tapUrl:n1", null));
            push("id", "i" + i, "url", "/" + i);
            ids.append(i == 0 ? "" : ",").append("i").append(i);
        }
        assertEquals(51, shown.size());
        assertEquals(ids.toString(), prefs.getString("recentIds", null));
        assertFalse(prefs.contains("tapUrl:n1"));
        assertEquals("/0", prefs.getString("tapUrl:i0", null));
    }

    @Test
    public void unsafeUrlsAreStoredAsRoot() throws Exception {
        String[] urls = {null, "orders", "https://x.example/", "//x.example/a", "/a b", "/a\\b", "/a\u0001", "/a\u007f"};
        for (int i = 0; i < urls.length; i++) {
            push("id", "u" + i, "url", urls[i]);
            assertEquals(urls[i], "/", prefs.getString("tapUrl:u" + i, null));
        }
    }

    @Test
    public void theCategorysChannelIsUsedPlainBeforeQuiet() throws Exception {
        for (String id : new String[] {"acme_news", "acme_news_quiet", "acme_deals_quiet", "acme_general"}) {
            nm.createNotificationChannel(new NotificationChannel(id, "Mine", 2));
        }
        push("id", "a", "category", "News");
        push("id", "b", "category", "deals");
        push("id", "c", "category", "other");
        assertEquals("acme_news", shown.getNotification("a", 1).getChannelId());
        assertEquals("acme_deals_quiet", shown.getNotification("b", 1).getChannelId());
        assertEquals("acme_general", shown.getNotification("c", 1).getChannelId());
        assertEquals("Mine", nm.getNotificationChannel("acme_general").getName().toString());
    }

    @Test
    public void aSilentPushMakesNoSound() throws Exception {
        long before = System.currentTimeMillis();
        push("silent", true, "tag", "t");
        Notification n = shown.getNotification("t", 1);
        assertEquals("silent", n.getGroup());
        assertEquals(Notification.GROUP_ALERT_SUMMARY, n.getGroupAlertBehavior());
        assertNull(n.sound);
        assertNull(n.vibrate);
        assertTrue(n.when >= before && n.when <= System.currentTimeMillis());
    }
}
