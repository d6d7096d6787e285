/*
 * Wraps a single required count, saved, with equality, hashing and text form based on that count
 * alone. SavedNotificationCategoriesSerializer builds instances through the seenFields
 * constructor.
 */
package net.sydalor.android.notificationcategory;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import net.sydalor.android.strings.StringUtils;

@Serializable
public final class SavedNotificationCategories {

    /**
     * Companion gives access to the serializer for this class.
     */
    public static final SavedNotificationCategoriesCompanion Companion = new SavedNotificationCategoriesCompanion();
    public final int saved;

    public SavedNotificationCategories(int seenFields, int saved) {
        // Bit 1 marks that saved was read. Without it, the constructor raises a missing-field
        // exception rather than accepting a value that was never decoded.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SavedNotificationCategoriesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.saved = saved;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedNotificationCategories)) {
            return false;
        }
        if (this.saved == ((SavedNotificationCategories) other).saved) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.saved);
    }

    @Override
    public final String toString() {
        return StringUtils.appendIntAndClose(new StringBuilder("SavedNotificationCategories(saved="), this.saved, ')');
    }
}
