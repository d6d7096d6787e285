/*
 * Holds four untyped values and gives them a different meaning in each interface method: a
 * pipeline and three engine components for the RxJava transformer a, track-selection inputs for
 * create, executor qualifiers for createComponent, and credential-call arguments for onFailure.
 * Only the method that matches the values the holder was built with can use them; the others cast
 * the fields to the wrong types. The transformer filters events, removes seen ones, logs them,
 * attaches a subscription, batches, queries segments, tracks in the engine, and finishes each
 * batch.
 */
package net.sydalor.android.tracking;

import android.graphics.Point;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import net.sydalor.android.app.AppHandle;
import net.sydalor.android.component.ComponentFactory;
import net.sydalor.android.component.FunctionBridge;
import net.sydalor.android.component.Qualified;
import net.sydalor.android.container.Container;
import net.sydalor.android.coroutine2.ConsumerAdapter;
import net.sydalor.android.credentials.CredentialCallback;
import net.sydalor.android.engine.EngineComponent;
import net.sydalor.android.engine.EngineTrackFunction;
import net.sydalor.android.engine.SegmentQueryFunction;
import net.sydalor.android.executors.ExecutorBundle;
import net.sydalor.android.filters.FilterFunction;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.media.TrackGroup;
import net.sydalor.android.ops.ProvidedService;
import net.sydalor.android.rx.SchedulerDispatcher;
import net.sydalor.android.rxext.ObservableExtensions;
import net.sydalor.android.storage.LoggingFunction;
import net.sydalor.android.tasks.FailureListener;

public final class PipelineHolder implements io.reactivex.r, DefaultTrackSelector.TrackInfo.Factory, FailureListener,
        ComponentFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PipelineHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Observable a(Observable upstream) {
        EventPipeline pipeline = (EventPipeline) first;
        EngineComponent engineEventTracker = (EngineComponent) second;
        EngineComponent engineScheduler = (EngineComponent) third;
        EngineComponent querySegmentsProvider = (EngineComponent) fourth;
        // The engine scheduler is wrapped for use only by the engine tracking step.
        io.reactivex.x scheduler = engineScheduler.scheduler();
        SchedulerDispatcher dispatcher = new SchedulerDispatcher(scheduler);
        EventFilter filter = EventFilter.INSTANCE;
        // Filtering runs before de-duplication, so events dropped here are never added to the seen
        // set.
        Observable filtered = upstream.filter(new FilterFunction(7));
        EventBatchFunction dropSeen = new EventBatchFunction(pipeline, 2);
        // Only events whose ids have not been seen pass from here, and all their ids are now
        // recorded.
        Observable unseen = filtered.map(new FunctionBridge(dropSeen, 29));
        Logger2 logger = pipeline.logger;
        LoggingFunction logEvents = new LoggingFunction(logger, 1);
        Observable logged = unseen.doOnNext(new ConsumerAdapter(logEvents, 17));
        // Each list is paired with a subscription before batching, so the pair is what gets
        // batched.
        EventBatchFunction track = new EventBatchFunction(pipeline, 3);
        Observable tracked = logged.map(new FunctionAdapter(track, 0));
        // Batch size and timing follow the pipeline's config.eventBatching.
        Observable batched = ObservableExtensions.withBatching(tracked, pipeline.config.eventBatching);
        SegmentQueryFunction querySegments = new SegmentQueryFunction(querySegmentsProvider, 2);
        // flatMapSingle can run segment queries for several batches at once and may emit results
        // out of their input order.
        Observable withSegments = batched.flatMapSingle(new FunctionAdapter(querySegments, 1));
        EngineTrackFunction trackInEngine = new EngineTrackFunction(dispatcher, 12, pipeline, engineEventTracker);
        // concatMapSingle tracks one batch at a time, in the order the query results arrive. After
        // that, observeOn moves later steps onto another scheduler.
        Observable processed = withSegments.concatMapSingle(new FunctionAdapter(trackInEngine, 2))
                .observeOn(io.reactivex.schedulers.e.c);
        EventBatchFunction finish = new EventBatchFunction(pipeline, 0);
        // Kind 0 casts each item to a Quadruple, so the engine step must emit events, user id,
        // session id and segments in that order.
        Observable result = processed.map(new FunctionBridge(finish, 28));
        return result;
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Forwards the stored parameters, string, int array and point together with the call's
        // three arguments to the selector's static method.
        return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) first, (String) second, (int[]) third,
                (Point) fourth, rendererIndex, trackGroup, formatSupport);
    }

    @Override
    public Object createComponent(Container container) {
        Qualified firstExecutor = (Qualified) first;
        Qualified secondExecutor = (Qualified) second;
        Qualified thirdExecutor = (Qualified) third;
        Qualified scheduledExecutor = (Qualified) fourth;
        // Resolves the app handle and a provider of ProvidedService from the container, plus four
        // executors looked up by the stored qualifiers. The fourth is cast to
        // ScheduledExecutorService.
        return new ExecutorBundle((AppHandle) container.get(AppHandle.class),
                container.getProvider(ProvidedService.class), (Executor) container.getQualified(firstExecutor),
                (Executor) container.getQualified(secondExecutor), (Executor) container.getQualified(thirdExecutor),
                (ScheduledExecutorService) container.getQualified(scheduledExecutor));
    }

    @Override
    public void onFailure(Exception exception) {
        // Passes the stored provider, cancellation signal, executor and callback, together with
        // the exception, to the provider's static handler.
        CredentialProviderPlayServicesImpl.$r8$lambda$ZiuN7M7j6nhSxISGIiu1ycEfVYw((CredentialProviderPlayServicesImpl) first,
                (CancellationSignal) second, (Executor) third, (CredentialCallback) fourth, exception);
    }
}
