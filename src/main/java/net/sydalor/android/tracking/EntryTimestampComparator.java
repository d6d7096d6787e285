package net.sydalor.android.tracking;

import java.util.Comparator;

import net.sydalor.android.comparisons.CompanionParser;
import net.sydalor.android.events2.EventEntity;

/**
 * Orders events by time ascending; compareValues accepts null times and sorts them first.
 */
public final class EntryTimestampComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        EventEntity eventEntity = (EventEntity) obj;
        EventEntity otherEntity = (EventEntity) obj2;
        return CompanionParser.compareValues(eventEntity.time, otherEntity.time);
    }
}
