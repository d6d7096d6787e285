/*
 * Orders EventEntity objects by ascending time; both arguments must be EventEntity instances or
 * the casts throw.
 */
package net.sydalor.android.tracking;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import net.sydalor.android.events2.EventEntity;

public final class EntryTimestampComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        EventEntity eventEntity = (EventEntity) obj;
        EventEntity otherEntity = (EventEntity) obj2;
        // compareValues puts a null time before any non-null one and treats two null times as
        // equal.
        return ComparisonsKt.compareValues(eventEntity.time, otherEntity.time);
    }
}
