/*
 * Groups several unrelated callbacks into one class. Only resolveValue depends on the integer kind
 * fixed at construction, and instances are preallocated for kinds 0 to 8. resolveValue reads one
 * measurement flag per kind from a feature supplier and returns it boxed. The other methods pick a
 * provider version, convert a temporal to a day of week, wrap a void result in a completed task,
 * point media readers at an asset slice, and launch an ad overlay. No instance state changes after
 * construction.
 */
package net.sydalor.android.analytics2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;

import java.io.IOException;
import java.util.List;

import net.sydalor.android.ads2.AdClickListener;
import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.ads4.ActivityLaunchTracker;
import net.sydalor.android.ads4.AdConfig;
import net.sydalor.android.ads4.OverlayEventListener;
import net.sydalor.android.adservices.AdServices;
import net.sydalor.android.adutil.AdUtilities;
import net.sydalor.android.events.EventTarget;
import net.sydalor.android.flow.ConfigTask;
import kotlinx.coroutines.flow.FlowCollector;
import net.sydalor.android.flow.FlowUtils;
import net.sydalor.android.handlers.CallbackHandler;
import net.sydalor.android.hooks.LifecycleHook;
import net.sydalor.android.media.MediaSourceSetter;
import net.sydalor.android.e20.ProviderFactory;
import net.sydalor.android.e20.ProviderQuery;
import net.sydalor.android.proto2.AttributionFlags;
import net.sydalor.android.proto2.ClientFeature;
import net.sydalor.android.proto2.ClientFlags;
import net.sydalor.android.proto2.ClientFlagsImpl;
import net.sydalor.android.proto2.ConsentFlagSource;
import net.sydalor.android.proto2.RemoteConfigFeature;
import net.sydalor.android.proto2.RemoteConfigFlags;
import net.sydalor.android.proto2.SdkFeature;
import net.sydalor.android.proto2.SdkFlags;
import net.sydalor.android.proto2.SdkFlagsImpl;
import net.sydalor.android.proto2.ServiceFeature;
import net.sydalor.android.proto2.ServiceFlags;
import net.sydalor.android.proto2.ServiceFlagsImpl;
import net.sydalor.android.proto2.SingletonSupplier;
import net.sydalor.android.proto2.StorageConsentFeature;
import net.sydalor.android.proto2.StorageConsentFlags;
import net.sydalor.android.selection.ProviderSelection;
import net.sydalor.android.temporal.TemporalAccessor;
import net.sydalor.android.temporal.TemporalQuery;

import org.threeten.bp.DayOfWeek;

/**
 * Shared implementation of several small callback interfaces; {@link #resolveValue()} returns
 * the flag value selected by {@code kind}.
 */
