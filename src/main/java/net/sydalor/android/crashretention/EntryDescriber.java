package net.sydalor.android.crashretention;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Describes one inventory entry for {@link CrashStorage#describeInventory}: name, byte size and
 * age relative to {@code nowMs}, or "unknown" when no timestamp can be resolved.
 */
public final class EntryDescriber extends Lambda implements Function1 {
    public final CrashRetentionPolicy policy;
    public final long nowMs;

    public EntryDescriber(CrashRetentionPolicy policy, long nowMs) {
        super(1);
        this.policy = policy;
        this.nowMs = nowMs;
    }

    @Override
    public Object invoke(Object entryObj) {
        CrashDirEntry entry = (CrashDirEntry) entryObj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        Number startedMs = CrashStorage.resolveTimestamp(entry, policy);
        // Age is negative for a timestamp after nowMs: now 10000, timestamp 9000 gives
        // "ageMs=1000", timestamp 12000 gives "ageMs=-2000".
        Object agePart = startedMs != null
            ? Long.valueOf(nowMs - startedMs.longValue())
            : "unknown";
        return "name=" + entry.name + " bytes=" + entry.lengthBytes + " ageMs=" + agePart;
    }
}
