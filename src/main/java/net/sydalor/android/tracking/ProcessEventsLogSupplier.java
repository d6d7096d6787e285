/*
 * Produces log text for elements newly mapped from a SourceSequence: kind 0 labels them as new
 * entries and any other kind as new exits. Every element is mapped with a SegmentEventMapper2 and
 * the whole sequence is collected into a list whose string form is appended to the prefix.
 */
package net.sydalor.android.tracking;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;
import net.sydalor.android.sequences.SourceSequence;

public final class ProcessEventsLogSupplier implements Function0 {
    public final int kind;

    public final SourceSequence source;

    public ProcessEventsLogSupplier(SourceSequence source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SegmentEventMapper2 entryMapper = new SegmentEventMapper2(21);
                // SequencesKt.toList consumes the whole source, so a one-shot sequence cannot be
                // walked again after logging.
                return "SegmentEventProcessor::mapToEventEntities - new entries: " + SequencesKt.toList(SequencesKt.map(this.source, entryMapper));
            default:
                // Every kind other than 0 reaches this branch, not only 1.
                SegmentEventMapper2 exitMapper = new SegmentEventMapper2(22);
                return "SegmentEventProcessor::mapToEventEntities - new exits: " + SequencesKt.toList(SequencesKt.map(this.source, exitMapper));
        }
    }
}
