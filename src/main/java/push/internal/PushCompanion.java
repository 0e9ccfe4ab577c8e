package push.internal;

/**
 * JerryPushService's companion holder.
 */
public final class PushCompanion {
}
