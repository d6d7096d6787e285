/*
 * Builds one of two objects on each get call, chosen by the mode that the constructor used sets.
 * Mode 0 assembles an ErrorReporter from twelve providers. Mode 1 assembles a metrics object from
 * the same twelve slots plus a fresh IndexedLambda. The constructors only store providers, so each
 * get pulls fresh values from every provider and returns a new instance. The slots are positional,
 * so what each provider must yield depends on the mode, and the casts in get throw
 * ClassCastException if a provider yields another type.
 */
package net.sydalor.android.errors;

import com.welredor.android.device.DeviceArchitecture;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.coroutines.AbTestGate;
import net.sydalor.android.coroutines.SubjectHolder;
import net.sydalor.android.coroutines.TimeFunctionProvider;
import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.identification.UserIdProvider;
import net.sydalor.android.supplier.a;
import net.sydalor.android.lambdas.IndexedLambda;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.metrics.MetricDao;
import net.sydalor.android.di.ContextProvider;
import net.sydalor.android.di.NetworkModule;
import net.sydalor.android.platform.ClientContextProvider;
import net.sydalor.android.platform.PlatformProvider;
import net.sydalor.android.coroutine2.ModuleProvider;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.tracking.DependencyProvider;
import net.sydalor.android.zo0.c;

public final class ComponentFactory implements c {
    /**
     * Set to 0 or 1 by the constructor; get sends every value other than 0 to the metrics branch.
     */
    public final int mode;
    /**
     * The twelve slots are read by position in get, and their meaning per mode is noted at each
     * branch.
     */
    public final a firstProvider;
    public final a secondProvider;
    public final a thirdProvider;
    public final a fourthProvider;
    public final a fifthProvider;
    public final a sixthProvider;
    public final a seventhProvider;
    public final a eighthProvider;
    public final a ninthProvider;
    public final a tenthProvider;
    public final a eleventhProvider;
    /**
     * Typed c rather than a, so both constructors accept a c here; it yields the dispatcher in
     * mode 0 and the device architecture in mode 1.
     */
    public final c twelfthProvider;

    /**
     * Metrics mode: slots one to eight yield the query-state Observable, config, user id,
     * preference slot, event callback, metric dao, client context and error logger, in that order.
     * Slots nine and ten yield the random-number and current-date functions, eleven the AB test
     * gate and twelve the architecture.
     */
    public ComponentFactory(NetworkModule networkModule, DependencyProvider dependencyProvider, a dispatcherProvider, a userIdSource, a appProvider, a accountProvider, ModuleProvider eventHandlerProvider, a dispatcherProvider2, a responseReaderProvider, a randomNumberSource, ContextProvider contextProvider, a abTestSource, c architectureSource) {
        mode = 1;
        firstProvider = dependencyProvider;
        secondProvider = dispatcherProvider;
        thirdProvider = userIdSource;
        fourthProvider = appProvider;
        fifthProvider = accountProvider;
        sixthProvider = eventHandlerProvider;
        seventhProvider = dispatcherProvider2;
        eighthProvider = responseReaderProvider;
        ninthProvider = randomNumberSource;
        tenthProvider = contextProvider;
        eleventhProvider = abTestSource;
        twelfthProvider = architectureSource;
    }

