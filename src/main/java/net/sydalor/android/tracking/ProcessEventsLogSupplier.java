package net.sydalor.android.tracking;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.sequences.Sequences;
import net.sydalor.android.sequences.SourceSequence;

/**
 * Builds log messages lazily; the sequence is only walked when a logger invokes this supplier.
 */
public final class ProcessEventsLogSupplier implements Function0 {
    public final int kind;

    public final SourceSequence source;

    public ProcessEventsLogSupplier(SourceSequence source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // net.sydalor.android.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SegmentEventMapper2 entryMapper = new SegmentEventMapper2(21);
                // Sequences.toList consumes the whole source, so a one-shot sequence cannot be
                // walked again after logging.
                return "SegmentEventProcessor::mapToEventEntities - new entries: " + Sequences.toList(Sequences.map(this.source, entryMapper));
            default:
                SegmentEventMapper2 exitMapper = new SegmentEventMapper2(22);
                return "SegmentEventProcessor::mapToEventEntities - new exits: " + Sequences.toList(Sequences.map(this.source, exitMapper));
        }
    }
}
