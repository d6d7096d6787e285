/*
 * Holds two unrelated roles in one set of loosely typed fields, chosen by constructor. Built with
 * ad objects, it reads app audio state and device lock status, builds overlay settings and an
 * AdOverlayInfoParcel, and opens the ad overlay. Built with a logger and intent, it holds the
 * setup for an overlay display service connection and posts work to a supplied Handler. Methods
 * work only on an instance built for them, since each casts the shared fields to the types its
 * constructor stored.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzl;

import java.util.ArrayList;

import net.sydalor.android.analytics2.FlagSupplier;
import net.sydalor.android.util.DeviceUtils;

public final class OverlayLauncher implements AdInitializer {
    public final Context context;
    public Object listener;
    public final Object adSource;
    public boolean usesVolume;
    public Object overlayInfo;
    public final Object webView;
    public final Object adInfo;
    public final Object volumeState;
    public final Object adConfig;
    public final Object versionInfo;

    public OverlayLauncher(Context context, VersionInfoParcel versionInfoParcel, ResponseCallback responseCallback, AdItem adItem, AdWebView adWebView, AdSlotInfo adSlotInfo, boolean usesVolume, AppAudioState audioState, OfflineUtils offlineUtils, OverlayTracker tracker) {
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.adSource = responseCallback;
        this.adConfig = adItem;
        this.webView = adWebView;
        this.adInfo = adSlotInfo;
        this.volumeState = audioState;
        this.usesVolume = usesVolume;
        this.overlayInfo = offlineUtils;
        this.listener = tracker;
    }

    /**
     * Works only after the second constructor, where versionInfo holds the memoized Handler
     * supplier; the runnable is wrapped with this instance and index 1 before posting.
     */
    public void postOnHandler(Runnable runnable) {
        ((Handler) ((MemoizedSupplier) this.versionInfo).get()).post(new IndexedRunnable(this, runnable, 1));
    }

    @Override // net.sydalor.android.ads4.AdInitializer
    public void initialize(boolean z, Context context, OverlayEventHandler eventHandler) {
        float currentVolume;
        boolean volumeSet;
        AppAudioState audioState = (AppAudioState) this.volumeState;
        AdComponent component = (AdComponent) FutureUtils.getResult((ResponseCallback) this.adSource);
        AdWebView adWebView = (AdWebView) this.webView;
        adWebView.setActive(true);
        // When usesVolume is false, muted, volumeSet and volume stay false, false and 0.0;
        // otherwise each is read from audioState, the last two under its lock.
        boolean muted = this.usesVolume ? audioState.isAppMuted(false) : false;
        boolean deviceLocked = DeviceUtils.isDeviceLocked(this.context);
        boolean hasVolume = this.usesVolume;
        if (hasVolume) {
            synchronized (audioState) {
                volumeSet = audioState.volumeSet;
            }
        } else {
            volumeSet = false;
        }
        float volume = 0.0f;
        if (hasVolume) {
            synchronized (audioState) {
                currentVolume = audioState.volume;
            }
            volume = currentVolume;
        }
        AdItem adItem = (AdItem) this.adConfig;
        boolean allowCustomClose = adItem.allowCustomClose;
        zzl zzlVar = new zzl(muted, deviceLocked, volumeSet, volume, -1, z, allowCustomClose, false);
        // The optional event handler is told to prepare before the overlay parcel is built and
        // opened.
        if (eventHandler != null) {
            eventHandler.onPrepare();
        }
        // Offline support is passed only if the ad item supports it; otherwise that argument is
        // null.
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(null, (OverlayEventListener) component.overlayListenerProvider.get(), null, adWebView, adItem.orientation, (VersionInfoParcel) this.versionInfo, adItem.url, zzlVar, adItem.requestIds.queryId, adItem.requestIds.adId, ((AdSlotInfo) this.adInfo).slotName, eventHandler, adItem.supportsOffline() ? (OfflineUtils) this.overlayInfo : null, adWebView.getSessionId());
        FlagSupplier.openAdOverlay(context, adOverlayInfoParcel, true, (OverlayTracker) this.listener);
    }

    @Override // net.sydalor.android.ads4.AdInitializer
    public AdItem getAdData() {
        return (AdItem) this.adConfig;
    }

    // Connection setup for the overlay display service; the fields hold the pending tasks, logger, tag, intent, handler and death handler.
    public OverlayLauncher(Context context, ServiceLogger logger, Intent intent) {
        // Fields that the ad constructor sets, such as usesVolume, listener and overlayInfo, keep
        // their default values here.
        webView = new ArrayList<>();
        this.context = context;
        this.adSource = logger;
        adConfig = "OverlayDisplayService";
        this.adInfo = intent;
        versionInfo = SupplierUtils.memoize(new IndexedSupplier((byte) 0, 19));
        volumeState = new ServiceDeathHandler(this);
    }
}
