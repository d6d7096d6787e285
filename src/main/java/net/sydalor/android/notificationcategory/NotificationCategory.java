package net.sydalor.android.notificationcategory;

import net.sydalor.android.handlers.MissingFieldErrors;
import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

/**
 * reference must be non-null and enabled is required. lastUpdated and name may be null.
 */
@Serializable
public final class NotificationCategory {

    public static final RenderTimingListener Companion = new RenderTimingListener();

    public final String reference;
    public final boolean enabled;
    public final Long lastUpdated;
    public final String name;

    // seenFields has one bit per property that was read; reference and enabled are required.
    public NotificationCategory(int seenFields, String reference, boolean enabled, Long lastUpdated, String name) {
        // Bits 1 and 2 must both be set. For example, seenFields 5 gives 5 & 3 = 1, so it throws
        // for the missing enabled. throw null ensures the constructor never completes even if
        // throwMissing returns.
        if (3 != (seenFields & 3)) {
            MissingFieldErrors.throwMissing(seenFields, 3, TouchFilterListener.INSTANCE.getDescriptor());
            throw null;
        }
        this.reference = reference;
        this.enabled = enabled;
        // An unset bit yields null whatever value was passed.
        if ((seenFields & 4) == 0) {
            this.lastUpdated = null;
        } else {
            this.lastUpdated = lastUpdated;
        }
        if ((seenFields & 8) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
    }

    // Bits set in mask keep the source's value instead of the given one.
    public static NotificationCategory copy$default(NotificationCategory notificationCategory, boolean enabled, Long lastUpdated, String name, int mask) {
        // reference is always kept from the source, since there is no parameter for it. For
        // example, mask 6 keeps enabled and lastUpdated and takes the new name.
        String reference = notificationCategory.reference;
        if ((mask & 2) != 0) {
            enabled = notificationCategory.enabled;
        }
        if ((mask & 4) != 0) {
            lastUpdated = notificationCategory.lastUpdated;
        }
        if ((mask & 8) != 0) {
            name = notificationCategory.name;
        }
        Intrinsics.checkNotNullParameter(reference, "reference");
        return new NotificationCategory(reference, enabled, lastUpdated, name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationCategory)) {
            return false;
        }
        NotificationCategory notificationCategory = (NotificationCategory) other;
        if (!Intrinsics.areEqual(this.reference, notificationCategory.reference)) {
            return false;
        }
        if (this.enabled != notificationCategory.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdated, notificationCategory.lastUpdated)) {
            return false;
        }
        if (Intrinsics.areEqual(this.name, notificationCategory.name)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null optional fields add 0. The hash covers the same four fields that equals compares.
        int result = HashUtils.addBooleanHash(this.reference.hashCode() * 31, 31, this.enabled);
        Long lastUpdated = this.lastUpdated;
        int hashCode = (result + (lastUpdated == null ? 0 : lastUpdated.hashCode())) * 31;
        String name = this.name;
        return hashCode + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NotificationCategory(reference=");
        builder.append(this.reference);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", lastUpdated=");
        builder.append(this.lastUpdated);
        builder.append(", name=");
        return StringUtils.appendAndClose(builder, this.name, ')');
    }

    /**
     * This constructor does no field-bit check; only reference is required to be non-null.
     */
    public NotificationCategory(String reference, boolean enabled, Long lastUpdated, String name) {
        Intrinsics.checkNotNullParameter(reference, "reference");
        this.reference = reference;
        this.enabled = enabled;
        this.lastUpdated = lastUpdated;
        this.name = name;
    }
}
