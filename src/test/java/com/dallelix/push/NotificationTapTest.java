/*
 * Follows a notification tap to the page: a push run through the service yields a real tap intent,
 * which is delivered to MainActivity and then drained through the plugin's takeLaunchUrl. The
 * tests show a path is handed over once, that repeated or unrelated intents add nothing, and that
 * a tap reaches the plugin whether it starts the activity or reaches one created later.
 */
package com.dallelix.push;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import com.selletix.mobile.AppRun;
import com.selletix.mobile.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationTapTest extends AppRun {
    /** Pushes {id, url} through the service and gives the tap intent of its notification. */
    static Intent tapOf(String id, String url) {
        // Granted first, because without it the service shows nothing and there is no notification
        // to read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        String json = "{\"v\":1,\"id\":\"" + id + "\",\"title\":\"T\",\"url\":\"" + url + "\"}";
        Robolectric.setupService(JerryPushService.class).onMessage(new Y1.f_2(json.getBytes(UTF_8), true), "default");
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return new Intent(shadowOf(shadowOf(nm).getNotification(id, 1).contentIntent).getSavedIntent());
    }

    static Object takeLaunchUrl(PushPlugin plugin) throws Exception {
        Call call = new Call("{}");
        plugin.takeLaunchUrl(call.invoke);
        return call.data.get("url");
    }

    @Test
    public void aTapGivesTakeLaunchUrlItsPath() throws Exception {
        Intent tap = tapOf("n1", "/orders/7");
        // Copied before delivery, since delivery strips the id extra from tap itself while again
        // keeps it.
        Intent again = new Intent(tap);
        start();
        PushPlugin plugin = loadPlugin();
        List<Object> opened = new ArrayList<>();
        plugin.registerListener("notification-opened", opened::add);
        controller.newIntent(tap);
        assertNull(tap.getStringExtra("com.dallelix.push.NOTIFICATION_ID"));
        assertEquals(1, opened.size());
        assertEquals("/orders/7", takeLaunchUrl(plugin));
        assertEquals(JSONObject.NULL, takeLaunchUrl(plugin));
        // The copy repeats an id already handled and the ACTION_VIEW intent has none; neither
        // yields a path or an event.
        controller.newIntent(again);
        controller.newIntent(new Intent(Intent.ACTION_VIEW));
        assertEquals(JSONObject.NULL, takeLaunchUrl(plugin));
        assertEquals(1, opened.size());
    }

    @Test
    public void aTapReachesThePluginAtColdStartAndInActivitiesCreatedLater() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, tapOf("a", "/a")).setup();
        activity = controller.get();
        PushPlugin plugin = loadPlugin();
        assertEquals("/a", takeLaunchUrl(plugin));
        // This activity is only created, with no plugin loaded into it, yet the first plugin still
        // receives its path.
        Robolectric.buildActivity(MainActivity.class, tapOf("b", "/b")).create();
        assertEquals("/b", takeLaunchUrl(plugin));
    }
}