    /**
     * Error-reporter mode: parameter order differs from slot use, since the tenth slot yields the
     * coroutine scope, the eleventh the time function and the twelfth the dispatcher.
     */
    public ComponentFactory(a firstProvider, a secondProvider, a thirdProvider, a fourthProvider, a fifthProvider, a sixthProvider, a seventhProvider, a eighthProvider, a ninthProvider, DependencyProvider tenthProvider, c twelfthProvider, TimeFunctionProvider eleventhProvider) {
        mode = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                // Slots one to four yield the purger, user id, subject holder and platform, and
                // five to eight yield strings in the order session id, app id, api key, region.
                // Null checks on the non-string values happen in the ErrorReporter constructor, so
                // the strings may be null.
                ErrorPurger errorPurger = (ErrorPurger) this.firstProvider.get();
                UserIdProvider userIdProvider = (UserIdProvider) this.secondProvider.get();
                SubjectHolder subjectHolder = (SubjectHolder) this.thirdProvider.get();
                PlatformProvider platformInfoProvider = (PlatformProvider) this.fourthProvider.get();
                String sessionId = (String) this.fifthProvider.get();
                String appId = (String) this.sixthProvider.get();
                String apiKey = (String) this.seventhProvider.get();
                String region = (String) this.eighthProvider.get();
                LogTree logger = (LogTree) this.ninthProvider.get();
                CoroutineScope coroutineScope = (CoroutineScope) this.tenthProvider.get();
                // The twelfth slot yields the dispatcher and the eleventh the clock, matching how
                // the mode 0 constructor fills them.
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.twelfthProvider.get();
                kotlin.jvm.functions.Function0 currentTimeFunc = (kotlin.jvm.functions.Function0) this.eleventhProvider.get();
                return new ErrorReporter(errorPurger, userIdProvider, subjectHolder, platformInfoProvider, sessionId, appId, apiKey, region, logger, coroutineScope, dispatcher, currentTimeFunc);
            default:
                // Reached for mode 1 and for any other value; every provider is fetched before the
                // null checks below run.
                Observable queryStatesObservable = (Observable) this.firstProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.secondProvider.get();
                UserIdProvider metricUserIdProvider = (UserIdProvider) this.thirdProvider.get();
                PreferenceSlot preferenceSlot = (PreferenceSlot) this.fourthProvider.get();
                EventUpdateCallback eventUpdateCallback = (EventUpdateCallback) this.fifthProvider.get();
                MetricDao metricDao = (MetricDao) this.sixthProvider.get();
                ClientContextProvider clientContextProvider = (ClientContextProvider) this.seventhProvider.get();
                ErrorLogger errorLogger = (ErrorLogger) this.eighthProvider.get();
                // Created here rather than taken from a slot, so each metrics object gets its own
                // instance.
                IndexedLambda indexedLambda = new IndexedLambda(29);
                kotlin.jvm.functions.Function0 randomNumberFunc = (kotlin.jvm.functions.Function0) this.ninthProvider.get();
                kotlin.jvm.functions.Function0 currentDateFunc = (kotlin.jvm.functions.Function0) this.tenthProvider.get();
                AbTestGate abTestGate = (AbTestGate) this.eleventhProvider.get();
                DeviceArchitecture deviceArchitecture = (DeviceArchitecture) this.twelfthProvider.get();
                // Each check throws, naming the parameter, if a fetched value is null, so no
                // metrics object is built from a null; the names are the metrics constructor's,
                // not these locals'.
                Intrinsics.checkNotNullParameter(queryStatesObservable, "queryStatesObservable");
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                Intrinsics.checkNotNullParameter(metricUserIdProvider, "userIdProvider");
                Intrinsics.checkNotNullParameter(preferenceSlot, "metricChanceRepository");
                Intrinsics.checkNotNullParameter(eventUpdateCallback, "eventDao");
                Intrinsics.checkNotNullParameter(metricDao, "metricDao");
                Intrinsics.checkNotNullParameter(clientContextProvider, "clientContext");
                Intrinsics.checkNotNullParameter(errorLogger, "errorReporter");
                Intrinsics.checkNotNullParameter(randomNumberFunc, "randomNumberFrom1To100GeneratorFunc");
                Intrinsics.checkNotNullParameter(currentDateFunc, "currentDateFunc");
                Intrinsics.checkNotNullParameter(abTestGate, "abTestGenerator");
                Intrinsics.checkNotNullParameter(deviceArchitecture, "architecture");
                return new com.welredor.android.metrics.a(queryStatesObservable, configProvider, metricUserIdProvider, preferenceSlot, eventUpdateCallback, metricDao, clientContextProvider, errorLogger, indexedLambda, randomNumberFunc, currentDateFunc, abTestGate, deviceArchitecture);
        }
    }
}
