/*
 * Turns pairs of a string and a segment number into EventEntity records. Kind 0 takes a sequence
 * of pairs and lazily maps it with a kind 1 copy of this mapper that carries the same tracker,
 * segment list and timestamp. Kind 1 builds one entity per pair, and every entity from one mapper
 * shares the timestamp, the client id and the segment list as strings.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.api.model.ClientInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import net.sydalor.android.events2.EventEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SegmentEventMapper implements Function1 {
    public final int kind;

    public final ArrayList segmentNumbers;

    public final SegmentEventTracker processor;

    public final Date timestamp;

    public SegmentEventMapper(SegmentEventTracker segmentEventTracker, ArrayList arrayList, Date date, int i) {
        this.kind = i;
        this.processor = segmentEventTracker;
        this.segmentNumbers = arrayList;
        this.timestamp = date;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Sequence sequence = (Sequence) obj;
                Intrinsics.checkNotNullParameter(sequence, "list");
                // SequencesKt.map is lazy, so no entity is built until the returned sequence is
                // iterated.
                return SequencesKt.map(sequence, new SegmentEventMapper(this.processor, this.segmentNumbers, this.timestamp, 1));
            default:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String str = (String) pair.getFirst();
                int intValue = ((Number) pair.getSecond()).intValue();
                SegmentEventTracker tracker = this.processor;
                String id = tracker.clientContextProvider.id;
                // toList copies segmentNumbers, so the strings come from a snapshot taken at this
                // point.
                Iterable iterable = (Iterable) CollectionsKt.toList(this.segmentNumbers);
                // The new list is sized from the snapshot; the fallback of 10 applies only to an
                // iterable that is not a collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Each number becomes its decimal string, so 3 and 12 give "3" and "12".
                    arrayList.add(String.valueOf(((Number) it.next()).intValue()));
                }
                Pair[] entries = new Pair[2];
                entries[0] = new Pair("segment_number", Integer.valueOf(intValue));
                ClientInfo clientInfo = tracker.clientContextProvider.clientInfo();
                entries[1] = new Pair("client", clientInfo);
                // The map holds exactly two keys: segment_number with this pair's number, and
                // client with the ClientInfo fetched on this call.
                Map properties = MapsKt.mapOf(entries);
                // Every entity created here starts with the status text UNPUBLISHED.
                return new EventEntity(str, this.timestamp, id, arrayList, properties, "UNPUBLISHED");
        }
    }
}
