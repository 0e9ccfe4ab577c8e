/*
 * Connects a Tauri webview on Android to UnifiedPush web-push registration, the notification
 * permission and notification taps. Commands parse their arguments, read and write the
 * SharedPreferences held by RecentIdStore (subscription endpoint and keys, VAPID key, permission
 * counters, per-notification tap URLs), and resolve their Invoke either at once or later through
 * callbacks. register answers immediately when a stored subscription matches the requested VAPID
 * key. Otherwise the invoke goes to a RegistrationCallback posted on PushRegistrar.mainHandler,
 * and a distributor is linked if needed. requestPermission calls wait in pendingInvokes and are
 * resolved together, and a tap's stored URL is checked and kept as pendingUrl until takeLaunchUrl
 * collects it.
 */
package com.dallelix.push;

import push.internal.ChannelIds;
import push.internal.ChannelSpec;
import push.internal.LaunchIntentListener;
import push.internal.LinkResultCallback;
import push.internal.PermissionState;
import push.internal.PlatformHelpers;
import push.internal.PushRegistrar;
import push.internal.PushSubscription;
import push.internal.RecentIdStore;
import push.internal.DeferredAction;
import push.internal.RegistrationCallback;
import push.internal.RequestQueue;
import push.internal.TaskRunner;

import callbacks.PermissionRequestCallback;

import C.y_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import X1.f_2;
import X1.g_2;

import Z1.j;

import android.app.Activity;
import android.app.BroadcastOptions;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.t_2;

import app.tauri.annotation.Command;
import app.tauri.annotation.Permission;
import app.tauri.annotation.PermissionCallback;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.Plugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONObject;
import org.unifiedpush.android.connector.internal.LinkActivity;

@TauriPlugin(
        permissions = {
                @Permission(
                        strings = {android.Manifest.permission.POST_NOTIFICATIONS},
                        alias = "postNotification"
                )
        }
)
public final class PushPlugin extends Plugin {
	public final Activity activity;
	public final RecentIdStore preferences;
	public final t_2 lifecycleOwner;
	// Holds the requestPermission invokes that wait on one system prompt;
	// resolvePendingPermissionRequests resolves all of them with the same state and empties the
	// list.
	public final ArrayList pendingInvokes;
	public final RegistrationCallback distributorMessageListener;
	// Runs once after the waiting permission invokes are resolved, then is set back to null.
	public Function0 pendingPermissionCallback;
	// When true, a denied result without a rationale counts as BLOCKED in permissionCallback even
	// with no stored history.
	public boolean permissionRefused;

	public PushPlugin(Activity activity) {
		super(activity);
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.activity = activity;
		preferences = new RecentIdStore(activity);
		// The activity is cast to t_2 here, so constructing the plugin with an activity that is
		// not a t_2 fails with ClassCastException.
		lifecycleOwner = (t_2) activity;
		pendingInvokes = new ArrayList();
		distributorMessageListener = new RegistrationCallback(0, this);
	}

