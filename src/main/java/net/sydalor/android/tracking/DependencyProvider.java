/*
 * Builds sixteen different dependencies from a single Factory type. The index fixed at
 * construction picks which one, and each is built from one upstream provider. get pulls the
 * upstream value, checks it for null, and then either wraps it, derives an object from it or
 * returns one of its fields. Derived objects include a Retrofit service, a Moshi adapter, a
 * coroutine scope, a mapped stream and a named repository. Each index must be paired with a
 * provider of the matching type, because get casts the upstream value directly to the type that
 * case expects.
 */
package net.sydalor.android.tracking;

import com.welredor.android.common.model.RequestError;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.engine.api.ScriptApi;
import com.welredor.android.event.api.ContextualInformationApi;
import com.welredor.android.event.api.WatsonApi;
import com.welredor.android.lookalike.api.LookalikeDataApi;
import com.welredor.android.thirdparty.api.ThirdPartyDataApi;
import com.squareup.moshi.Moshi;

import io.reactivex.Observable;

import net.sydalor.android.checks.Preconditions;
import net.sydalor.android.coroutines.ChildJob;
import net.sydalor.android.coroutines.CoroutineScopes;
import net.sydalor.android.au0.Job;
import net.sydalor.android.db.DatabaseDao;
import net.sydalor.android.debug.DebugActionRecorderImpl;
import net.sydalor.android.factory.Factory;
import net.sydalor.android.functional.IndexedLambda;
import net.sydalor.android.injection.RepositoryStore;
import net.sydalor.android.injection.SdkModule;
import net.sydalor.android.injection.TimeSource;
import net.sydalor.android.json.MoshiSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import net.sydalor.android.di.NetworkModule;
import net.sydalor.android.provider.Provider;
import net.sydalor.android.reflect.TypeToken;
import net.sydalor.android.repository.NamedRepository;
import net.sydalor.android.tracking.FunctionAdapter;
import net.sydalor.android.storage.AdapterFactory;
import net.sydalor.android.storage.Repository;
import net.sydalor.android.types.TypeUtils;

import retrofit2.Retrofit;

public final class DependencyProvider implements Factory {
    public final int index;
    public final Factory provider;

