package net.sydalor.android.jwplayer.bridge;

import com.facebook.appevents.FlushReason;
import com.facebook.login.DeviceAuthDialog;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.events.BufferReason;

import java.util.HashSet;

import net.sydalor.android.appevents.AppEventFlusher;
import net.sydalor.android.crash.CrashShield;
import net.sydalor.android.webplayer.CueBridge;
import net.sydalor.android.webplayer.WebPlayerListener;
import net.sydalor.android.eventmap.EventBase;
import net.sydalor.android.pip.PictureInPictureHandler;
import net.sydalor.android.player.PlayerController;
import net.sydalor.android.playerevents.BufferEvent2;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tasks.PendingAction;
import net.sydalor.android.playerui.PlayerUiManager;
import net.sydalor.android.playerui2.AdStateViewModel;
import net.sydalor.android.playerui2.JwAdController;
import net.sydalor.android.playerui2.PlayerControlsViewModel;

/**
 * One Runnable class that serves several posted tasks; type picks the task and target must be the
 * object that task casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Any type outside 0 to 3 falls through to the DeviceAuthDialog branch, so a new task type
        // needs its own case before default.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Type 0: target is a PlayerEventBridge. Controls are fetched from the UI manager
            // before listeners are added and updateControls is called, so the handler sees them
            // set.
            case 0:
                PictureInPictureHandler handler = ((PlayerEventBridge) obj).pipHandler;
                EventBase adEvents = handler.adEvents;
                EventBase playbackEvents = handler.playbackEvents;
                PlayerUiManager playerUiManager = handler.uiManager;
                handler.centerControls = (PlayerControlsViewModel) playerUiManager.getControl(UiGroup.CENTER_CONTROLS);
                handler.adsControl = (JwAdController) playerUiManager.getControl(UiGroup.ADS_CONTROL);
                AdStateViewModel adStateViewModel = (AdStateViewModel) playerUiManager.getControl(UiGroup.PLAYER_CONTROLS_CONTAINER);
                // Play/pause and ad-break start/end are all routed to the same handler, which then
                // tracks both playback and ad state.
                playbackEvents.addListener(com.longtailvideo.jwplayer.h.a.b.l.PLAY, handler);
                playbackEvents.addListener(com.longtailvideo.jwplayer.h.a.b.l.PAUSE, handler);
                adEvents.addListener(com.longtailvideo.jwplayer.h.a.b.a.AD_BREAK_START, handler);
                adEvents.addListener(com.longtailvideo.jwplayer.h.a.b.a.AD_BREAK_END, handler);
                handler.updateControls();
                // This branch always ends by reporting error 309101, after the listeners and
                // controls have been set up.
                handler.errorHandler.reportError(309101, "Error Code: 309101 Picture in picture is not supported");
                return;
            // Type 1: target is a PendingAction, run as is.
            case 1:
                ((PendingAction) obj).perform();
                return;
            // Type 2: target is a CueBridge; each buffering listener must be a PlayerPresenter,
            // and each gets a BUFFER event built from its own player.
            case 2:
                // Iterating the live HashSet means a listener added or removed during dispatch can
                // throw ConcurrentModificationException.
                for (WebPlayerListener webPlayerListener : (HashSet<WebPlayerListener>) ((CueBridge) obj).bufferingListeners) {
                    PlayerPresenter presenter = (PlayerPresenter) webPlayerListener;
                    EventBase playerApi = presenter.playerApi;
                    com.longtailvideo.jwplayer.h.a.b.l bufferEvent = com.longtailvideo.jwplayer.h.a.b.l.BUFFER;
                    PlayerController player = presenter.playerView.getPlayer();
                    PlayerState state = PlayerState.IDLE;
                    BufferReason reason = BufferReason.LOADING;
                    playerApi.dispatch(bufferEvent, new BufferEvent2(player));
                }
                return;
            // Type 3: target is a FlushReason. The flush is skipped entirely while CrashShield
            // marks AppEventFlusher as crashing.
            case 3:
                FlushReason flushReason = (FlushReason) obj;
                if (!CrashShield.isObjectCrashing(AppEventFlusher.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(flushReason, "$reason");
                        AppEventFlusher.flush(flushReason);
                        return;
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(AppEventFlusher.class, th);
                        return;
                    }
                }
                return;
            // Default: target must be a DeviceAuthDialog; a null target fails the check before u0
            // is called.
            default:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) obj;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                deviceAuthDialog.u0();
                return;
        }
    }
}
