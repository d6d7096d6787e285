/*
 * Pairs a log file id with its raw bytes and compares and hashes the bytes by content rather than
 * by array identity. The array is kept as passed, not copied.
 */
package net.sydalor.android.diagnostics;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** A persisted log file with its raw content. */
public final class StoredLogFile {
    public final String id;
    public final byte[] bytes;

    public StoredLogFile(String id, byte[] bytes) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.id = id;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StoredLogFile)) return false;
        StoredLogFile that = (StoredLogFile) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Arrays.equals(bytes, that.bytes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For id "a" (hash 97) and an empty array (Arrays.hashCode gives 1), this yields 97 * 31 +
        // 1 = 3008.
        return id.hashCode() * 31 + Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "StoredLogFile(id=" + id + ", bytes=" + Arrays.toString(bytes) + ')';
    }
}