    public DependencyProvider(SdkModule module, Factory provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    // The index selects which dependency this factory builds.
    @Override
    public final Object get() {
        int index = this.index;
        Provider provider = this.provider;
        switch (index) {
            // Index 0 wraps the Watson API in a holder whose constructor throws on null.
            case 0:
                {
                    WatsonApi api = (WatsonApi) provider.get();
                    return new WatsonApiHolder(api);
                }
            case 1:
                {
                    Moshi moshi = (Moshi) provider.get();
                    return new MoshiSerializer(moshi);
                }
            // Index 2 unboxes the provided flag, which must not be null, and builds a debug action
            // recorder that uses the shared TimeSource.
            case 2:
                {
                    boolean booleanValue = (Boolean) provider.get();
                    TimeSource timeSource = TimeSource.INSTANCE;
                    return new DebugActionRecorderImpl(booleanValue, timeSource);
                }
            // Index 3 returns a Moshi adapter for RequestError.
            case 3:
                {
                    Moshi moshi = (Moshi) provider.get();
                    Intrinsics.checkNotNullParameter(moshi, "moshi");
                    return moshi.adapter(RequestError.class);
                }
            // Index 4 builds a new scope on a ChildJob of the supplied parent job, and every get
            // call creates a fresh one.
            case 4:
                {
                    Job parentJob = (Job) provider.get();
                    Intrinsics.checkNotNullParameter(parentJob, "parentJob");
                    return CoroutineScopes.scopeOf(new ChildJob(parentJob));
                }
            // Index 5 takes a DAO from the database and checks it for null before returning it.
            case 5:
                {
                    WelredorDb db = (WelredorDb) provider.get();
                    Intrinsics.checkNotNullParameter(db, "database");
                    DatabaseDao dao = db.y();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            // Indexes 6, 9 and the default case create services from the shared API Retrofit
            // instance.
            case 6:
                {
                    Retrofit retrofit = (Retrofit) provider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "apiRetrofit");
                    Object o = retrofit.create(ContextualInformationApi.class);
                    Intrinsics.checkNotNullExpressionValue(o, "create(...)");
                    return (ContextualInformationApi) o;
                }
            // Index 7 maps each value of the behavior subject through a fixed lambda. Because a
            // BehaviorSubject replays its latest value, a new subscriber first sees the current
            // value, mapped.
            case 7:
                {
                    Observable subject = (io.reactivex.subjects.BehaviorSubject) provider.get();
                    Intrinsics.checkNotNullParameter(subject, "subj");
                    IndexedLambda mapper = new IndexedLambda(23);
                    Observable mapped = subject.map(new FunctionAdapter(mapper, 5));
                    Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                    return mapped;
                }
            // Index 8 builds a repository named userIdToMetricChance whose stored values are typed
            // as Pair of String and Integer.
            case 8:
                {
                    AdapterFactory factory = (AdapterFactory) provider.get();
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    TypeToken type = TypeUtils.parameterized(Pair.class, String.class, Integer.class);
                    return new NamedRepository("userIdToMetricChance", factory.create(type));
                }
            case 9:
                {
                    Retrofit retrofit = (Retrofit) provider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "apiRetrofit");
                    Object o = retrofit.create(LookalikeDataApi.class);
                    Intrinsics.checkNotNullExpressionValue(o, "create(...)");
                    return (LookalikeDataApi) o;
                }
            // Index 10 returns the tracker implementation itself after the null check, so
            // consumers receive the concrete object.
            case 10:
                {
                    com.welredor.android.metrics.a tracker = (com.welredor.android.metrics.a) provider.get();
                    Intrinsics.checkNotNullParameter(tracker, "metricTrackerImpl");
                    return tracker;
                }
            // Index 11 uses the script Retrofit instance, not the API one used by the other
            // Retrofit cases.
            case 11:
                {
                    Retrofit retrofit = (Retrofit) provider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "scriptRetrofit");
                    Object o = retrofit.create(ScriptApi.class);
                    Intrinsics.checkNotNullExpressionValue(o, "create(...)");
                    return (ScriptApi) o;
                }
            // Index 12 returns the aggregator's events stream. The cast requires the aggregator to
            // be an EventAggregatorImpl.
            case 12:
                {
                    EventAggregator aggregator = (EventAggregator) provider.get();
                    Intrinsics.checkNotNullParameter(aggregator, "eventAggregator");
                    Observable events = ((EventAggregatorImpl) aggregator).events;
                    Preconditions.checkNotNullFromProvides(events);
                    return events;
                }
            // Index 13 wraps the repository in a RepositoryStore.
            case 13:
                {
                    Repository repository = (Repository) provider.get();
                    Intrinsics.checkNotNullParameter(repository, "repository");
                    return new RepositoryStore(repository);
                }
            // Index 14 returns the processor's subject field after a null check.
            case 14:
                {
                    EventProcessor processor = (EventProcessor) provider.get();
                    Intrinsics.checkNotNullParameter(processor, "eventProcessor");
                    io.reactivex.subjects.d subject = processor.subject;
                    Preconditions.checkNotNullFromProvides(subject);
                    return subject;
                }
            // Any index outside 0 to 14 builds the third-party data API, so an out-of-range index
            // returns that service instead of failing.
            default:
                {
                    Retrofit retrofit = (Retrofit) provider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "apiRetrofit");
                    Object o = retrofit.create(ThirdPartyDataApi.class);
                    Intrinsics.checkNotNullExpressionValue(o, "create(...)");
                    return (ThirdPartyDataApi) o;
                }
        }
    }

    public DependencyProvider(Factory provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    /**
     * Always builds index 2, the debug action recorder, from the given provider.
     */
    public DependencyProvider(Factory provider, NetworkModule module) {
        index = 2;
        this.provider = provider;
    }
}
