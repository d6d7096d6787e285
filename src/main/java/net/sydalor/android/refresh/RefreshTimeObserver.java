/*
 * Ties an SdkAnalytics object to lifecycle start and stop events. On start it clears the stopped
 * flag. On stop it records the time in stoppedAt. Each event also sends a local broadcast,
 * "REFRESH_CONTAINER_TIME_START" or "REFRESH_CONTAINER_TIME", but only when DorvoLia.appContext is
 * set.
 */
package net.sydalor.android.refresh;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import net.sydalor.android.viafoura3.SdkAnalytics;
import net.sydalor.android.viafoura3.DorvoLia;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RefreshTimeObserver implements DefaultLifecycleObserver {


    public final SdkAnalytics owner;

    @Override
    public final void onStart(LifecycleOwner owner) {
        // The analytics flag is cleared before the broadcast is attempted, so it is reset even
        // when appContext is null.
        this.owner.setStopped(false);
        if (DorvoLia.appContext != null) {
            Intent intent = new Intent("REFRESH_CONTAINER_TIME_START");
            LocalBroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(intent);
        }

    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // The stop time is stored in milliseconds since the epoch.
        Long currentTime = System.currentTimeMillis();
        this.owner.stoppedAt = currentTime;
        Intent intent = new Intent("REFRESH_CONTAINER_TIME");
        // As in onStart, this broadcast is sent only when appContext is set.
        if (DorvoLia.appContext != null) {
            LocalBroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(intent);
        }
    }

    public RefreshTimeObserver(SdkAnalytics owner) {
        this.owner = owner;
    }


}
