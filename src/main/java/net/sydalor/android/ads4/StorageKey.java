/*
 * An immutable key pairing a long id with an int event type. equals and hashCode both use the two
 * fields, and toString renders them as a labeled record.
 */
package net.sydalor.android.ads4;

import net.sydalor.android.builders.Appender;
import net.sydalor.android.strings.Formats;

public final class StorageKey {
    public final long id;
    public final int eventType;

    public StorageKey(long id, int eventType) {
        this.id = id;
        this.eventType = eventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof StorageKey) {
                StorageKey other = (StorageKey) obj;
                if (this.id == other.id && this.eventType == other.eventType) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits by XOR of its two halves, then mixes in eventType with
        // the 1000003 multiplier, so equal keys hash alike.
        return ((int) (id >>> 32 ^ id) ^ 1000003) * 1000003 ^ this.eventType;
    }

    @Override
    public final String toString() {
        long id = this.id;
        int length = String.valueOf(id).length();
        int eventType = this.eventType;
        // 34 is the fixed label text, 22 characters for the prefix and 12 for the separator. The +
        // 1 below makes room for the closing brace.
        int capacity = length + 34 + String.valueOf(eventType).length();
        StringBuilder builder = new StringBuilder(capacity + 1);
        Appender.appendLabeled(builder, "OnDeviceStorageKey{id=", id, ", eventType=");
        return Formats.appendAndBuild(eventType, "}", builder);
    }
}
