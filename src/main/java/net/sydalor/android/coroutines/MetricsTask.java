/*
 * A Callable whose call body is chosen by kind, so one class can carry several deferred jobs. Kind
 * 0 resolves engine state for a user. Kind 1 writes events through a DAO inside a database
 * transaction. Kind 2 submits a wrapped callable to an executor. Kind 3 builds and sends a metrics
 * request. Any other kind reads ids from a WorkDatabase. target, argument and extra are cast per
 * kind, so constructor arguments must match the kind. The second constructor fixes the types for
 * the WorkDatabase job.
 */
package net.sydalor.android.coroutines;

import androidx.work.impl.WorkDatabase;

import com.welredor.android.metrics.api.MetricApi;
import com.welredor.android.metrics.api.models.MetricBody;
import com.welredor.android.metrics.api.models.MetricContext;
import com.welredor.android.metrics.api.models.MetricItem;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.callables.CallableTask;
import net.sydalor.android.dao.Consumer2;
import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.events.TimedEntryDao;
import net.sydalor.android.eventstore.EventRepository;
import net.sydalor.android.executors.ExecutorHolder;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metrics.MetricsContext;
import net.sydalor.android.metrics2.MetricContextEntity;
import net.sydalor.android.metrics2.MetricEntity;
import net.sydalor.android.tasks.TaskCallback;
import net.sydalor.android.work.WorkDatabaseTask;

public final class MetricsTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Argument order is target, kind, argument, extra. ScriptInitializer, for example, passes
     * EngineComponents, 0, a user id and a SessionRepository.
     */
    public MetricsTask(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object call() throws MalformedURLException, URISyntaxException {
        switch (this.kind) {
            case 0:
                {
                    EngineComponents engineComponents = (EngineComponents) this.target;
                    String userId = (String) this.argument;
                    SessionRepository engine = (SessionRepository) this.extra;
                    return engineComponents.engineRepositoryManager.resolveState(userId, engine);
                }
            case 1:
                {
                    EventRepository eventRepository = (EventRepository) this.target;
                    Integer count = (Integer) this.argument;
                    List events = (List) this.extra;
                    EventUpdateCallback callback = eventRepository.callback;
                    // Both checks throw on null before count is unboxed or events is converted.
                    Intrinsics.checkNotNull(count);
                    int intValue = count;
                    Intrinsics.checkNotNull(events);
                    // The list is copied into an array, and Arrays.copyOf makes a second array of
                    // the same length. That copy is what Consumer2 (tag 3) receives, along with
                    // the count, inside performTransaction on the DAO's database.
                    EventEntity[] array = (EventEntity[]) ((Collection) events).toArray(new EventEntity[0]);
                    EventEntity[] arrayCopyOf = Arrays.copyOf(array, array.length);
                    TimedEntryDao timedEntryDao = (TimedEntryDao) callback;
                    return (List) InteropUtils.performTransaction(timedEntryDao.database, false, true, new Consumer2(timedEntryDao, intValue, arrayCopyOf, 3));
                }
            case 2:
                {
                    ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                    Callable callable = (Callable) this.argument;
                    TaskCallback taskCallback = (TaskCallback) this.extra;
                    // Returns the Future from submit, not the callable's result. The callable and
                    // callback travel together in a CallableTask with tag 4.
                    return executorHolder.executor.submit(new CallableTask(4, callable, taskCallback));
                }
            case 3:
                {
                    MetricsContext metricsContext = (MetricsContext) this.target;
                    MetricContextEntity metricContextEntity = (MetricContextEntity) this.argument;
                    List list = (List) this.extra;
                    MetricApi metricApi = metricsContext.api;
                    String str = metricContextEntity.referrer;
                    String asciiReferrer = null;
                    // An empty referrer leaves asciiReferrer null. Otherwise the URL is split and
                    // rebuilt with the multi-argument URI constructor, which quotes illegal
                    // characters, and toASCIIString escapes non-ASCII ones; for example, a space
                    // in the path becomes %20. A malformed referrer throws MalformedURLException
                    // or URISyntaxException out of call.
                    if (!(str.length() == 0)) {
                        URL url = new URL(str);
                        asciiReferrer = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef()).toASCIIString();
                    }
                    MetricContext metricContext = new MetricContext(metricsContext.platformProvider.platform.getNameString(), metricContextEntity.eventCount, metricContextEntity.segmentCount);
                    Intrinsics.checkNotNull(list);
                    Iterable iterable = (Iterable) list;
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // for an iterable that is not a Collection.
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (MetricEntity metricEntity : (Iterable<MetricEntity>) iterable) {
                        // Timestamps are sent only when metricsContext.enabled is true; otherwise
                        // every item carries a null time.
                        arrayList.add(new MetricItem(metricEntity.name, metricEntity.value, metricEntity.dimensions, metricsContext.enabled ? metricEntity.time : null));
                    }
                    return metricApi.trackMetrics(asciiReferrer, new MetricBody(metricContext, arrayList));
                }
            default:
                {
                    WorkDatabaseTask workDatabaseTask = (WorkDatabaseTask) this.target;
                    ArrayList ids = (ArrayList) this.extra;
                    String id = (String) this.argument;
                    WorkDatabase workDatabase = workDatabaseTask.workDatabase;
                    // The caller's ids list is extended with the first lookup for id as a side
                    // effect. The value returned is the result of the second lookup.
                    ids.addAll(workDatabase.D().D(id));
                    return workDatabase.C().r(id);
                }
        }
    }

    /**
     * Used for the WorkDatabase job: kind 4 is not matched by any case, so it reaches the default
     * branch.
     */
    public MetricsTask(WorkDatabaseTask workDatabaseTask, ArrayList arrayList, String str) {
        this.kind = 4;
        this.target = workDatabaseTask;
        this.extra = arrayList;
        this.argument = str;
    }
}
