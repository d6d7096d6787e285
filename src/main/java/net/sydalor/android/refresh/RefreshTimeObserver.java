package net.sydalor.android.refresh;

import android.content.Intent;

import net.sydalor.android.broadcast.BroadcastManager;
import net.sydalor.android.viafoura3.DorvoLia;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RefreshTimeObserver implements LifecycleObserver {


    public final CommentAnalytics owner;

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.owner.setStopped(false);
        if (DorvoLia.appContext != null) {
            Intent intent = new Intent("REFRESH_CONTAINER_TIME_START");
            BroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(intent);
        }

    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Records when the lifecycle stopped so later code can measure time away.
        Long currentTime = System.currentTimeMillis();
        this.owner.stoppedAt = currentTime;
        Intent intent = new Intent("REFRESH_CONTAINER_TIME");
        // Unlike onStart, this broadcast is sent without checking appContext for null.
        BroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(intent);
    }

    public RefreshTimeObserver(CommentAnalytics owner) {
        this.owner = owner;
    }


}
