/*
 * Builds, at construction time, a stream of event lists driven by the events table. Table changes
 * observed through RxQueries are mapped, moved onto a scheduler and filtered, and
 * SegmentEventCallback kind 0 turns each one into a fresh database query. The query results are
 * merged with changeSubject, and each emitted list passes through SegmentEventCallback kind 1. The
 * finished observable is kept as eventStream and is also exposed as a flow in coroutineScope.
 */
package net.sydalor.android.tracking;

import java.util.concurrent.TimeUnit;

import net.sydalor.android.account2.QueryDispatcher;
import net.sydalor.android.article.CallbackAdapter;
import net.sydalor.android.callbacks.FunctionDispatcher;
import kotlinx.coroutines.Job;
import net.sydalor.android.database.RxQueries;
import net.sydalor.android.eventqueue.DebugAction;
import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.events.TimedEntryDao;
import net.sydalor.android.flow.FlowSource;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.rx.ResultChecks;

public final class SegmentEventFlow implements EventConfig {
    public final EventUpdateCallback eventDao;

    public final DebugAction debugActionRecorder;

    public final FlowSource coroutineScope;

    public final io.reactivex.Observable eventStream;

    /**
     * Merged into eventStream, so anything it emits reaches the same kind 1 callback as the query
     * results.
     */
    public final io.reactivex.subjects.d changeSubject;

    public final Job parentJob;

    public SegmentEventFlow(EventUpdateCallback eventDao, DebugAction debugActionRecorder, Job parentJob) {
        Intrinsics.checkNotNullParameter(eventDao, "eventDao");
        Intrinsics.checkNotNullParameter(debugActionRecorder, "debugActionRecorder");
        Intrinsics.checkNotNullParameter(parentJob, "parentJob");
        this.eventDao = eventDao;
        this.debugActionRecorder = debugActionRecorder;
        this.parentJob = parentJob;
        // This must be created before the pipeline below, which passes this field to mergeWith; a
        // null there would throw.
        this.changeSubject = new io.reactivex.subjects.d();
        io.reactivex.f tableChanges = RxQueries.observeTables(((TimedEntryDao) eventDao).database, false, new String[]{"events"}, new QueryDispatcher(14));
        MapFunction mapFunction = new MapFunction(new QueryDispatcher(13), 13);
        io.reactivex.internal.operators.flowable.d mapped = new io.reactivex.internal.operators.flowable.d(tableChanges, mapFunction, 1);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.x scheduler = io.reactivex.schedulers.e.b;
        io.reactivex.internal.functions.i.b(unit, "unit is null");
        io.reactivex.internal.functions.i.b(scheduler, "scheduler is null");
        io.reactivex.internal.operators.flowable.g scheduled = new io.reactivex.internal.operators.flowable.g(mapped, scheduler);
        FunctionDispatcher predicate = new FunctionDispatcher(22);
        io.reactivex.internal.operators.flowable.r filtered = new io.reactivex.internal.operators.flowable.r(scheduled, new CallbackAdapter(predicate, 11), 0);
        // SegmentEventCallback kind 0 receives this object and reads its eventDao, which is
        // assigned above, so that assignment must stay before this line.
        CallbackAdapter entriesMapper = new CallbackAdapter(new SegmentEventCallback(this, 0), 12);
        io.reactivex.internal.functions.i.d(Integer.MAX_VALUE, "maxConcurrency");
        io.reactivex.internal.operators.flowable.d0 gatherListsFlatMap = new io.reactivex.internal.operators.flowable.d0(filtered, entriesMapper);
        io.reactivex.Observable merged = new io.reactivex.internal.operators.completable.o(gatherListsFlatMap, 5).mergeWith(changeSubject);
        // Every list leaving the stream, whether it came from a query or from changeSubject, goes
        // to SegmentEventCallback kind 1, which reads parentJob; parentJob is set earlier in the
        // constructor.
        io.reactivex.Observable stream = merged.doOnNext(new CallbackAdapter(new SegmentEventCallback(this, 1), 13));
        Intrinsics.checkNotNullExpressionValue(stream, "doOnNext(...)");
        this.eventStream = stream;
        // Derived from eventStream, so it must follow the assignment of that field.
        this.coroutineScope = ResultChecks.asFlow(this.eventStream);
    }
}
