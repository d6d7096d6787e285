/*
 * Acts as one of four callbacks over one batch of stored events, picked by the index given at
 * construction. Index 0 pairs each local event with the remote result at the same position and
 * runs a side effect for each pair. Index 1 sorts an upload error into cases and reacts to each.
 * Index 2 and the default case hand the batch to blocks started on the shared coroutine scope. All
 * four cases read their collaborators from one EventBatchDependencies and work on the same event
 * list.
 */
package net.sydalor.android.tracking;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

import net.sydalor.android.coroutines.CoroutineScopes;
import net.sydalor.android.events2.EventEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.SuspendBlock;
import kotlin.Unit;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.ic0.AppUtils;

import retrofit2.HttpException;

public final class BatchResponseHandler implements Function1 {
    public final int index;
    public final List events;
    public final EventBatchDependencies batchDependencies;

    public BatchResponseHandler(List events, EventBatchDependencies batchDependencies, int index) {
        this.index = index;
        this.events = events;
        this.batchDependencies = batchDependencies;
    }

    // The index selects which upload callback this instance stands for.
    @Override
    public final Object invoke(Object o) {
        switch (index) {
            case 0:
                {
                    // Zip pairs the two lists by position and stops at the shorter one; for
                    // example, 3 local events and 2 remote results give 2 pairs, and the third
                    // local event gets no side effect.
                    List remoteEvents = (List) o;
                    Intrinsics.checkNotNullParameter(remoteEvents, "it");
                    Observable localSource = Observable.fromIterable((Iterable) this.events);
                    Intrinsics.checkNotNullExpressionValue(localSource, "fromIterable(...)");
                    Observable remoteSource = Observable.fromIterable((Iterable) remoteEvents);
                    Intrinsics.checkNotNullExpressionValue(remoteSource, "fromIterable(...)");
                    Observable zipped = Observable.zip(localSource, remoteSource, io.reactivex.rxkotlin.a.f);
                    com.pubmatic.sdk.webrendering.mraid.s onPair = new com.pubmatic.sdk.webrendering.mraid.s(
                            batchDependencies, 17);
                    return zipped.doOnNext(new ConsumerAdapter(onPair, 14));
                }
            case 1:
                {
                    Throwable e = (Throwable) o;
                    boolean isHttpError = e instanceof HttpException;
                    List events = this.events;
                    EventBatchDependencies dependencies = batchDependencies;
                    // If the HTTP status counts as a client error, every event in the batch gets
                    // remote id INVALID with its own time, and no metric is recorded.
                    if (isHttpError && AppUtils.isClientError(((HttpException) e).code())) {
                        Intrinsics.checkNotNull(events);
                        for (EventEntity entity : (List<EventEntity>) events) {
                            dependencies.dao.setRemoteId(entity.id, "INVALID", entity.time);
                        }
                    } else {
                        // Failures that are neither I/O nor HTTP also mark the whole batch
                        // INVALID. I/O errors and HTTP errors outside the client range leave the
                        // events untouched.
                        if (!(e instanceof IOException) && !isHttpError) {
                            Intrinsics.checkNotNull(events);
                            for (EventEntity entity : (List<EventEntity>) events) {
                                dependencies.dao.setRemoteId(entity.id, "INVALID", entity.time);
                            }
                        }
                        // Every non-client failure, marked or not, records the batch size as a
                        // no-response metric; for example, an I/O error on 5 events records 5.
                        MetricsTracker metricTracker = dependencies.metricTracker;
                        int size = events.size();
                        metricTracker.trackMetric(new Metric("sdk_events_batch_no_response_total", size));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The incoming list is not read; only the dependencies and this batch go to
                    // the launched block.
                    List result = (List) o;
                    EventBatchDependencies dependencies = batchDependencies;
                    CoroutineScopes.launch(dependencies.scope, null, null,
                            new SuspendBlock(dependencies, this.events, null, 25), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable e = (Throwable) o;
                    EventBatchDependencies dependencies = batchDependencies;
                    // The throwable, the dependencies and this batch are all passed to a block
                    // started on the shared scope.
                    CoroutineScopes.launch(dependencies.scope, null, null,
                            new com.lansano.otpublishers.headless.cmp.api.d(e, dependencies, this.events, null, 13), 3);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets the same three fields as the other constructor, with the list and dependencies
     * arguments in the opposite order.
     */
    public BatchResponseHandler(EventBatchDependencies batchDependencies, List events, int index) {
        this.index = index;
        this.batchDependencies = batchDependencies;
        this.events = events;
    }
}
