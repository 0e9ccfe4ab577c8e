/*
 * Turns incoming push callbacks into notifications and keeps the stored push subscription in a
 * private preferences file named jerry.push up to date. onMessage decodes a version 1 JSON
 * payload, checks that notifications may be shown, records the id through RecentIdStore so repeats
 * are skipped, picks a channel, then builds and posts a notification keyed by a tag. onNewEndpoint
 * saves the endpoint and its two keys, promotes a pending vapid value, and hands the subscription
 * with a changed flag to PushRegistrar on its main handler. onRegistrationFailed and
 * onUnregistered both erase the same five stored keys, but only the failure path reports a reason.
 */
package com.dallelix.push;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import C.g_2;
import C.l_2;
import C.m_2;
import C.n_2;
import C.o_2;
import C.p_2;
import C.q_2;
import C.t_2;
import C.u_2;
import C.x_2;
import C.y_2;

import json.JsonUtils;

import push.internal.ChannelIds;
import push.internal.DeliverRegistration;
import push.internal.PlatformHelpers;
import push.internal.PushCompanion;
import push.internal.PushPayload;
import push.internal.PushRegistrar;
import push.internal.PushSubscription;
import push.internal.RecentIdStore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import s.c_2;

/**
 * Receives push messages and endpoint events.
 */
public final class JerryPushService extends X1.d_2 {

  /**
   * Log tag for the two warnings written when a push is dropped.
   */
  @Deprecated
  public static final String TAG = "JerryPush";

  private static final PushCompanion Companion = new PushCompanion();

