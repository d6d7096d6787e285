/*
 * Holds the three steps of ConfigSyncer's polling loop, chosen by type. Type 0 turns a delay in
 * seconds into a timer whose tick starts a type-2 fetch. Type 2 loads the configuration with error
 * logging and hands failures to a ConfigErrorHandler. Type 1 publishes each result to
 * ConfigProviderImpl and records it. All three share the syncer and one lastConfiguration holder
 * that is created for each sync call.
 */
package net.sydalor.android.config2;

import com.welredor.android.config.api.model.SdkConfiguration;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import net.sydalor.android.adapters.FunctionBridge;
import net.sydalor.android.audiencesync.DeferredCall;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.handlers.ConfigErrorHandler;
import net.sydalor.android.jvm.InteractionSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.news.SwitchFunction;
import net.sydalor.android.option.Some;
import net.sydalor.android.ic0.AppUtils;

public final class ConfigFetcher implements Function1 {

    public final int type;

    public final ConfigSyncer syncer;

    /**
     * Mutable holder that is also given to ConfigErrorHandler; it starts as None and is set to
     * Some(config) on every type-1 call.
     */
    public final InteractionSource lastConfiguration;

    public ConfigFetcher(ConfigSyncer configSyncer, InteractionSource interactionSource, int i) {
        this.type = i;
        this.syncer = configSyncer;
        this.lastConfiguration = interactionSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        InteractionSource interactionSource = this.lastConfiguration;
        ConfigSyncer configSyncer = this.syncer;
        switch (i) {
            // A null interval fails the parameter check. Observable.timer emits a single tick, so
            // each interval value leads to exactly one type-2 fetch.
            case 0:
                Long interval = (Long) obj;
                Intrinsics.checkNotNullParameter(interval, "interval");
                Observable<Long> timer = Observable.timer(interval.longValue(), TimeUnit.SECONDS);
                ConfigFetcher configFetcher = new ConfigFetcher(configSyncer, interactionSource, 2);
                return timer.switchMapSingle(new FunctionBridge(configFetcher, 25));
            // Emits to the BehaviorSubject before the shared flow, then stores the config in the
            // holder that ConfigErrorHandler also receives.
            case 1:
                SdkConfiguration config = (SdkConfiguration) obj;
                ConfigProviderImpl configProviderImpl = configSyncer.configProvider;
                configProviderImpl.configurationSubject.onNext(config);
                configProviderImpl.configurationFlowSource.tryEmit(config);
                Some current = new Some(config);
                interactionSource.element = current;
                return Unit.INSTANCE;
            // The tick value is used only for the null check. The fetch is logged under the label
            // "fetching configuration" and passed through c() with the network source's
            // connectivity status. The error handler is attached after that.
            default:
                Intrinsics.checkNotNullParameter((Long) obj, "it");
                DeferredCall call = new DeferredCall(configSyncer, 12);
                io.reactivex.internal.operators.single.c fetch = new io.reactivex.internal.operators.single.c(call, 0);
                Logger2 logger2 = configSyncer.logger;
                Single fetched = AppUtils.printErrors(AppUtils.logErrors(fetch, logger2, "fetching configuration"),
                        logger2, new SwitchFunction(11)).c(configSyncer.networkErrorHandler.connectivityStatus());
                ConfigErrorHandler errorHandler = new ConfigErrorHandler(configSyncer, interactionSource);
                FunctionBridge fallback = new FunctionBridge(errorHandler, 21);
                return new io.reactivex.internal.operators.single.f(fetched, fallback, 3);
        }
    }
}