public final class FlagSupplier implements ValueSupplier,
        ProviderFactory,
        EventTarget,
        MediaSourceSetter,
        FlowCollector,
        TemporalQuery,
        CallbackHandler,
        LifecycleHook {

    public static FlagSupplier sharedInstance;
    /**
     * One shared instance per kind from 0 to 8. Kinds 0 to 7 select a specific flag in
     * resolveValue, and kind 8 falls through to the default branch.
     */
    public static final FlagSupplier INSTANCE_0 = new FlagSupplier(0);
    public static final FlagSupplier INSTANCE_1 = new FlagSupplier(1);
    public static final FlagSupplier INSTANCE_2 = new FlagSupplier(2);
    public static final FlagSupplier INSTANCE_3 = new FlagSupplier(3);
    public static final FlagSupplier INSTANCE_4 = new FlagSupplier(4);
    public static final FlagSupplier INSTANCE_5 = new FlagSupplier(5);
    public static final FlagSupplier INSTANCE_6 = new FlagSupplier(6);
    public static final FlagSupplier INSTANCE_7 = new FlagSupplier(7);
    public static final FlagSupplier INSTANCE_8 = new FlagSupplier(8);

    /**
     * Selects the branch of resolveValue. Any value outside 0 to 7, such as 8 or the 18 set by the
     * player constructor, takes the default branch.
     */
    public final int kind;

    public FlagSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the player argument and fixes kind at 18, so resolveValue on such an instance
     * returns the SDK enabled flag.
     */
    public FlagSupplier(com.longtailvideo.jwplayer.h.z player) {
        this.kind = 18;
    }

    /**
     * Each branch first fetches its feature's flag object and calls getClass on it, which throws
     * NullPointerException if the supplier returned null, then reads a static flag. Long flags are
     * narrowed to int and returned as Integer, so a value above Integer.MAX_VALUE would wrap. With
     * the defaults, kind 1 yields 90, kind 2 yields 3000 and kind 7 yields 100000.
     */
    public Object resolveValue() {
        switch (kind) {
            case 0: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((RemoteConfigFlags) RemoteConfigFeature.SUPPLIER.get()).getClass();
                // The default string is a pipe-separated list of parameter names.
                return (String) RemoteConfigFlags.FACTORY.stringFlag(13,
                        "measurement.rb.attribution.event_params",
                        "value|currency").get();
            }
            case 1: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((RemoteConfigFlags) RemoteConfigFeature.SUPPLIER.get()).getClass();
                return (int) ((Long) RemoteConfigFlags.FACTORY.longFlag(55,
                        90L,
                        "measurement.rb.attribution.client.min_time_after_boot_seconds").get()).longValue();
            }
            case 2: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((RemoteConfigFlags) RemoteConfigFeature.SUPPLIER.get()).getClass();
                return (int) ((Long) RemoteConfigFlags.FACTORY.longFlag(30, 3000L, "measurement.rb.attribution.notify_app_delay_millis").get()).longValue();
            }
            case 3: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((ClientFlagsImpl) (ClientFlags) ClientFeature.INSTANCE.supplier.get()).getClass();
                Boolean bool = (Boolean) ClientFlagsImpl.ENABLED.get();
                // getClass throws if the flag value is null, so a null Boolean never reaches the
                // caller.
                bool.getClass();
                return bool;
            }
            case 4: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((ConsentFlagSource) (StorageConsentFlags) StorageConsentFeature.INSTANCE.supplier.get()).getClass();
                return (int) ((Long) ConsentFlagSource.STORAGE_CONSENT_VERSION.get()).longValue();
            }
            case 5: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((ServiceFlagsImpl) (ServiceFlags) ServiceFeature.INSTANCE.supplier.get()).getClass();
                Boolean bool1 = (Boolean) ServiceFlagsImpl.ENABLED.get();
                bool1.getClass();
                return bool1;
            }
            case 6: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((AttributionFlags) SingletonSupplier.INSTANCE.get()).getClass();
                Boolean bool2 = (Boolean) AttributionFlags.FACTORY.booleanFlag("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", 4, true).get();
                // Unboxing throws on a null value. Otherwise the primitive is discarded and the
                // boxed value is returned.
                bool2.booleanValue();
                return bool2;
            }
            case 7: {
                List flags = MeasurementFlagRegistry.FLAGS;
                ((RemoteConfigFlags) RemoteConfigFeature.SUPPLIER.get()).getClass();
                return (int) ((Long) RemoteConfigFlags.FACTORY.longFlag(71,
                        100000L,
                        "measurement.upload.max_events_per_day").get()).longValue();
            }
            default: {
                ((SdkFlagsImpl) (SdkFlags) SdkFeature.INSTANCE.supplier.get()).getClass();
                // Auto-unboxing throws NullPointerException on a null flag, and the value is then
                // reboxed in a newly allocated Boolean.
                boolean value = (Boolean) SdkFlagsImpl.ENABLED.get();
                return new Boolean(value);
            }
        }
    }

    // Prefers a remote version when one exists, otherwise falls back to a local one.
    @Override
    public ProviderSelection createProvider(Context context, String name, ProviderQuery factoriesCallback) {
        ProviderSelection selection = new ProviderSelection();
        // The remote version is queried first, and a nonzero result sets choice to 1. The local
        // version is read only after that, and a nonzero result sets choice to -1. If both are 0,
        // choice keeps the initial value of ProviderSelection. Example: remote 0 and local 7 yield
        // remoteVersion 0, localVersion 7 and choice -1.
        if ((selection.remoteVersion = factoriesCallback.getRemoteVersion(context, name, true)) != 0) {
            selection.choice = 1;
            return selection;
        }
        if ((selection.localVersion = factoriesCallback.getLocalVersion(context, name)) != 0) {
            selection.choice = -1;
        }
        return selection;
    }

    @Override
    public void onStart() {
    }

    /**
     * Every code and payload is ignored.
     */
    @Override
    public void onEvent(int code, Object payload) {
    }

    @Override
    public Object toDayOfWeek(TemporalAccessor temporal) {
        // DayOfWeek.from throws DateTimeException when the temporal cannot supply a day of week.
        return DayOfWeek.from(temporal);
    }

    @Override
    public ConfigTask successfulVoid(Object result) {
        // The cast succeeds only for null, because Void cannot be instantiated, so any non-null
        // result throws ClassCastException.
        Void unused = (Void) result;
        return FlowUtils.completedWith(Boolean.TRUE);
    }


    @Override
    public void setExtractorSource(MediaExtractor player, Object source) throws IOException {
        // Passing the offset and length limits the extractor to the asset's region of the
        // underlying file, which for packaged assets is shared with the rest of the APK. A source
        // that is not an AssetFileDescriptor throws ClassCastException.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever player, Object source) {
        // Applies the same offset and length slicing as setExtractorSource, here for metadata
        // retrieval.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    /**
     * Takes one of two paths. Unless zzk is 4 with zzc null, it packs the parcel into an intent
     * for AdActivity and starts it, with or without launch tracking depending on the
     * trackAdActivityLaunch setting. In that one case it instead fires the click and overlay
     * listeners and hands the launch to AdOverlayLauncher.
     */
    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean notifyOverlayOpened, ActivityLaunchTracker tracker) {
        if (adOverlayInfoParcel.zzk != 4 || adOverlayInfoParcel.zzc != null) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
            boolean useClientJar = adOverlayInfoParcel.zzm.isClientJar;
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", useClientJar);
            intent.putExtra("shouldCallOnOverlayOpened", notifyOverlayOpened);
            // The parcel travels inside a one-entry Bundle stored under the same key as the extra
            // itself.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
                // an activity from a context that is not an Activity.
                intent.addFlags(268435456);
            }
            boolean booleanValue = ((Boolean) AdsSingletons.instance.settingsStore.getValue(AdConfig.trackAdActivityLaunch)).booleanValue();
            AdUtilities adUtilities = AdServices.instance.adUtilities;
            // Both branches return, so the listener path below runs only when zzk is 4 and zzc is
            // null.
            if (booleanValue) {
                AdUtilities.startActivityWithTracking(context, intent, tracker, adOverlayInfoParcel.zzq);
                return;
            } else {
                AdUtilities.startActivity(context, intent);
                return;
            }
        }
        AdClickListener clickListener = adOverlayInfoParcel.zzb;
        if (clickListener != null) {
            clickListener.onAdClicked();
        }
        OverlayEventListener eventListener = adOverlayInfoParcel.zzu;
        if (eventListener != null) {
            eventListener.onOverlayEvent();
        }
        Activity activity = adOverlayInfoParcel.zzd.zzj();
        zzc launcherInfo = adOverlayInfoParcel.zza;
        // The Activity from zzd replaces the caller's context only when zza is present with zzj
        // set and that activity is non-null.
        if (launcherInfo != null && launcherInfo.zzj && activity != null) {
            context = activity;
        }
        AdServices services = AdServices.instance;
        zzc launcherInfo2 = adOverlayInfoParcel.zza;
        AdOverlayLauncher overlayLauncher = services.overlayLauncher;
        // zza may be null here, in which case null is passed in place of its zzi.
        AdOverlayLauncher.launch(context, launcherInfo2, adOverlayInfoParcel.zzi, launcherInfo2 != null ? launcherInfo2.zzi : null, tracker, adOverlayInfoParcel.zzq);
    }
}