	public final void ensureDistributorInstalled(final Function0 onReady) {
		Context context = activity;
		Intrinsics.checkNotNullParameter(context, "context");
		if (g_2.a(context, new j(context), true) != null) {
			onReady.invoke();
			return;
		}
		LinkResultCallback linkCallback = new LinkResultCallback(this, onReady);
		Unit unit = Unit.INSTANCE;
		Unit linked;
		if (g_2.a(context, new j(context), true) != null) {
			linkCallback.invoke(Boolean.TRUE);
			linked = unit;
		} else {
			linked = null;
		}
		if (linked == null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse("unifiedpush://link"));
			ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
			ActivityInfo activityInfo;
			String packageName;
			if (info != null && (activityInfo = info.activityInfo) != null) {
				packageName = activityInfo.packageName;
			} else {
				packageName = null;
			}
			if (packageName != null) {
				// "android" means the system chooser resolved the link, so several distributors handle it
				if (packageName.equals("android")) {
					LinkActivity.e = linkCallback;
					Intent linkIntent = new Intent();
					linkIntent.setClassName(context.getPackageName(), LinkActivity.class.getName());
					context.startActivity(linkIntent);
				} else {
					g_2.e(context, packageName);
					linkCallback.invoke(Boolean.TRUE);
				}
			} else {
				// Clearing unit marks that no activity resolved the link intent, which is the only
				// case that reaches the g_2.b fallback below.
				unit = null;
			}
			if (unit == null) {
				List distributors = g_2.b(context);
				// Only a lone entry is chosen without asking. For example, a list of two packages,
				// or an empty one, ends with FALSE and nothing passed to g_2.e.
				if (distributors.size() == 1) {
					if (distributors.isEmpty()) {
						throw new NoSuchElementException("List is empty.");
					}
					g_2.e(context, (String) distributors.get(0));
					linkCallback.invoke(Boolean.TRUE);
					return;
				}
				linkCallback.invoke(Boolean.FALSE);
			}
		}
	}

	// Failures never reach the caller: an f_2 is reported through PushRegistrar.failWithReason as
	// VAPID_INVALID, and any other Exception as INTERNAL_ERROR, each also logged as a warning.
	public static final void registerWithDistributor(PushPlugin pushPlugin, String vapidKey) {
		try {
			g_2.d(pushPlugin.activity, vapidKey);
		} catch (f_2 ex) {
			Log.w("JerryPush", "The server's VAPID key was refused", ex);
			PushRegistrar.failWithReason("VAPID_INVALID");
		} catch (Exception e1) {
			Log.w("JerryPush", "Registering with the push distributor failed", e1);
			PushRegistrar.failWithReason("INTERNAL_ERROR");
		}
	}

	// Builds the object that current returns under subscription and that register resolves with
	// directly.
	public static JSObject subscriptionToJson(PushSubscription subscription) {
		return new JSObject()
				.put("endpoint", subscription.endpoint)
				.put("p256dh", subscription.p256dh)
				.put("auth", subscription.auth);
	}

	// The launch intent is checked before anything else, so a cold start from a tap still records
	// pendingUrl. Setting PushRegistrar.queued hands the plugin's RegistrationCallback to the
	// registrar.
	@Override
	public final void load(WebView webView) {
		Activity activity = this.activity;
		handleNotificationTapIntent(activity.getIntent());
		activity.getApplication().registerActivityLifecycleCallbacks(new LaunchIntentListener(this));
		PushRegistrar.queued = distributorMessageListener;
	}

	// When enabled is true, the answer is granted, and the blocked flag and undecided-prompt
	// counter are reset so a later revocation is judged afresh. Otherwise, on API 33 and up, a
	// granted POST_NOTIFICATIONS permission gives denied, and an ungranted, unblocked one gives
	// prompt. Below API 33, or when blocked, the answer is denied.
	public final String getPermissionStateName() {
		Activity activity = this.activity;
		boolean enabled = C.t_2.a(new y_2(activity).b);
		RecentIdStore store = preferences;
		if (enabled) {
			SharedPreferences prefs = store.sharedPreferences;
			SharedPreferences statePrefs = store.sharedPreferences;
			if (prefs.getBoolean("permissionBlocked", false) || statePrefs.getInt("undecidedPrompts", 0) > 0) {
				statePrefs.edit().putBoolean("permissionBlocked", false).apply();
				statePrefs.edit().putInt("undecidedPrompts", 0).apply();
			}
			return "granted";
		}
		if (Build.VERSION.SDK_INT >= 33) {
			if (C.g_2.a(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
				return "denied";
			}
			if (!store.sharedPreferences.getBoolean("permissionBlocked", false)) {
				return "prompt";
			}
		}
		return "denied";
	}

	// Returns true only when the intent carried a notification ID whose stored tap URL passed the
	// path check and was saved as pendingUrl. An intent without the extra, an ID with no stored
	// URL, or a rejected URL each give false.
	public final boolean handleNotificationTapIntent(Intent intent) {
		if (intent != null) {
			String notificationId = intent.getStringExtra("com.dallelix.push.NOTIFICATION_ID");
			if (notificationId != null) {
				// Removing the extra means the same intent, if handled again, finds nothing and
				// stores no URL a second time.
				intent.removeExtra("com.dallelix.push.NOTIFICATION_ID");
				RecentIdStore store = preferences;
				String tapPath = null;
				String tapUrl = null;
				// The read and the removal of tapUrl:<id> happen under the store's monitor, the
				// same one unregister holds while clearing tap keys, so each stored URL is
				// consumed once.
				synchronized (store) {
					SharedPreferences prefs = store.sharedPreferences;
					String key = "tapUrl:".concat(notificationId);
					tapUrl = prefs.getString(key, null);
					if (tapUrl == null) {
						tapUrl = null;
					} else {
						store.sharedPreferences.edit().remove("tapUrl:".concat(notificationId)).apply();
					}
				}
				if (tapUrl != null) {
					// Only app-relative paths without spaces, control characters or backslashes are accepted
					if (!StringsKt.startsWith(tapUrl, "/", false)
							|| StringsKt.startsWith(tapUrl, "//", false)) {
						tapPath = null;
					} else {
						int index = 0;
						while (true) {
							if (index >= tapUrl.length()) {
								tapPath = tapUrl;
								break;
							}
							char ch = tapUrl.charAt(index);
							if (ch < ' ' || ch == ' ' || ch == '\\' || ch == '\u007f') {
								break;
							}
							index++;
						}
					}
					if (tapPath != null) {
						RecentIdStore pendingStore = preferences;
						pendingStore.getClass();
						pendingStore.sharedPreferences.edit().putString("pendingUrl", tapPath).apply();
						return true;
					}
				}
			}
		}
		return false;
	}

	// The event carries an empty object; the URL itself is fetched through takeLaunchUrl. Nothing
	// is emitted for an intent without a usable tap URL, or when no notification-opened listener
	// exists.
	@Override
	public final void onNewIntent(Intent intent) {
		if (handleNotificationTapIntent(intent) && hasListener("notification-opened")) {
			trigger("notification-opened", new JSObject());
		}
	}

	public final void resolvePendingPermissionRequests(String state) {
		ArrayList invokes = pendingInvokes;
		// Copying and clearing before resolving leaves the list empty while the resolves run, so a
		// requestPermission made meanwhile counts as the first waiter and starts its own prompt.
		Iterable snapshot = CollectionsKt.toList(invokes);
		invokes.clear();
		for (Invoke invoke : (Iterable<Invoke>) snapshot) {
			invoke.resolve(new JSObject().put("state", state));
		}
		Function0 callback = pendingPermissionCallback;
		if (callback != null) {
			callback.invoke();
		}
		pendingPermissionCallback = null;
	}

	@PermissionCallback
	private final void permissionCallback(Invoke invoke) {
		Activity activity = this.activity;
		int permissionResult = C.g_2.a(activity, "android.permission.POST_NOTIFICATIONS");
		int granted = permissionResult == PackageManager.PERMISSION_GRANTED ? 1 : 0;
		// States: granted; REFUSED when a rationale may be shown; BLOCKED when no rationale is
		// allowed after an earlier refusal, undecided prompt or block; otherwise UNDECIDED.
		boolean refusedBefore = permissionRefused;
		boolean showRationale = C.g_2.h(activity, "android.permission.POST_NOTIFICATIONS");
		RecentIdStore store = preferences;
		SharedPreferences prefs = store.sharedPreferences;
		SharedPreferences statePrefs = store.sharedPreferences;
		int undecidedPrompts = prefs.getInt("undecidedPrompts", 0);
		PermissionState undecided = PermissionState.UNDECIDED;
		PermissionState blocked = PermissionState.BLOCKED;
		PermissionState state;
		if (granted != 0) {
			state = PermissionState.GRANTED;
		} else if (showRationale) {
			state = PermissionState.REFUSED;
		} else if (refusedBefore || undecidedPrompts != 0 || prefs.getBoolean("permissionBlocked", false)) {
			state = blocked;
		} else {
			state = undecided;
		}
		// The counter grows only for UNDECIDED and resets to 0 otherwise; the blocked flag is
		// stored true only for BLOCKED. Trace: a first result with no rationale and no history is
		// UNDECIDED and stores 1. A second such result sees 1, becomes BLOCKED, and stores 0 with
		// permissionBlocked true, so getPermissionStateName then reports denied.
		int promptCount = state == undecided ? statePrefs.getInt("undecidedPrompts", 0) + 1 : 0;
		statePrefs.edit().putInt("undecidedPrompts", promptCount).apply();
		boolean isBlocked = state == blocked;
		statePrefs.edit().putBoolean("permissionBlocked", isBlocked).apply();
		// Ordinal 0 maps to granted, 1 and 2 to denied, and 3 to prompt; any other ordinal throws
		// NoWhenBranchMatchedException.
		int ordinal = state.ordinal();
		String stateName;
		if (ordinal != 0) {
			if (ordinal != 1 && ordinal != 2) {
				if (ordinal != 3) {
					throw new NoWhenBranchMatchedException();
				}
				stateName = "prompt";
			} else {
				stateName = "denied";
			}
		} else {
			stateName = "granted";
		}
		resolvePendingPermissionRequests(stateName);
	}

	// Answers with the stored subscription, or JSON null when none is saved, together with the
	// same enabled check that getPermissionStateName uses.
	@Command
	public final void current(Invoke invoke) {
		Intrinsics.checkNotNullParameter(invoke, "invoke");
		PushSubscription subscription = preferences.loadSubscription();
		Object subscriptionJson;
		if (subscription == null || (subscriptionJson = subscriptionToJson(subscription)) == null) {
			subscriptionJson = JSONObject.NULL;
			Intrinsics.checkNotNullExpressionValue(subscriptionJson, "NULL");
		}
		invoke.resolve(new JSObject()
				.put("subscription", subscriptionJson)
				.put("notificationsEnabled", C.t_2.a(new y_2(activity).b)));
	}

	@Command
	public final void permissionState(Invoke invoke) {
		Intrinsics.checkNotNullParameter(invoke, "invoke");
		invoke.resolve(new JSObject().put("state", getPermissionStateName()));
	}

	// Syncs notification channels to the requested list, then either returns the cached
	// subscription or starts a new registration. getVapidPublicKey throws when the call gave no
	// key.
	@Command
	public final void register(Invoke invoke) {
		Intrinsics.checkNotNullParameter(invoke, "invoke");
		RegisterArgs args = (RegisterArgs) invoke.parseArgs(RegisterArgs.class);
		ChannelArg[] channels = args.getChannels();
		ArrayList specs = new ArrayList(channels.length);
		for (ChannelArg arg : channels) {
			specs.add(new ChannelSpec(arg.getId(), arg.getName(), arg.getDescription(), arg.getQuiet()));
		}
		Context context = activity;
		Intrinsics.checkNotNullParameter(context, "context");
		// Below API 26, or with an empty channel list, channels are neither created nor deleted,
		// so earlier channels remain.
		if (Build.VERSION.SDK_INT >= 26 && !specs.isEmpty()) {
			NotificationManager systemService = context.getSystemService(NotificationManager.class);
			if (systemService != null) {
				ArrayList createdChannels = new ArrayList(CollectionsKt.collectionSizeOrDefault(specs, 10));
				int specCount = specs.size();
				int specIndex = 0;
				while (specIndex < specCount) {
					Object item = specs.get(specIndex);
					specIndex++;
					ChannelSpec spec = (ChannelSpec) item;
					PlatformHelpers.noop();
					String id = spec.id;
					boolean quiet = spec.quiet;
					// Quiet channels get IMPORTANCE_LOW and all others IMPORTANCE_DEFAULT; the
					// system ID comes from ChannelIds.channelId with both the id and the quiet
					// flag.
					NotificationChannel channel = PlatformHelpers.createChannel(
							quiet ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT, ChannelIds.channelId(id, quiet), spec.name);
					String description = spec.description;
					if (description != null) {
						channel.setDescription(description);
					}
					createdChannels.add(channel);
				}
				int createdCount = createdChannels.size();
				int createIndex = 0;
				while (createIndex < createdCount) {
					Object created = createdChannels.get(createIndex);
					createIndex++;
					systemService.createNotificationChannel((NotificationChannel) created);
				}
				Iterable existingChannels = systemService.getNotificationChannels();
				Intrinsics.checkNotNullExpressionValue(existingChannels, "getNotificationChannels(...)");
				ArrayList existingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(existingChannels, 10));
				for (NotificationChannel existing : (Iterable<NotificationChannel>) existingChannels) {
					existingIds.add(existing.getId());
				}
				ArrayList desired = new ArrayList(CollectionsKt.collectionSizeOrDefault(createdChannels, 10));
				int desiredCount = createdChannels.size();
				int desiredIndex = 0;
				while (desiredIndex < desiredCount) {
					Object created = createdChannels.get(desiredIndex);
					desiredIndex++;
					desired.add(((NotificationChannel) created).getId());
				}
				// Our own channels that are no longer requested (except the default one) get removed
				ArrayList staleIds = new ArrayList();
				int existingCount = existingIds.size();
				int existingIndex = 0;
				while (existingIndex < existingCount) {
					Object existingId = existingIds.get(existingIndex);
					existingIndex++;
					String channelId = (String) existingId;
					// Example: with existing IDs prefix-news, prefix-old and the default channel,
					// and only prefix-news requested, only prefix-old is deleted. IDs without the
					// prefix are never deleted.
					if (StringsKt.startsWith(channelId, "acme_", false)
							&& !desired.contains(channelId)
							&& !channelId.equals(ChannelIds.channelId(null, false))) {
						staleIds.add(existingId);
					}
				}
				int staleCount = staleIds.size();
				int staleIndex = 0;
				while (staleIndex < staleCount) {
					Object staleId = staleIds.get(staleIndex);
					staleIndex++;
					systemService.deleteNotificationChannel((String) staleId);
				}
			}
		}
		String vapidPublicKey = args.getVapidPublicKey();
		RecentIdStore store = preferences;
		store.getClass();
		SharedPreferences prefs = store.sharedPreferences;
		Intrinsics.checkNotNullParameter(vapidPublicKey, "vapidKey");
		PushSubscription subscription = store.loadSubscription();
		// The cached subscription counts only when the stored vapid value equals the requested
		// key. Any mismatch, or no stored subscription, leads to a fresh registration.
		if (subscription == null || !Intrinsics.areEqual(prefs.getString("vapid", null), vapidPublicKey)) {
			subscription = null;
		}
		if (subscription != null) {
			invoke.resolve(subscriptionToJson(subscription));
			// Linking still runs after the early resolve, so the distributor setup is checked
			// again; this path passes 0 to DeferredAction, where the fresh path passes 1.
			ensureDistributorInstalled(new DeferredAction(0, this, args));
			return;
		}
		String pendingVapidKey = args.getVapidPublicKey();
		Intrinsics.checkNotNullParameter(pendingVapidKey, "vapidKey");
		SharedPreferences.Editor editor = prefs.edit().putString("pendingVapid", pendingVapidKey);
		// A different key makes the stored subscription unusable
		if (!Intrinsics.areEqual(prefs.getString("vapid", null), pendingVapidKey)) {
			Intrinsics.checkNotNull(editor);
			Intrinsics.checkNotNullExpressionValue(editor.remove("endpoint").remove("p256dh").remove("auth").remove("vapid"), "remove(...)");
		}
		editor.apply();
		// This invoke is not resolved here; it is handed to a RegistrationCallback posted on
		// PushRegistrar.mainHandler.
		RegistrationCallback callback = new RegistrationCallback(invoke, this);
		PushRegistrar.mainHandler.post(new TaskRunner(1, callback));
		ensureDistributorInstalled(new DeferredAction(1, this, args));
	}

	// Below API 33, or when POST_NOTIFICATIONS is already granted, no prompt is shown and the call
	// is answered as permissionState would answer it.
	@Command
	public final void requestPermission(Invoke invoke) {
		Intrinsics.checkNotNullParameter(invoke, "invoke");
		if (Build.VERSION.SDK_INT < 33 || C.g_2.a(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
			permissionState(invoke);
			return;
		}
		ArrayList invokes = pendingInvokes;
		invokes.add(invoke);
		// Only the first waiting call starts a system prompt
		if (invokes.size() > 1) {
			return;
		}
		// The first waiter's invoke goes into the LinkResultCallback, and the request is tied to
		// the activity through lifecycleOwner.
		RequestQueue requestQueue = RequestQueue.shared;
		PermissionRequestCallback requestCallback = new PermissionRequestCallback(3, this);
		LinkResultCallback resultCallback = new LinkResultCallback(invoke, this);
		requestQueue.enqueue(lifecycleOwner, requestCallback, resultCallback);
	}

	// Hands out pendingUrl once: the first call after a tap returns the path and removes it, and a
	// second call returns JSON null.
	@Command
	public final void takeLaunchUrl(Invoke invoke) {
		Intrinsics.checkNotNullParameter(invoke, "invoke");
		SharedPreferences prefs = preferences.sharedPreferences;
		Object url = prefs.getString("pendingUrl", null);
		if (url != null) {
			prefs.edit().remove("pendingUrl").apply();
		}
		if (url == null) {
			url = JSONObject.NULL;
			Intrinsics.checkNotNullExpressionValue(url, "NULL");
		}
		invoke.resolve(new JSObject().put("url", url));
	}

	// Unregisters in one of two ways, depending on the g_2.a lookup with false. If it returns
	// null, each instance in unifiedpush.instances loses its connector, vapid and message keys and
	// is forgotten in a new RecentIdStore, then the set is removed. Otherwise, when a token exists
	// for default, an UNREGISTER broadcast carrying the token and an immutable PendingIntent goes
	// to the returned package; with no token, nothing is sent. Both ways end by clearing the
	// stored subscription, the VAPID key and pendingVapid, then resolving with no data.
	@Command
	public final void unregister(Invoke invoke) {
		Intrinsics.checkNotNullParameter(invoke, "invoke");
		UnregisterArgs args = (UnregisterArgs) invoke.parseArgs(UnregisterArgs.class);
		Context context = activity;
		Intrinsics.checkNotNullParameter(context, "context");
		RecentIdStore idStore = new RecentIdStore(context);
		j store = new j(context);
		String distributor = g_2.a(context, store, false);
		if (distributor == null) {
			j instances = (j) store.a;
			instances.getClass();
			synchronized (j.b) {
				Iterable stringSet = ((SharedPreferences) instances.a).getStringSet("unifiedpush.instances", null);
				if (stringSet != null) {
					Iterator iterator = stringSet.iterator();
					while (iterator.hasNext()) {
						Object[] messageArgs = new Object[1];
						Object[] vapidArgs = new Object[1];
						Object[] connectorArgs = new Object[1];
						String instance = (String) iterator.next();
						connectorArgs[0] = instance;
						SharedPreferences.Editor edit = ((SharedPreferences) instances.a).edit();
						vapidArgs[0] = instance;
						SharedPreferences.Editor remove = edit.remove(String.format("%s/unifiedpush.connector", Arrays.copyOf(connectorArgs, 1)));
						messageArgs[0] = instance;
						SharedPreferences.Editor apply = remove.remove(String.format("%s/unifiedpush.vapid", Arrays.copyOf(vapidArgs, 1))).remove(String.format("%s/unifiedpush.message", Arrays.copyOf(messageArgs, 1)));
						apply.apply();
						Intrinsics.checkNotNullExpressionValue(instance, "instance");
						idStore.forgetId(instance);
					}
				}
				((SharedPreferences) instances.a).edit().remove("unifiedpush.instances").apply();
			}
			j.a();
		} else {
			PendingIntent broadcast = PendingIntent.getBroadcast(
					context,
					0,
					new Intent("org.unifiedpush.dummy_app"),
					PendingIntent.FLAG_IMMUTABLE);
			String token = ((j) store.a).f("default");
			if (token != null) {
				Intent intent = new Intent();
				intent.setPackage(distributor);
				intent.setAction("org.unifiedpush.android.distributor.UNREGISTER");
				intent.putExtra("token", token);
				intent.putExtra("pi", broadcast);
				if (((j) store.a).b("default", idStore).isEmpty()) {
					j.a();
				}
				// On API 34 and up, the broadcast is sent with options from
				// BroadcastOptions.makeBasic passed through X1.e_2; older versions use a plain
				// sendBroadcast.
				if (Build.VERSION.SDK_INT >= 34) {
					BroadcastOptions options = X1.e_2.b(BroadcastOptions.makeBasic());
					Intrinsics.checkNotNullExpressionValue(options, "makeBasic().setShareIdentityEnabled(true)");
					X1.e_2.e(context, intent, options.toBundle());
				} else {
					context.sendBroadcast(intent);
				}
			}
		}
		SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
		SharedPreferences.Editor cleared = editor.remove("endpoint")
				.remove("p256dh").remove("auth").remove("vapid");
		Intrinsics.checkNotNullExpressionValue(cleared, "remove(...)");
		cleared.remove("pendingVapid").apply();
		// Cancels all notifications, then removes pendingUrl and every tapUrl: key in one editor
		// under the store's monitor, so no earlier tap can be opened afterwards.
		if (args.getClearNotifications()) {
			Activity host = activity;
			new y_2(host).b.cancelAll();
			RecentIdStore prefsStore = preferences;
			synchronized (prefsStore) {
				SharedPreferences.Editor tapEditor = prefsStore.sharedPreferences.edit().remove("pendingUrl");
				Iterable keySet = prefsStore.sharedPreferences.getAll().keySet();
				ArrayList tapKeys = new ArrayList();
				Iterator keyIterator = keySet.iterator();
				while (keyIterator.hasNext()) {
					Object key = keyIterator.next();
					String keyName = (String) key;
					Intrinsics.checkNotNull(keyName);
					if (StringsKt.startsWith(keyName, "tapUrl:", false)) {
						tapKeys.add(key);
					}
				}
				Iterator tapKeyIterator = tapKeys.iterator();
				while (tapKeyIterator.hasNext()) {
					tapEditor.remove((String) tapKeyIterator.next());
				}
				tapEditor.apply();
			}
		}
		invoke.resolve();
	}

}
