/*
 * Tracks ad state for one controls group as three LiveData flags: whether play is allowed, whether
 * an ad is playing, and whether an ad break is pending. The constructor sets play allowed to true
 * and the other two flags to false, hides the group, and passes itself to S for five event types
 * across the playlist, ad and playback buses. onRelease2 passes the same five types to T. Each
 * callback overwrites some of the flags, so they reflect the last event received rather than any
 * count of events.
 */
package net.sydalor.android.playerui2;

import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.MediaSetupEvent;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.callbacks6.ReleaseListener;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.SwapListener;

public final class AdStateViewModel extends BaseControlsPresenter implements ItemListener,
        ChunkListener, ReleaseListener, RequestListener, SwapListener {
    public com.longtailvideo.jwplayer.h.a.a.a adEventBus;
    public final com.longtailvideo.jwplayer.h.a.a.n playEventBus;
    public final PlayerEventRouter playlistEventBus;
    public final io.reactivex.internal.functions.a disposableScheduler;

    public final MutableLiveData isAdBreakPending;
    public final MutableLiveData isAdPlaying;

    public final MutableLiveData isPlayAllowed;

    public AdStateViewModel(PlayerEventRouter eventScheduler, io.reactivex.internal.functions.a disposableScheduler2, PlayerEventRouter eventBus, com.longtailvideo.jwplayer.h.a.a.a adEventProxy, com.longtailvideo.jwplayer.h.a.a.n playEventProxy) {
        super(eventScheduler);
        this.disposableScheduler = disposableScheduler2;
        this.playlistEventBus = eventBus;
        this.adEventBus = adEventProxy;
        this.playEventBus = playEventProxy;
        this.isPlayAllowed = new MutableLiveData();
        this.isPlayAllowed.setValue(Boolean.TRUE);
        Boolean bool = Boolean.FALSE;
        // The group starts hidden. Nothing in this class shows it again.
        setVisible(bool);
        this.isAdBreakPending = new MutableLiveData(bool);
        this.isAdPlaying = new MutableLiveData();
        this.isAdPlaying.setValue(bool);
        // This object is the listener for every type registered here. The T calls in onRelease2
        // must list the same five types, so keep the two lists in step.
        this.playlistEventBus.S(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        this.adEventBus.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        this.adEventBus.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        this.adEventBus.S(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY, this);
        this.playEventBus.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.playlistEventBus.T(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        this.adEventBus.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        this.adEventBus.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        this.adEventBus.T(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY, this);
        this.playEventBus.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
        // adEventBus is the only bus field cleared here, because the other two are final.
        this.adEventBus = null;
    }

    @Override
    public final void onChunk(AdBreakStartEvent adBreakStartEvent) {
        // An ad break start blocks play, marks an ad as playing and clears the pending flag.
        this.isPlayAllowed.setValue(Boolean.FALSE);
        this.isAdPlaying.setValue(Boolean.TRUE);
        this.isAdBreakPending.setValue(Boolean.FALSE);
    }

    @Override
    public final void onItem(AdBreakEndEvent adBreakEndEvent) {
        // At break end all three flags flip back, and pending is set true again.
        this.isPlayAllowed.setValue(Boolean.TRUE);
        this.isAdPlaying.setValue(Boolean.FALSE);
        this.isAdBreakPending.setValue(Boolean.TRUE);
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaLoadEvent) {
        // Media setup only raises pending. Play permission and ad playing are left as they were.
        this.isAdBreakPending.setValue(Boolean.TRUE);
    }

    @Override
    public final void onRelease() {
        // This no-argument callback only clears pending.
        this.isAdBreakPending.setValue(Boolean.FALSE);
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        // Unlike break end, this leaves isPlayAllowed unchanged.
        this.isAdPlaying.setValue(Boolean.FALSE);
        this.isAdBreakPending.setValue(Boolean.TRUE);
    }
}
