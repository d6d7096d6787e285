package net.sydalor.android.crashretention;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.matches.s;
import net.sydalor.android.matches.w;
import kotlin.text.StringsKt;

/**
 * Helpers for the crash-record directory: filename parsing, timestamp resolution, eviction
 * selection and the inventory log line. They work on {@link CrashDirEntry} values only.
 */
public final class CrashStorage {
    public static final CrashStorage INSTANCE = new CrashStorage();

    private CrashStorage() {
    }

    /** Policy with every value left at its default. */
    public static final CrashRetentionPolicy DEFAULT_POLICY = new CrashRetentionPolicy(0L, 0, 0L, 0L, null, 31, null);

    /**
     * Effective time for ordering: prefer a positive filesystem mtime, else the parsed filename
     * timestamp. Returns null when neither is usable.
     */
    public static Long resolveTimestamp(CrashDirEntry entry, CrashRetentionPolicy policy) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(policy, "policy");
        Long l = entry.lastModifiedMs;
        Long l2 = null;
        // A zero or negative mtime counts as unknown and falls through to parsing the name.
        if (l != null && l.longValue() > 0) {
            l2 = l;
        }
        return l2 != null ? l2 : parseTimestamp(entry.name, policy);
    }

    /**
     * Formats a one-line digest of the crash directory: totals, managed ("otlp") and other
     * ("legacy") counts, and descriptions of at most the first 20 entries.
     */
    public static String describeInventory(String phase, String trigger, List entries, long nowMs, CrashRetentionPolicy policy) {
        String str = "\u2026(+";
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(policy, "policy");
        // An empty list gives a short line without counts.
        if (entries.isEmpty()) {
            return "OneSignal: Crash storage inventory [" + phase + "] (" + trigger + "): empty";
        }
        Iterable maxReportedEntries = (Iterable) entries;
        boolean z = maxReportedEntries instanceof Collection;
        int otlpCount = 0;
        if (!z || !((Collection) maxReportedEntries).isEmpty()) {
            for (Object element$iv : maxReportedEntries) {
                String str2 = ((CrashDirEntry) element$iv).name;
                // otlpCount wrapping negative throws, not reporting a bogus count.
                if (isManagedName(str2, policy) && (otlpCount = otlpCount + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        int otlpCount2 = otlpCount;
        // With 25 entries, the first 20 are described and the suffix reads "…(+5 more)".
        boolean truncated = entries.size() > 20;
        Iterable descend = CollectionsKt.take(maxReportedEntries, 20);
        String str3 = "; ";
        String legacyCount = CollectionsKt.joinToString(descend, str3, "", "", -1, "...", new EntryDescriber(policy, nowMs));
        StringBuilder moreSuffix = new StringBuilder();
        moreSuffix.append((truncated ? str + (entries.size() - 20) + " more)" : ""));
        // Here "legacy" means every entry that is not managed, so otlp plus legacy always equals
        // total.
        String str4 = "OneSignal: Crash storage inventory [" + phase + "] (" + trigger + "): total=" + entries.size() + " otlp=" + otlpCount2 + " legacy=" + (entries.size() - otlpCount2);
        return str4 + " [" + legacyCount + ']' + moreSuffix;
    }

    /** Names ending in {@link CrashRetentionPolicy#ownedSuffix}; only these count against the budget. */
    public static boolean isManagedName(String name, CrashRetentionPolicy policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        return StringsKt.endsWith(name, policy.ownedSuffix, false);
    }

    /**
     * Whether the managed entries fit the policy's count limit and, leaving out those named in
     * {@code keepNames}, its total byte limit (each file counted at most up to the per-record cap).
     */
    public static boolean fitsPolicy(List entries, Set keepNames, CrashRetentionPolicy policy) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(keepNames, "keepNames");
        Intrinsics.checkNotNullParameter(policy, "policy");
        // The count limit covers every managed entry, including those in keepNames; only the byte
        // total leaves them out.
        Iterable $this$filter$iv = (Iterable) entries;
        Collection destination$iv$iv = (Collection) new ArrayList();
        for (Object element$iv$iv : $this$filter$iv) {
            String name = ((CrashDirEntry) element$iv$iv).name;
            if (isManagedName(name, policy)) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        Iterable $this$filter$iv2 = destination$iv$iv;
        Collection destination$iv$iv2 = (Collection) new ArrayList();
        for (Object element$iv$iv2 : $this$filter$iv2) {
            CrashDirEntry it = (CrashDirEntry) element$iv$iv2;
            if (!keepNames.contains(it.name)) {
                destination$iv$iv2.add(element$iv$iv2);
            }
        }
        Iterable $this$sumOf$iv$iv = (Iterable) destination$iv$iv2;
        long total = 0;
        for (Object element$iv$iv$iv : $this$sumOf$iv$iv) {
            CrashDirEntry it$iv$iv = (CrashDirEntry) element$iv$iv$iv;
            // Each file adds at most maxRecordBytes: with a cap of 100, files of 250 and 40 bytes
            // sum to 140.
            total += Math.min(it$iv$iv.lengthBytes, policy.maxRecordBytes);
        }
        return destination$iv$iv.size() <= policy.maxRecordCount && total <= policy.maxTotalBytes;
    }

    /**
     * Parses the epoch-millis timestamp from a file name: for managed names (and their ".tmp"
     * form) the part before '-', otherwise the whole name. Returns null unless it is positive.
     */
    public static Long parseTimestamp(String name, CrashRetentionPolicy policy) {
        boolean isOtlpFile = isManagedName(name, policy);
        // The ".tmp" form is parsed like a managed name but is not managed itself.
        if (isOtlpFile || StringsKt.endsWith(name, policy.ownedSuffix + ".tmp", false)) {
            String str = s.P0(name, '-');
            Long crashStorage = w.a0(str);
            // Zero or negative values count as no timestamp.
            if (crashStorage != null && crashStorage.longValue() > 0) {
                return crashStorage;
            }
            return null;
        }
        String str2 = name;
        Long crashStorage2 = w.a0(str2);
        if (crashStorage2 != null && crashStorage2.longValue() > 0) {
            return crashStorage2;
        }
        return null;
    }

    /**
     * Picks the managed entries to evict under {@code policy}, in reverse of the keep order.
     *
     * <p>Entries named in {@code keepNames} are kept first. The others are kept in sorted order
     * until the count limit is reached, skipping any that would exceed the total byte limit;
     * every entry not kept is returned.
     */
    public static List selectForEviction(List entries, long nowMs, Set keepNames, CrashRetentionPolicy policy) {
        Intrinsics.checkNotNullParameter(keepNames, "keepNames");
        Intrinsics.checkNotNullParameter(policy, "policy");
        long perRecordCap = policy.maxRecordBytes;
        Iterable $this$filter$iv = (Iterable) entries;
        Collection destination$iv$iv = (Collection) new ArrayList();
        for (Object element$iv$iv : $this$filter$iv) {
            String name = ((CrashDirEntry) element$iv$iv).name;
            if (isManagedName(name, policy)) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        // Nested comparators apply in order: priority rank, then clamped resolved time, then
        // clamped name time.
        Iterable $this$this_selectForEviction_iv = CollectionsKt.sortedWith((Iterable) destination$iv$iv, (Comparator) new TimestampNameComparator((Comparator) new BoundedAgeComparator((Comparator) new EntryPriorityComparator(nowMs, policy), policy, nowMs), policy, nowMs));
        // Only managed entries reach this set, so a keepNames entry that isn't managed never
        // counts here. Kept status is by name, so entries sharing a name share their fate.
        Set keptNames = new HashSet();
        for (Object element$iv$iv2 : $this$this_selectForEviction_iv) {
            CrashDirEntry it = (CrashDirEntry) element$iv$iv2;
            if (keepNames.contains(it.name)) {
                keptNames.add(it.name);
            }
        }
        // keepNames entries take count slots before any other entry is considered, but their bytes
        // are not added.
        long keptBytes = 0;
        for (Object element$iv : $this$this_selectForEviction_iv) {
            CrashDirEntry it2 = (CrashDirEntry) element$iv;
            long surviving = it2.lengthBytes;
            if (keptNames.contains(it2.name)) {
                continue;
            } else {
                // Once the count limit is reached, everything left in sorted order is evicted.
                if (keptNames.size() >= policy.maxRecordCount) {
                    break;
                }
                // An entry that would overflow the byte limit is skipped, not fatal; smaller later
                // entries may still fit. Example: count 2, total 150, cap 100, sorted sizes A 120,
                // B 80, C 30: A adds 100, B would reach 180 and is skipped, C brings it to 130.
                // Only B is evicted.
                long worstCase = keptBytes + Math.min(surviving, perRecordCap);
                if (worstCase > policy.maxTotalBytes) {
                    continue;
                } else {
                    keptNames.add(it2.name);
                    keptBytes = worstCase;
                }
            }
        }
        Iterable $this$filter$iv2 = $this$this_selectForEviction_iv;
        Collection destination$iv$iv3 = (Collection) new ArrayList();
        for (Object element$iv$iv3 : $this$filter$iv2) {
            CrashDirEntry it3 = (CrashDirEntry) element$iv$iv3;
            if (!keptNames.contains(it3.name)) {
                destination$iv$iv3.add(element$iv$iv3);
            }
        }
        // Reversed, so the returned list starts with the lowest-ranked entry.
        return CollectionsKt.reversed((Iterable) destination$iv$iv3);
    }

    /**
     * Entries that are not managed and whose resolved timestamp is at least
     * {@code minUnknownAgeMs} older than {@code nowMs}. Entries without a timestamp are left out.
     */
    public static ArrayList filterOlderThan(List entries, long nowMs, long minUnknownAgeMs, CrashRetentionPolicy policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        Iterable $this$filter$iv = (Iterable) entries;
        ArrayList destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$filter$iv) {
            CrashDirEntry it = (CrashDirEntry) element$iv$iv;
            Long timestamp = resolveTimestamp(it, policy);
            // The bound is inclusive: with now 10000 and minUnknownAgeMs 3000, a timestamp of 7000
            // qualifies.
            if (!isManagedName(it.name, policy) && timestamp != null && nowMs - timestamp.longValue() >= minUnknownAgeMs) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        return destination$iv$iv;
    }
}
