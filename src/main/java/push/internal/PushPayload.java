/*
 * Holds the nine fields of one received push message as an immutable value, with field-by-field
 * equality, hashing and text form. hashCode reads id, type, title, body and url directly, so these
 * must be non-null, while category and tag may be null. The constructor performs no null checks,
 * so these constraints are enforced only when the payload is hashed.
 */
package push.internal;

import kotlin.jvm.internal.Intrinsics;

public final class PushPayload {
    public final String id;
    public final String type;
    public final String category;
    public final String title;
    public final String body;
    public final String url;
    /**
     * May be null; it then hashes as 0 and equals another null tag.
     */
    public final String tag;
    /**
     * Compared and hashed like the other fields, so two payloads that differ only in silent are
     * unequal.
     */
    public final boolean silent;
    public final long timestamp;

    public PushPayload(String id, String type, String category, String title, String body, String url, String tag, boolean silent, long timestamp) {
        this.id = id;
        this.type = type;
        this.category = category;
        this.title = title;
        this.body = body;
        this.url = url;
        this.tag = tag;
        this.silent = silent;
        this.timestamp = timestamp;
    }

    /**
     * Checks all nine fields in declaration order and returns at the first mismatch; null category
     * or tag values match only null.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushPayload)) {
            return false;
        }
        PushPayload pushPayload = (PushPayload) other;
        if (!Intrinsics.areEqual(this.id, pushPayload.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, pushPayload.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, pushPayload.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, pushPayload.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, pushPayload.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, pushPayload.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, pushPayload.tag)) {
            return false;
        }
        if (this.silent != pushPayload.silent) {
            return false;
        }
        return this.timestamp == pushPayload.timestamp;
    }

    public final int hashCode() {
        String category = this.category;
        // Folds id, type and category with multiplier 31, where a null category adds 0.
        int hash = ((((this.id.hashCode() * 31) + this.type.hashCode()) * 31) + (category == null ? 0 : category.hashCode())) * 31;
        hash = (((((hash + this.title.hashCode()) * 31) + this.body.hashCode()) * 31) + this.url.hashCode()) * 31;
        String tag = this.tag;
        hash = (hash + (tag == null ? 0 : tag.hashCode())) * 31;
        // silent is added before the last multiply by 31 and timestamp after it, so the fields
        // fold in declaration order with Long.hashCode mixing both halves of the timestamp.
        return Long.hashCode(this.timestamp) + ((hash + Boolean.hashCode(this.silent)) * 31);
    }

    /**
     * Prints every field verbatim, including title, body and url.
     */
    public final String toString() {
        return "PushPayload(id=" + this.id + ", type=" + this.type + ", category=" + this.category + ", title=" + this.title + ", body=" + this.body + ", url=" + this.url + ", tag=" + this.tag + ", silent=" + this.silent + ", timestamp=" + this.timestamp + ")";
    }
}