  @Override
  public void onMessage(final Y1.f_2 message, final String instance) {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(instance, "instance");
    if (!message.e) {
      Log.w(TAG, "Dropped a push that could not be decrypted");
      return;
    }
    // The String constructor with a Charset replaces malformed UTF-8 sequences instead of
    // throwing, so a bad byte sequence only fails later, at JSON parsing.
    final String text = new String(message.d, Charsets.UTF_8);

    // Only version 1 payloads with an id and a non-blank title are shown.
    PushPayload push = null;
    JSONObject json = null;
    try {
      json = new JSONObject(text);
    } catch (final JSONException ignored) {
      // Not JSON; dropped below.
    }
    // optInt falls back to -1 when "v" is missing or not a number, which drops the push. A numeric
    // string such as "1" is coerced by org.json and accepted.
    if (json != null && json.optInt("v", -1) == 1) {
      final String id = JsonUtils.optStringOrNull(json, "id");
      if (id != null) {
        String title = JsonUtils.optStringOrNull(json, "title");
        // A blank title counts as missing, so a payload like {"v":1,"id":"a","title":"  "} is
        // dropped like one with no title.
        if (title != null && StringsKt.isBlank(title)) {
          title = null;
        }
        if (title != null) {
          String url = JsonUtils.optStringOrNull(json, "url");
          final String type = JsonUtils.optStringOrNull(json, "type");
          final String category = JsonUtils.optStringOrNull(json, "category");
          final String body = JsonUtils.optStringOrNull(json, "body");
          // Only app-relative paths without spaces, control characters or backslashes are kept.
          boolean safeUrl = url != null && StringsKt.startsWith(url, "/", false) && !StringsKt.startsWith(url, "//", false);
          if (safeUrl) {
            for (int i = 0; i < url.length(); i++) {
              final char ch = url.charAt(i);
              if (ch < ' ' || ch == ' ' || ch == '\\' || ch == '\u007f') {
                safeUrl = false;
                break;
              }
            }
          }
          if (!safeUrl) {
            url = "/";
          }
          final String rawTag = JsonUtils.optStringOrNull(json, "tag");
          // A blank tag is treated as absent, so the id is used as the tag further down.
          final String tag = rawTag != null && !StringsKt.isBlank(rawTag) ? rawTag : null;
          final boolean silent = json.optBoolean("silent", false);
          // A missing or non-numeric "ts" gives the time of arrival, which later becomes the
          // notification's when value.
          final long timestamp = json.optLong("ts", System.currentTimeMillis());
          // type and body default to the empty string, while category and tag stay nullable; later
          // code relies on body never being null.
          push = new PushPayload(id, type == null ? "" : type, category, title,
              body == null ? "" : body, url, tag, silent, timestamp);
        }
      }
    }
    if (push == null) {
      Log.w(TAG, "Dropped a push with an unknown payload");
      return;
    }

    // Only notify if notifications are enabled and, on Android 13+, the runtime
    // permission is granted.
    if (!t_2.a(new y_2(this).b)
        || (Build.VERSION.SDK_INT >= 33
            && g_2.a(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)) {
      return;
    }

    // Record the id and its tap url before posting; the last 50 ids are kept and the
    // urls of dropped ids are removed.
    final RecentIdStore idStore = new RecentIdStore(this);
    final String notificationId = push.id;
    final String deeplinkUrl = push.url;
    synchronized (idStore) {
      final String stored = idStore.sharedPreferences.getString("recentIds", "");
      Intrinsics.checkNotNull(stored);
      final List<String> recent = new ArrayList<>();
      // Splitting an empty stored value yields one empty string, which the length check filters
      // out, so the first run starts with an empty list.
      for (final Object part : StringsKt.split(stored, new String[] {","}, false, 0)) {
        if (((String) part).length() > 0) {
          recent.add((String) part);
        }
      }
      // Returning here leaves the stored list and tap urls unchanged, so a repeated delivery
      // neither moves the id nor overwrites its url.
      if (recent.contains(notificationId)) {
        // Already shown for an earlier delivery of the same id.
        return;
      }
      final List<String> updated = new ArrayList<>(recent.size() + 1);
      updated.addAll(recent);
      updated.add(notificationId);
      final int size = updated.size();
      final List<String> kept;
      // Example: with 50 ids already stored, adding one gives 51, and subList(1, 51) drops the
      // oldest id.
      if (50 >= size) {
        kept = new ArrayList<>(updated);
      } else {
        kept = new ArrayList<>(updated.subList(size - 50, size));
      }
      final SharedPreferences.Editor editor = idStore.sharedPreferences.edit()
          .putString("recentIds", TextUtils.join(",", kept))
          .putString("tapUrl:" + notificationId, deeplinkUrl);
      final Set<String> keptIds = new HashSet<>(kept);
      // Any id that fell out of the kept window loses its tapUrl entry in the same edit, so the
      // stored urls never outnumber the kept ids.
      for (final String oldId : recent) {
        if (!keptIds.contains(oldId)) {
          editor.remove("tapUrl:" + oldId);
        }
      }
      // apply writes asynchronously, yet the in-memory preferences already show the new list to
      // the next call.
      editor.apply();
    }

    // Without a launch intent nothing is posted, although the id and its url have already been
    // recorded.
    final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (intent == null) {
      return;
    }
    // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP with
    // SINGLE_TOP reuses a running instance of the launch activity rather than stacking another
    // one.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_SINGLE_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The id in this extra is the same suffix as the stored "tapUrl:" key, so the url can be found
    // again from the id alone.
    intent.putExtra("com.dallelix.push.NOTIFICATION_ID", push.id);
    // The request code comes from the id's hashCode, so different ids usually get separate
    // PendingIntents. Two ids with the same hash share one, and FLAG_UPDATE_CURRENT replaces its
    // extra with the later id.
    final PendingIntent contentIntent =
        PendingIntent.getActivity(
            this,
            push.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    // Use an existing channel for the category if there is one, otherwise the default
    // channel, which is created on first use.
    final String category = push.category;
    String channelId = null;
    // Below API 26 there are no channels; the id computed here is only passed to the builder on 26
    // and above.
    if (Build.VERSION.SDK_INT < 26) {
      channelId = ChannelIds.channelId(category, false);
    } else {
      final NotificationManager notificationManager =
          getSystemService(NotificationManager.class);
      if (notificationManager == null) {
        channelId = ChannelIds.channelId(category, false);
      } else {
        final List<String> existingChannels = new ArrayList<>();
        for (final NotificationChannel channel : notificationManager.getNotificationChannels()) {
          existingChannels.add(channel.getId());
        }
        if (category != null) {
          // The two candidates are tried in order, and the first existing channel wins. When
          // neither exists, or the category is null, the default channel is used.
          final String[] wanted = {
              ChannelIds.channelId(category, false), ChannelIds.channelId(category, true)
          };
          for (final String candidate : wanted) {
            if (existingChannels.contains(candidate)) {
              channelId = candidate;
              break;
            }
          }
        }
        if (channelId == null) {
          channelId = ChannelIds.channelId(null, false);
          if (!existingChannels.contains(channelId)) {
            // The default channel is named after the application's label and is only created when
            // it is missing, so later pushes reuse it.
            final String name = getApplicationInfo().loadLabel(getPackageManager()).toString();
            PlatformHelpers.noop();
            notificationManager.createNotificationChannel(
                PlatformHelpers.createDefaultChannel(channelId, name));
          }
        }
      }
    }

    // Notification state
    final m_2 state = new m_2();
    final ArrayList<Object> actions = new ArrayList<>();
    final ArrayList<Object> persons = new ArrayList<>();
    final ArrayList<Object> invisibleActions = new ArrayList<>();
    // state.a is passed to setShowWhen and state.c to C.s_2.a on API 29 and above.
    state.a = true;
    state.b = 0;
    final Notification notification = new Notification();
    notification.when = System.currentTimeMillis();
    notification.audioStreamType = Notification.STREAM_DEFAULT;
    ArrayList<String> people = new ArrayList<>();
    state.c = true;

    // The main event
    notification.icon = R.drawable.ic_stat_notification;
    // state.b is handed to o_2.c when the builder is filled.
    state.b = 0xFFA367F6;
    final String title = push.title;
    // Example: a 6000-character title is cut to its first 5120 characters, and a shorter one is
    // kept whole.
    state.e = title.length() > 5120 ? title.subSequence(0, 5120) : title;
    // setAutoCancel below reads this flag, so a tap dismisses the notification.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;

    // The tap event
    state.g = contentIntent;

    // Everything else
    notification.when = push.timestamp;
    state.a = true;
    // state.d drives the silent branch below, which strips sound and vibration.
    state.d = push.silent;
    if (push.body.length() > 0) {
      final String body = push.body;
      // The same truncated body also goes into the l_2 style. Its f field later becomes the big
      // text, so an empty body means no expanded style and no COMPAT_TEMPLATE extra.
      state.f = body.length() > 5120 ? body.subSequence(0, 5120) : body;
      final l_2 bigTextStyle = new l_2(0, false);
      bigTextStyle.f = body.length() > 5120 ? body.subSequence(0, 5120) : body;
      state.h(bigTextStyle);
    }

    // Android replaces a notification with the same tag and id instead of stacking it.
    final String tag = push.tag != null ? push.tag : push.id;
    final int androidId = 1;
    final y_2 managerCompat = new y_2(this);

    // Build the platform notification
    final Bundle compatExtras = new Bundle();
    final int sdk = Build.VERSION.SDK_INT;
    final Notification.Builder builder;
    if (sdk >= 26) {
      builder = C.r.a(this, channelId);
    } else {
      builder = new Notification.Builder(this);
    }
    // Each setter copies a field of the Notification prepared above into the builder, so only the
    // icon, flags, when and stream type set earlier have any effect here.
    builder.setWhen(notification.when)
        .setSmallIcon(notification.icon, notification.iconLevel)
        .setContent(notification.contentView)
        .setTicker(notification.tickerText, null)
        .setVibrate(notification.vibrate)
        .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
        .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
        .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
        .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
        .setDefaults(notification.defaults)
        .setContentTitle((CharSequence) state.e)
        .setContentText((CharSequence) state.f)
        .setContentInfo(null)
        .setContentIntent((PendingIntent) state.g)
        .setDeleteIntent(notification.deleteIntent)
        .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
        .setNumber(0)
        .setProgress(0, 0, false);
    p_2.b(builder, null);
    builder.setSubText(null).setUsesChronometer(false).setPriority(0);
    for (final Object action : actions) {
      action.getClass();
      throw new ClassCastException();
    }
    final Bundle stateExtras = (Bundle) state.i;
    if (stateExtras != null) {
      compatExtras.putAll(stateExtras);
    }
    builder.setShowWhen(state.a);
    n_2.i(builder, false);
    n_2.g(builder, null);
    n_2.j(builder, null);
    n_2.h(builder, false);
    o_2.b(builder, null);
    o_2.c(builder, state.b);
    o_2.f(builder, 0);
    o_2.d(builder, null);
    o_2.e(builder, notification.sound, notification.audioAttributes);
    if (sdk < 28) {
      final ArrayList<String> personUris = new ArrayList<>(persons.size());
      for (final Object person : persons) {
        person.getClass();
        throw new ClassCastException();
      }
      final c_2 combined = new c_2(personUris.size() + people.size());
      combined.addAll(personUris);
      combined.addAll(people);
      people = new ArrayList<>(combined);
    }
    for (final String person : people) {
      o_2.a(builder, person);
    }
    if (invisibleActions.size() > 0) {
      if ((Bundle) state.i == null) {
        state.i = new Bundle();
      }
      Bundle carExtensions = ((Bundle) state.i).getBundle("android.car.EXTENSIONS");
      if (carExtensions == null) {
        carExtensions = new Bundle();
      }
      final Bundle carExtensionsCopy = new Bundle(carExtensions);
      final Bundle invisibleActionsBundle = new Bundle();
      if (invisibleActions.size() > 0) {
        if (invisibleActions.get(0) == null) {
          throw new NullPointerException();
        }
        throw new ClassCastException();
      }
      carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
      carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
      if ((Bundle) state.i == null) {
        state.i = new Bundle();
      }
      ((Bundle) state.i).putBundle("android.car.EXTENSIONS", carExtensions);
      compatExtras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
    }
    builder.setExtras((Bundle) state.i);
    q_2.e(builder, null);
    if (sdk >= 26) {
      C.r.b(builder, 0);
      C.r.e(builder, null);
      C.r.f(builder, null);
      C.r.g(builder, 0L);
      C.r.d(builder, 0);
      // When a channel is set, per-notification sound, defaults, lights and vibration are cleared
      // so the channel's own settings govern.
      if (!TextUtils.isEmpty(channelId)) {
        builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
      }
    }
    if (sdk >= 28) {
      for (final Object person : persons) {
        person.getClass();
        throw new ClassCastException();
      }
    }
    if (sdk >= 29) {
      C.s_2.a(builder, state.c);
      C.s_2.b(builder, null);
    }
    final int groupAlertBehavior;
    if (state.d) {
      builder.setVibrate(null);
      builder.setSound(null);
      // Clearing bits 1 and 2 removes DEFAULT_SOUND and DEFAULT_VIBRATE from the defaults, leaving
      // any other default bits intact.
      builder.setDefaults(notification.defaults &= ~3);
      if (sdk >= 26) {
        if (TextUtils.isEmpty(null)) {
          n_2.g(builder, "silent");
        }
        C.r.d(builder, 1);
      }
      // groupAlertBehavior is only ever 0 or 1 here: 1 for silent pushes and 0 otherwise.
      groupAlertBehavior = 1;
    } else {
      groupAlertBehavior = 0;
    }
    final l_2 appliedStyle = (l_2) state.h;
    if (appliedStyle != null) {
      // The BigTextStyle attaches itself to the builder when constructed, so the builder keeps no
      // reference to it.
      new Notification.BigTextStyle(builder)
          .setBigContentTitle(null)
          .bigText((CharSequence) appliedStyle.f);
    }
    final Notification built = builder.build();
    // Below API 26, a silent notification that is not a group summary (0x200 is
    // FLAG_GROUP_SUMMARY) has its sound, vibration and default sound and vibration bits removed,
    // provided n_2.f returns non-null for it.
    if (sdk < 26 && groupAlertBehavior != 0) {
      if (n_2.f(built) != null && (built.flags & 0x200) != 0 && groupAlertBehavior == 2) {
        built.sound = null;
        built.vibrate = null;
        built.defaults &= ~3;
      }
      if (n_2.f(built) != null && (built.flags & 0x200) == 0 && groupAlertBehavior == 1) {
        built.sound = null;
        built.vibrate = null;
        built.defaults &= ~3;
      }
    }
    // This extra records which style class produced the big text in the built notification's
    // extras.
    if (appliedStyle != null && built.extras != null) {
      built.extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE",
          "androidx.core.app.NotificationCompat$BigTextStyle");
    }

    // Post it, through the side channel if the notification asks for it
    final NotificationManager manager = managerCompat.b;
    final Bundle extras = built.extras;
    // On the side-channel path the notification is wrapped in a u_2 task and sent to a handler,
    // and any copy already posted under the same tag and id is cancelled.
    if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
      final String packageName = managerCompat.a.getPackageName();
      final u_2 task = new u_2(packageName, tag, built);
      // y_2.g is created lazily and only under the lock on y_2.f, using the application context so
      // it does not hold this service.
      synchronized (y_2.f) {
        if (y_2.g == null) {
          final Context applicationContext = managerCompat.a.getApplicationContext();
          y_2.g = new x_2(applicationContext);
        }
        y_2.g.b_3.obtainMessage(0, task).sendToTarget();
      }
      manager.cancel(tag, androidId);
    } else {
      // The tag with the fixed id 1 decides whether this posts a new notification or replaces one.
      manager.notify(tag, androidId, built);
    }
  }

