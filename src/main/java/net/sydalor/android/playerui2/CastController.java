/*
 * Presents the cast device menu and tracks cast route and session state on top of
 * BaseControlsPresenter's visibility handling. Cast work happens only when both mediaRouter and
 * sessionManager are set (isCastAvailable); otherwise setVisible forces the menu hidden. Showing
 * the menu adds the route callback, switches on every view in routeList, and pauses local playback
 * if it is playing and castState is not CONNECTED; hiding removes the callback and resumes
 * playback if the player was playing when the menu was last shown. The constructor adds the
 * session listener and passes it a session that is already connected; onRelease2 removes both
 * callbacks and drops references.
 */
package net.sydalor.android.playerui2;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;

import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.ResumeListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.events.MediaSetupEvent;
import com.jwplayer.pub.view.StandInPlayer.State;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.playback.AdTagProvider;
import net.sydalor.android.playback.SettingsStore;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.ui4.UiUtils;

public final class CastController extends BaseControlsPresenter implements ResumeListener, RequestListener {
    public final SettingsStore castTarget;
    public com.longtailvideo.jwplayer.h.a.a.n playbackEvents;
    /**
     * Views switched on and off together with the menu; onRelease2 clears this list, which the
     * caller passed in.
     */
    public ArrayList routeList;
    public State playerModel;
    public AdPlaybackController visibilityListener;
    public final com.longtailvideo.jwplayer.h.b castConfig;
    public SessionManagerListener sessionListener;
    public MediaRouteCallback routeCallback;
    public MediaRouteSelector routeSelector;
    public MediaRouter mediaRouter;
    public SessionManager sessionManager;
    /**
     * Player state captured at the last show; a PLAYING value here makes the next hide call play
     * and then clears it.
     */
    public PlayerState playerState;
    /**
     * Set true by onRequest, only while cast is available.
     */
    public final MutableLiveData sessionConnected;
    public final MutableLiveData routeSelected;
    public final MutableLiveData selectedRoute;
    public final MutableLiveData castState;

    public CastController(PlayerEventRouter eventSource, AdTagProvider playerEvents, State playerModel, ArrayList routeList, AdPlaybackController castStateListener, MediaRouter mediaRouter, SessionManager sessionManager, CastContext castContext, com.longtailvideo.jwplayer.h.a.a.n playbackEvents, com.longtailvideo.jwplayer.h.b castConfig) {
        super(eventSource);
        this.castTarget = playerEvents;
        this.playerModel = playerModel;
        this.routeList = routeList;
        this.visibilityListener = castStateListener;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        this.playbackEvents = playbackEvents;
        this.castConfig = castConfig;
        // The session listener, route callback and selector are created only when this CHROMECAST
        // check passes; otherwise they stay null.
        if (com.longtailvideo.jwplayer.utils.p.CHROMECAST.a()) {
            this.sessionListener = new CastSessionListener();
            this.routeCallback = new MediaRouteCallback();
            if (castContext != null) {
                this.routeSelector = castContext.getMergedSelector();
            } else {
                MediaRouteSelector.Builder builder = new MediaRouteSelector.Builder();
                this.routeSelector = builder.addControlCategory("android.media.intent.category.REMOTE_PLAYBACK").build();
            }
        }

        this.sessionConnected = new MutableLiveData();
        this.routeSelected = new MutableLiveData();
        this.selectedRoute = new MutableLiveData();
        this.castState = new MutableLiveData();
        // routeSelected and selectedRoute are set to null explicitly; sessionConnected and
        // castState start with no value.
        this.routeSelected.setValue(null);
        this.selectedRoute.setValue(null);
        if (this.isCastAvailable() && com.longtailvideo.jwplayer.utils.p.CHROMECAST.a()) {
            this.sessionManager.addSessionManagerListener(this.sessionListener, CastSession.class);
            // A session connected before this controller existed is passed to the listener's
            // onSessionStarted as if it had just started.
            CastSession session = this.sessionManager.getCurrentCastSession();
            if (session != null && session.isConnected()) {
                this.sessionListener.onSessionStarted(session, session.getSessionId());
            }
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onAttach(PlayerConfig eventSource) {
        super.onAttach(eventSource);
        this.playbackEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.IDLE, this);
        this.playbackEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playbackEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.IDLE, this);
        this.playbackEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.playerModel = null;
        this.playbackEvents = null;
        this.visibilityListener = null;
        // Clearing before dropping the reference means any other holder of this list sees it
        // empty.
        this.routeList.clear();
        this.routeList = null;
        // Callbacks are removed only while router and manager are still set; both are nulled just
        // after.
        if (this.isCastAvailable()) {
            this.mediaRouter.removeCallback(this.routeCallback);
            this.sessionManager.removeSessionManagerListener(this.sessionListener, CastSession.class);
        }

        this.mediaRouter = null;
        this.sessionManager = null;
        this.routeSelector = null;
        this.routeCallback = null;
        this.sessionListener = null;
    }

