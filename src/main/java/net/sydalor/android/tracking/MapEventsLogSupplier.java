/*
 * Builds log messages for a ChangeSequence lazily, when invoke is called: kind 0 describes entries
 * and any other kind describes exits. Each call filters the sequence with one SegmentEventMapper2,
 * maps the survivors with another, and collects them into a list whose string form follows the
 * prefix.
 */
package net.sydalor.android.tracking;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.sequences.ChangeSequence;
import kotlin.sequences.SequencesKt;

public final class MapEventsLogSupplier implements Function0 {
    public final int kind;

    public final ChangeSequence processor;

    public MapEventsLogSupplier(ChangeSequence changes, int i) {
        this.kind = i;
        this.processor = changes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SegmentEventMapper2 entryFilter = new SegmentEventMapper2(17);
                return "SegmentEventProcessor::processEvents - entries: " + SequencesKt.toList(SequencesKt.map(SequencesKt.filter(this.processor, entryFilter), new SegmentEventMapper2(18)));
            default:
                SegmentEventMapper2 exitFilter = new SegmentEventMapper2(19);
                // filterNot keeps the elements this predicate rejects, where the entries branch
                // keeps the ones its predicate accepts.
                return "SegmentEventProcessor::processEvents - exits: " + SequencesKt.toList(SequencesKt.map(SequencesKt.filterNot(this.processor, exitFilter), new SegmentEventMapper2(20)));
        }
    }
}