  @Override
  public void onNewEndpoint(final Y1.d_2 endpoint, final String instance) {
    Intrinsics.checkNotNullParameter(endpoint, "endpoint");
    Intrinsics.checkNotNullParameter(instance, "instance");
    final Y1.b_2 keys = endpoint.e;
    // Without keys the registration is reported as failed, and the stored subscription is left
    // untouched.
    if (keys == null) {
      PushRegistrar.failWithReason("NO_KEYS");
      return;
    }
    final String endpointUrl = endpoint.d;
    final String p256dh = keys.d;
    final String auth = keys.e;
    final PushSubscription subscription = new PushSubscription(endpointUrl, p256dh, auth);
    final SharedPreferences prefs =
        getApplicationContext().getSharedPreferences("jerry.push", MODE_PRIVATE);
    final String storedEndpoint = prefs.getString("endpoint", null);
    // The stored subscription is rebuilt only when all three values are present. If one is
    // missing, previous stays null and the new one counts as changed.
    final String storedP256dh = storedEndpoint != null ? prefs.getString("p256dh", null) : null;
    final String storedAuth = storedP256dh != null ? prefs.getString("auth", null) : null;
    final PushSubscription previous = storedAuth != null
        ? new PushSubscription(storedEndpoint, storedP256dh, storedAuth)
        : null;
    // areEqual calls equals on the two subscriptions, so the first registration, with no previous
    // value, is always reported as changed.
    final boolean changed = !Intrinsics.areEqual(previous, subscription);
    final SharedPreferences.Editor ed =
        prefs.edit()
            .putString("endpoint", endpointUrl)
            .putString("p256dh", p256dh)
            .putString("auth", auth);
    // A pending vapid value is promoted in the same edit as the new endpoint, so it only becomes
    // current once an endpoint has arrived.
    final String pendingVapid = prefs.getString("pendingVapid", null);
    if (pendingVapid != null) {
      ed.putString("vapid", pendingVapid).remove("pendingVapid");
    }
    ed.apply();
    // Delivery is posted to the main handler rather than called here, so PushRegistrar sees the
    // subscription on that handler's thread.
    PushRegistrar.mainHandler.post(new DeliverRegistration(subscription, changed));
  }

  @Override
  public void onRegistrationFailed(final X1.a_2 reason, final String instance) {
    Intrinsics.checkNotNullParameter(reason, "reason");
    Intrinsics.checkNotNullParameter(instance, "instance");
    final SharedPreferences prefs =
        getApplicationContext().getSharedPreferences("jerry.push", MODE_PRIVATE);
    // All five subscription keys are removed, so a later onNewEndpoint always counts as a change.
    prefs.edit()
        .remove("endpoint")
        .remove("p256dh")
        .remove("auth")
        .remove("vapid")
        .remove("pendingVapid")
        .apply();
    // The failure reason is passed on by its name(), the same channel used for the "NO_KEYS" case.
    PushRegistrar.failWithReason(reason.name());
  }

  @Override
  public void onUnregistered(final String instance) {
    Intrinsics.checkNotNullParameter(instance, "instance");
    final SharedPreferences prefs =
        getApplicationContext().getSharedPreferences("jerry.push", MODE_PRIVATE);
    // Removes the same keys as a failed registration but reports nothing to PushRegistrar.
    prefs.edit()
        .remove("endpoint")
        .remove("p256dh")
        .remove("auth")
        .remove("vapid")
        .remove("pendingVapid")
        .apply();
  }
}