    @Override
    public final void setVisible(Boolean b) {
        if (this.isCastAvailable()) {
            boolean z = b;
            if (z) {
                if (this.isCastAvailable()) {
                    // Route discovery callbacks run only while the menu is visible and are removed
                    // on hide.
                    this.mediaRouter.addCallback(this.routeSelector, this.routeCallback, 1);
                }
            } else {
                this.mediaRouter.removeCallback(this.routeCallback);
            }
            SettingsStore castTarget = this.castTarget;
            // The base class publishes only when the value changes.
            super.setVisible(z);
            UiUtils.applyToAll(this.routeList, z);
            com.jwplayer.ui.b.a castStateValue = (com.jwplayer.ui.b.a) this.castState.getValue();
            // The assignment runs on every show, so playerState always holds the state at the last
            // show. Example: shown while PLAYING with castState DISCONNECTED pauses; with
            // castState CONNECTED the pause is skipped, but the state is still recorded.
            if (z && (playerState = this.playerModel.playerState) == PlayerState.PLAYING && castStateValue != com.jwplayer.ui.b.a.CONNECTED) {
                ((AdTagProvider) castTarget).pause();
            }
            // Resumes only when the state captured at the last show was PLAYING, then clears it so
            // a second hide does not call play again.
            if (!z && playerState == PlayerState.PLAYING) {
                playerState = null;
                ((AdTagProvider) castTarget).play();
            }
            visibilityListener.onCastMenuVisibilityChanged(z);
            return;
        }
        // Without a router and a session manager the menu and all route views stay off, whatever
        // was requested.
        super.setVisible(false);
        UiUtils.applyToAll(this.routeList, false);
        this.visibilityListener.onCastMenuVisibilityChanged(false);
    }

    public final void selectRoute(final MediaRouter.RouteInfo routeInfo) {
        if (this.isCastAvailable()) {
            PlayerState previousState = PlayerState.IDLE;
            this.castConfig.getClass();
            // Selecting a route then hides the menu, which also removes the route callback and may
            // resume local playback.
            this.mediaRouter.selectRoute(routeInfo);
            this.setVisible(false);
        }
    }

    public final void disconnect() {
        if (this.isCastAvailable()) {
            this.mediaRouter.unselect(1);
            // castState and selectedRoute are updated before the menu is hidden.
            this.castState.setValue(com.jwplayer.ui.b.a.DISCONNECTED);
            this.selectedRoute.setValue(null);
            this.setVisible(false);
        }
    }

    public final boolean isCastAvailable() {
        // Both are nulled in onRelease2, so this is false after release.
        return this.mediaRouter != null && this.sessionManager != null;
    }

    @Override
    public final void onRequest(MediaSetupEvent event) {
        if (this.isCastAvailable()) {
            this.sessionConnected.setValue(true);
        }
    }
}
