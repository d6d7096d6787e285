/*
 * Provides the two callbacks that SegmentEventFlow wires into its event pipeline. Kind 0 checks
 * its Boolean trigger only for null and then starts a single-result query on the owner's event
 * database. Any other kind receives a list of EventEntity and launches a coroutine on the IO
 * dispatcher that hands the list and the owner to a SuspendAction.
 */
package net.sydalor.android.tracking;

import java.util.List;

import net.sydalor.android.account2.QueryDispatcher;
import net.sydalor.android.adsignals.ApplicationContexts;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.au0.Job;
import kotlin.Unit;
import net.sydalor.android.database.RxQueries;
import net.sydalor.android.events.TimedEntryDao;
import net.sydalor.android.events2.EventEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tasks.SuspendAction;

public final class SegmentEventCallback implements Function1 {
    public final int kind;

    public final SegmentEventFlow owner;

    public SegmentEventCallback(SegmentEventFlow segmentEventFlow, int i) {
        this.kind = i;
        this.owner = segmentEventFlow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool, "it");
                // The cast assumes the owner's eventDao is a TimedEntryDao; any other
                // EventUpdateCallback implementation throws here.
                return RxQueries.querySingle(((TimedEntryDao) this.owner.eventDao).database, new QueryDispatcher(17));
            default:
                List<EventEntity> list = (List) obj;
                // The scope joins the IO dispatcher with a Job built from the owner's parentJob;
                // launch returns at once, so this callback does not wait for the list to be
                // handled.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ApplicationContexts.plus(Dispatchers.getIO(), new Job(this.owner.parentJob))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendAction(this.owner, list, null, 24));
                return Unit.INSTANCE;
        }
    }
}
