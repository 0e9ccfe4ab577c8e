/*
 * Immutable holder for an endpoint and its two key strings, all checked non-null in the
 * constructor, with field-by-field equals, hashCode and toString.
 */
package push.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one push subscription. Equality covers all three fields, so a new endpoint or
 * new keys count as a changed subscription.
 */
public final class PushSubscription {
    public final String endpoint;
    public final String p256dh;
    public final String auth;

    public PushSubscription(String endpoint, String p256dh, String auth) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(p256dh, "p256dh");
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.endpoint = endpoint;
        this.p256dh = p256dh;
        this.auth = auth;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof PushSubscription)) {
            return false;
        }
        PushSubscription pushSubscription = (PushSubscription) other;
        if (!Intrinsics.areEqual(this.endpoint, pushSubscription.endpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.p256dh, pushSubscription.p256dh)) {
            return false;
        }
        return Intrinsics.areEqual(this.auth, pushSubscription.auth);
    }

    public final int hashCode() {
        // Combines the three hashes with multiplier 31 in field order, so objects that are equal
        // also hash alike; e.g. field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, and larger
        // values simply wrap on overflow.
        return (((this.endpoint.hashCode() * 31) + this.p256dh.hashCode()) * 31) + this.auth.hashCode();
    }

    public final String toString() {
        return "PushSubscription(endpoint=" + this.endpoint + ", p256dh=" + this.p256dh + ", auth=" + this.auth + ")";
    }
}
