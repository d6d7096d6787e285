/*
 * Keeps short queues of event timestamps for each id and event type, with limits read from the
 * shared settings store. record does nothing while the feature flag is off. Otherwise it lets a
 * type 2 event consume the oldest type 1 timestamp for the same id and appends the new timestamp.
 * It then applies a per-type count cap, per-type age eviction through evictExpired, and a total
 * cap across all queues, in that order. Each queue keeps timestamps in arrival order, so its head
 * is the earliest one recorded.
 */
package net.sydalor.android.ads4;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.services.AdServices;

public final class EventTimestampCache {
    /**
     * Maps StorageKey to an ArrayDeque of Long timestamps; each step that empties a queue also
     * removes its key.
     */
    public final ConcurrentHashMap timestamps = new ConcurrentHashMap();

    /**
     * Synchronized so concurrent calls do not interleave their trimming, though evictExpired
     * itself takes no lock.
     */
    public final synchronized void record(int eventType, long id, long timestamp) {
        FlagKey enabledFlag = AdConfig.EVENT_CACHE_ENABLED;
        if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(enabledFlag)).booleanValue()) {
            // A type 2 event for an id removes the oldest type 1 timestamp for that same id,
            // pairing them first in, first out; with no type 1 queue, nothing is removed.
            if (eventType == 2) {
                // Both required properties are always set, so this check never fails.
                byte setProperties = (byte) ((byte) 1 | 2);
                if (setProperties != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((setProperties & 1) == 0) {
                        builder.append("");
                    }
                    if ((setProperties & 2) == 0) {
                        builder.append(" eventType");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                StorageKey pendingKey = new StorageKey(id, 1);
                ConcurrentHashMap map = this.timestamps;
                ArrayDeque pending = (ArrayDeque) map.get(pendingKey);
                if (pending != null && !pending.isEmpty()) {
                    pending.removeFirst();
                    if (pending.isEmpty()) {
                        map.remove(pendingKey);
                    }
                }
                eventType = 2;
            }
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    builder.append("");
                }
                if ((setProperties & 2) == 0) {
                    builder.append(" eventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            StorageKey storageKey = new StorageKey(id, eventType);
            FlagKey maxType1Flag = AdConfig.MAX_EVENTS_TYPE_1;
            FlagKey maxType2Flag = AdConfig.MAX_EVENTS_TYPE_2;
            FlagKey maxType3Flag = AdConfig.MAX_EVENTS_TYPE_3;
            // Type 1, 2 and 3 read their own cap, while type 0 and any other value get 0, so the
            // next check returns without storing anything.
            int maxCount = eventType != 0 ? eventType != 1 ? eventType != 2 ? eventType != 3 ? 0 : ((Integer) AdsSingletons.INSTANCE.settingsStore.get(maxType3Flag)).intValue() : ((Integer) AdsSingletons.INSTANCE.settingsStore.get(maxType2Flag)).intValue() : ((Integer) AdsSingletons.INSTANCE.settingsStore.get(maxType1Flag)).intValue() : 0;
            if (maxCount <= 0) {
                return;
            }
            ConcurrentHashMap map = this.timestamps;
            ArrayDeque deque = (ArrayDeque) map.get(storageKey);
            if (deque == null) {
                deque = new ArrayDeque();
                map.put(storageKey, deque);
            }
            // Appending and then trimming from the head keeps the newest entries: with a cap of 3,
            // queue [10, 20, 30] plus 40 becomes [20, 30, 40].
            deque.addLast(Long.valueOf(timestamp));
            while (deque.size() > maxCount) {
                deque.removeFirst();
            }
            // Age eviction runs before the total is counted, so expired timestamps never count
            // against the total cap.
            evictExpired();
            FlagKey maxTotalFlag = AdConfig.MAX_EVENTS_TOTAL;
            int maxTotal = ((Integer) AdsSingletons.INSTANCE.settingsStore.get(maxTotalFlag)).intValue();
            // A total cap of zero or less empties the whole cache, including the timestamp just
            // added.
            if (maxTotal <= 0) {
                map.clear();
                return;
            }
            // Each pass recounts every queue and removes the smallest head timestamp. With cap 2
            // and queues A [5, 9] and B [7], the total is 3, so 5 is removed from A, and the next
            // pass finds 2 and returns.
            while (true) {
                int total = 0;
                for (ArrayDeque queued : (Collection<ArrayDeque>) map.values()) {
                    total += queued.size();
                }
                if (total > maxTotal) {
                    if (!map.isEmpty()) {
                        Long oldest = Long.MAX_VALUE;
                        Map.Entry oldestEntry = null;
                        for (Map.Entry candidate : (Set<Map.Entry>) map.entrySet()) {
                            ArrayDeque values = (ArrayDeque) candidate.getValue();
                            if (!values.isEmpty()) {
                                Long first = (Long) values.peekFirst();
                                if (first != null && first.longValue() < oldest.longValue()) {
                                    oldest = first;
                                    oldestEntry = candidate;
                                }
                            }
                        }
                        if (oldestEntry != null) {
                            ArrayDeque values = (ArrayDeque) oldestEntry.getValue();
                            if (values != null && !values.isEmpty()) {
                                values.removeFirst();
                                if (values.isEmpty()) {
                                    map.remove(oldestEntry.getKey());
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    public final void evictExpired() {
        AdServices.INSTANCE.clock.getClass();
        long now = System.currentTimeMillis();
        Iterator entries = this.timestamps.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            StorageKey storageKey = (StorageKey) entry.getKey();
            ArrayDeque deque = (ArrayDeque) entry.getValue();
            int eventType = storageKey.eventType;
            long maxAge = 0;
            if (eventType != 0) {
                if (eventType == 1) {
                    maxAge = ((Long) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.MAX_AGE_TYPE_1)).longValue();
                } else if (eventType == 2) {
                    maxAge = ((Long) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.MAX_AGE_TYPE_2)).longValue();
                } else if (eventType == 3) {
                    maxAge = ((Long) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.MAX_AGE_TYPE_3)).longValue();
                }
            }
            // Type 0, an unknown type, or a configured age of 0 drops the whole queue, while a
            // negative age leaves it untouched.
            if (maxAge == 0) {
                entries.remove();
                maxAge = 0;
            }
            if (maxAge > 0) {
                Iterator values = deque.iterator();
                // Removes head entries older than maxAge and stops at the first recent one: at now
                // 10000 with maxAge 3000, [5000, 8000] becomes [8000].
                while (values.hasNext() && now - ((Long) values.next()).longValue() > maxAge) {
                    values.remove();
                }
                if (deque.isEmpty()) {
                    entries.remove();
                }
            }
        }
    }
}
