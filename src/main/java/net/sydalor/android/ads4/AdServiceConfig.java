/*
 * Bundles the ad service's shared dependencies into one immutable holder; the settings object is
 * not kept, only its retry limit.
 */
package net.sydalor.android.ads4;

import java.util.concurrent.ExecutorService;

public final class AdServiceConfig {
    public final ErrorTracker adStorage;
    public final ValueSupplier clock;
    public final ExecutorService executor;
    public final ValueSupplier sdkContext;
    public final ValueSupplier logger;
    public final int maxRetries;

    public AdServiceConfig(ValueSupplier  sdkContext, ValueSupplier  clock, ValueSupplier  logger, SdkSettings settingsRepository,
            ExecutorService executor, ErrorTracker adStorage) {

        this.sdkContext = sdkContext;
        this.clock = clock;
        this.logger = logger;
        this.executor = executor;
        this.adStorage = adStorage;
        // Read once here, so later changes to the settings do not reach this config.
        this.maxRetries = settingsRepository.getMaxRetries();
    }
}
