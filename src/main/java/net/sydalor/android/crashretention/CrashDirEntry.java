package net.sydalor.android.crashretention;

import kotlin.jvm.internal.Intrinsics;

/**
 * Metadata about one file in the crash records directory, as sorted and trimmed by the
 * {@link CrashStorage} helpers.
 */
public final class CrashDirEntry {

    /** File name within the records directory. */
    public final String name;

    /**
     * Last-modification time in epoch millis, or {@code null}. Missing or non-positive values fall
     * back to name parsing via {@link CrashStorage#parseTimestamp}.
     */
    public final Long lastModifiedMs;

    /** File size in bytes. */
    public final long lengthBytes;

    public CrashDirEntry(String name, Long lastModifiedMs, long lengthBytes) {
        // Only lastModifiedMs may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.lastModifiedMs = lastModifiedMs;
        this.lengthBytes = lengthBytes;
    }

    /**
     * Equality covers all three fields, matching hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashDirEntry)) {
            return false;
        }
        CrashDirEntry entry = (CrashDirEntry) other;
        if (!Intrinsics.areEqual(name, entry.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastModifiedMs, entry.lastModifiedMs)) {
            return false;
        }
        return lengthBytes == entry.lengthBytes;
    }

    @Override
    public final int hashCode() {
        // Combines as (name*31 + mtimeHash)*31 + lengthHash, with a null lastModifiedMs
        // contributing 0.
        int result = name.hashCode() * 31;
        result = (result + (lastModifiedMs == null ? 0 : lastModifiedMs.hashCode())) * 31;
        return Long.hashCode(lengthBytes) + result;
    }

    @Override
    public final String toString() {
        return "CrashDirEntry(name=" + name + ", lastModifiedMs=" + lastModifiedMs + ", lengthBytes=" + lengthBytes + ')';
    }
}
