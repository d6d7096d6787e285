/*
 * Builds format-specific ad loaders from an ad request. createAdLoader reads the request's format,
 * maps it to a loader type code and builds a FormatAdLoader from the dependencies held in the
 * fields plus a LoaderConfig from createConfig. createConfig reads the interval and timeout from
 * the global settings store on every call, so each loader gets the values current when it is made.
 * One ClientApi is created per factory and shared by every loader it builds.
 */
package net.sydalor.android.ads4;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.ads2.PlainServiceProxy;
import net.sydalor.android.formats.FormatConfig;

import java.util.concurrent.ScheduledExecutorService;

public final class AdRequestFactory {
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final ScheduledExecutorService scheduler;
    public final DelayedTaskScheduler signalsProvider;
    public final ClientApi clientApi;
    public final LoadCompletedEvent adSignals;
    public final FormatConfig adFormatConfig;
    public final ConfigProvider configProvider;
    public final TimeoutProvider timeoutProvider;

    public AdRequestFactory(
            Context context,
            VersionInfoParcel versionInfo,
            ScheduledExecutorService scheduler,
            DelayedTaskScheduler signalsProvider,
            LoadCompletedEvent adSignals,
            FormatConfig adFormatConfig,
            ConfigProvider configProvider,
            TimeoutProvider timeoutProvider
    ) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.scheduler = scheduler;
        this.signalsProvider = signalsProvider;
        // Created here rather than passed in, so all loaders from this factory share this one
        // instance.
        this.clientApi = new ClientApi();
        this.adFormatConfig = adFormatConfig;
        this.adSignals = adSignals;
        this.configProvider = configProvider;
        this.timeoutProvider = timeoutProvider;
    }

    public final FormatAdLoader createAdLoader(zzfp adRequest, PlainServiceProxy uuidProvider) {
        // When no format matches the request's format field, the null check below skips loader
        // creation and the method returns null.
        AdFormat adFormat = AdFormat.getAdFormat(adRequest.zzb);

        FormatAdLoader loader = null;

        if (adFormat != null) {
            // Maps the ad format to the loader's type code
            int loaderType;
            // Only ordinals 1, 2 and 5 yield a loader, as type codes 1, 2 and 0; for example
            // ordinal 5 gives type 0, and any other format returns null at once.
            switch (adFormat.ordinal()) {
                case 1:
                    loaderType = 1;
                    break;
                case 2:
                    loaderType = 2;
                    break;
                case 5:
                    loaderType = 0;
                    break;
                default:
                    return null;
            }
            // The client jar version is passed to the loader as its client version.
            int clientVersion = versionInfo.clientJarVersion;
            LoaderConfig config = createConfig();

            loader = new FormatAdLoader(
                    clientApi,
                    context,
                    clientVersion,
                    adSignals,
                    adRequest,
                    uuidProvider,
                    scheduler,
                    signalsProvider,
                    config,
                    adFormatConfig,
                    loaderType
            );
        }

        return loader;
    }

    public final LoaderConfig createConfig() {
        // Both flags must hold Long values: a value of another type fails the cast, and a null
        // fails the unboxing.
        return new LoaderConfig(
                ((Long) AdsSingletons.instance.settingsStore.get(AdFlags.LOADER_INTERVAL)).longValue(),
                ((Long) AdsSingletons.instance.settingsStore.get(AdFlags.LOADER_TIMEOUT)).longValue(),
                adFormatConfig,
                timeoutProvider
        );
    }
}
