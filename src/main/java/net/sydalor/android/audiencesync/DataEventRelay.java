/*
 * Adapts a ThirdPartyDataTracker to a one-argument function whose kind picks the branch. Kind 0
 * pushes a received Pair into the tracker's eventUpdates subject. Every other kind reports a
 * received Throwable through the tracker's error reporter. Both branches return Unit.
 */
package net.sydalor.android.audiencesync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

public final class DataEventRelay implements Function1 {
    public final int kind;
    public final ThirdPartyDataTracker tracker;

    public DataEventRelay(ThirdPartyDataTracker thirdPartyDataTracker, int i) {
        this.kind = i;
        this.tracker = thirdPartyDataTracker;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair it = (Pair) obj;
                this.tracker.eventUpdates.onNext(it);
                break;
            default:
                Throwable it2 = (Throwable) obj;
                // A null throwable fails this check before anything is reported.
                Intrinsics.checkNotNullParameter(it2, "it");
                this.tracker.errorReporter.report("Cannot persist third party data event", it2);
                break;
        }
        return Unit.INSTANCE;
    }
}
