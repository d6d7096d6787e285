/*
 * Drives configuration polling for one workspace. sync builds a refresh stream seeded with 0 and
 * turns each value into a delayed fetch through ConfigFetcher. It drops consecutive equal
 * configurations and publishes the rest to ConfigProviderImpl. The ConfigFetcher steps read the
 * syncer's fields; sync itself does not.
 */
package net.sydalor.android.config2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import net.sydalor.android.adapters.FunctionBridge;
import net.sydalor.android.jvm.InteractionSource;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.option.None;
import net.sydalor.android.state3.SwitchingFunction;

public final class ConfigSyncer {

    public final ConfigProviderImpl configProvider;

    public final String workspaceId;

    public final CachedConfigApi configRepository;

    public final Logger2 logger;

    public final NetworkSource networkErrorHandler;

    public ConfigSyncer(ConfigProviderImpl configProviderImpl, String workspaceId, CachedConfigApi configRepository, Logger2 logger, NetworkSource networkErrorHandler) {
        Intrinsics.checkNotNullParameter(configProviderImpl, "configProviderImpl");
        Intrinsics.checkNotNullParameter(workspaceId, "workspaceId");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
        this.configProvider = configProviderImpl;
        this.workspaceId = workspaceId;
        this.configRepository = configRepository;
        this.logger = logger;
        this.networkErrorHandler = networkErrorHandler;
    }

    /**
     * Each call builds its own refresh subject and lastConfiguration holder, so separate calls
     * share no polling state. Nothing is fetched until the Completable is subscribed, and it emits
     * no values.
     */
    public final Completable sync() {
        Observable refreshSubject = new io.reactivex.subjects.d();
        InteractionSource lastConfiguration = new InteractionSource();
        lastConfiguration.element = None.INSTANCE;
        // Seeding with 0 makes the first fetch start with no delay instead of waiting for the
        // subject.
        Observable withInitial = refreshSubject.startWith(Long.valueOf(0L));
        ConfigFetcher configFetcher = new ConfigFetcher(this, lastConfiguration, 0);
        // switchMap drops the pending timer and fetch whenever a new interval arrives.
        Observable fetched = withInitial.switchMap(new FunctionBridge(configFetcher, 22));
        SwitchingFunction switchingFunction = new SwitchingFunction(refreshSubject, 13);
        // The SwitchingFunction holds the refresh subject and sees every fetched value, repeats
        // included. distinctUntilChanged then uses SdkConfiguration equality to skip unchanged
        // ones.
        Observable distinct = fetched.doOnNext(new FunctionBridge(switchingFunction, 23)).distinctUntilChanged();
        ConfigFetcher configFetcher2 = new ConfigFetcher(this, lastConfiguration, 1);
        Completable completable = distinct.doOnNext(new FunctionBridge(configFetcher2, 24))
                .subscribeOn(io.reactivex.schedulers.e.c)
                .ignoreElements();
        Intrinsics.checkNotNullExpressionValue(completable, "ignoreElements(...)");
        return completable;
    }
}
