/*
 * Holds the id, name, optional description and quiet flag of one notification channel as an
 * immutable value, with field-by-field equality, hashing and text form.
 */
package push.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSpec {
    public final String id;
    public final String name;
    public final String description;
    public final boolean quiet;

    /**
     * id and name must be non-null or the parameter check fails at construction; description may
     * be null.
     */
    public ChannelSpec(String id, String name, String description, boolean quiet) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.description = description;
        this.quiet = quiet;
    }

    /**
     * Compares id, name, description and quiet in that order; Intrinsics.areEqual counts two null
     * descriptions as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelSpec)) {
            return false;
        }
        ChannelSpec channelSpec = (ChannelSpec) other;
        if (!Intrinsics.areEqual(this.id, channelSpec.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, channelSpec.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, channelSpec.description)) {
            return false;
        }
        return this.quiet == channelSpec.quiet;
    }

    /**
     * Folds id, name, description and quiet with multiplier 31, the same fields equals compares,
     * so equal specs hash alike; a null description adds 0.
     */
    public final int hashCode() {
        int hashCode = ((this.id.hashCode() * 31) + this.name.hashCode()) * 31;
        String str = this.description;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        return hashCode2 + Boolean.hashCode(this.quiet);
    }

    public final String toString() {
        return "ChannelSpec(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", quiet=" + this.quiet + ")";
    }
}
