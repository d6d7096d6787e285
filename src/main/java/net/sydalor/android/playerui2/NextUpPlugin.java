/*
 * Drives the related-content "next up" overlay and its countdown. onAttach registers the plugin
 * with the feed registry and the playlist, viewability and fullscreen routers, and onDetach
 * removes it again. Feed callbacks (onPlaylistLoaded, onReset) fill itemsState and choose how the
 * overlay behaves when playback completes. Showing the overlay pauses playback through the
 * SettingsStore listener, and hiding it resumes play if the player was playing before. Selection,
 * play and auto-advance events are reported back through feedController.
 */
package net.sydalor.android.playerui2;

import android.os.Handler;
import android.os.Looper;

import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import net.sydalor.android.tagged.TaggedHolder;
import net.sydalor.android.elrifen.ItemAvailability;
import net.sydalor.android.tasks.HideRunnable;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import net.sydalor.android.related.ListenerRegistry;
import net.sydalor.android.related.PluginListener;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.events.PlaylistChangedEvent;
import net.sydalor.android.events.ViewableEvent;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.callbacks6.CloseListener;
import net.sydalor.android.callbacks6.ErrorListener;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.ResetListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.adshield.PlayerEvents;
import net.sydalor.android.json.JsonHelpers;
import net.sydalor.android.playback.AdTagProvider;
import net.sydalor.android.playback.PlayerCommands;
import net.sydalor.android.playback.SettingsStore;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.eventmap.ViewableEventListener;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import com.jwplayer.pub.view.StandInPlayer.State;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The plugin passes itself as the listener for every subscription, so the listener interfaces it
 * implements are its only entry points for events.
 */
public final class NextUpPlugin extends BaseControlsPresenter implements StopListener, RequestListener, ResetListener, SwapListener, CloseListener, ErrorListener, PluginListener {
    /**
     * Starts at -1, meaning no item is chosen; onPlaylistLoaded clamps it into the loaded list's
     * range.
     */
    public int currentIndex;
    public int countdownSeconds;
    public boolean viewable;
    public String countdownText;
    public String nextUpTitle;
    public final Handler mainHandler;
    /**
     * Null until onReset runs. True when the completion setting is "autoplay" or "show".
     * setVisible treats null the same as false.
     */
    public Boolean autoAdvance;
    public final ArrayList items;
    public ArrayList shownItems;
    public PlayerEvents eventsRef;
    public State configRef;

    public final HideRunnable autoAdvanceTask;
    public com.lansano.otpublishers.headless.Internal.Helper.e uiHelper;
    public PlayerEventRouter playlistController;
    public ViewableEventListener viewabilityController;
    public com.longtailvideo.jwplayer.h.a.a.n playController;
    public PlayerEventRouter fullscreenController;
    public PlayerPresenter playerEventRouter;
    public ListenerRegistry feedController;
    public final AdTagProvider feedListener;
    public int autoPlayTimer;
    /**
     * The player state saved when the overlay opens; setVisible(false) compares it with the
     * current state to decide whether to resume.
     */
    public PlayerState playerState;

    public final MutableLiveData playlistState;
    public final MutableLiveData itemsState;
    public final MutableLiveData indexState;
    public final MutableLiveData nextUpVisibleState;
    public final MutableLiveData titleState;
    public final MutableLiveData countdownVisibleState;
    public final MutableLiveData countdownTextState;
    public final MutableLiveData nextUpTitleState;
    public final MutableLiveData completeState;

    public NextUpPlugin(com.lansano.otpublishers.headless.Internal.Helper.e uiHelper, PlayerEventRouter MenuController, PlayerEventRouter playlistRouter, ViewableEventListener viewability, com.longtailvideo.jwplayer.h.a.a.n playEvents, PlayerEventRouter fullscreenRouter, PlayerPresenter presProxy, PlayerEvents events, State config, ArrayList items, ListenerRegistry feed, SettingsStore eventCallback) {
        super(MenuController);
        currentIndex = -1;
        countdownSeconds = 0;
        viewable = false;
        autoAdvance = null;
        autoAdvanceTask = new HideRunnable(this, 21);
        shownItems = new ArrayList();
        playlistState = new MutableLiveData();
        itemsState = new MutableLiveData();
        indexState = new MutableLiveData();
        autoPlayTimer = 0;
        nextUpVisibleState = new MutableLiveData();
        titleState = new MutableLiveData();
        countdownVisibleState = new MutableLiveData();
        countdownTextState = new MutableLiveData();
        nextUpTitleState = new MutableLiveData();
        // Starts as false rather than null, so the value can be read before any feed has arrived.
        completeState = new MutableLiveData(false);
        this.uiHelper = uiHelper;
        playlistController = playlistRouter;
        viewabilityController = viewability;
        playController = playEvents;
        fullscreenController = fullscreenRouter;
        playerEventRouter = presProxy;
        eventsRef = events;
        configRef = config;
        this.items = items;
        feedController = feed;
        feedListener = eventCallback;
        // Runs on the main looper; autoAdvanceTask is queued and cancelled on this handler.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);

        // The countdown string is later used as a format pattern with the seconds left, for
        // example a timer of 10 gives String.format(countdownText, 10).
        nextUpTitle = uiHelper.a_4.getString(R.string.jwplayer_next_up);
        countdownText = uiHelper.a_4.getString(R.string.jwplayer_next_up_countdown);
        // Resets the remembered state, so a resume decision from a previous session cannot carry
        // over.
        playerState = PlayerState.IDLE;
        nextUpVisibleState.setValue(false);
        countdownVisibleState.setValue(false);
        // Adds this plugin to the feed registry's listener list, which is how onPlaylistLoaded and
        // onReset reach it.
        feedController.listeners.add(this);
        playlistController.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        playlistController.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE, this);
        playlistController.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST, this);
        viewabilityController.addListener(com.longtailvideo.jwplayer.events.types.ViewableEvents.VIEWABLE, this);
        fullscreenController.addListener(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        playController.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
        // A playlist index is taken only when the config holds at least one item. A null or empty
        // playlist leaves index at -1 and playlistState null, and a null playlistState makes
        // setVisible always hide the overlay.
        List<PlaylistItem> playlist = config.getPlaylist();
        int index = -1;

        if (playlist != null && playlist.size() > 0) {
            this.playlistState.setValue(playlist);
            index = config.getPlaylistIndex();
        } else
            this.playlistState.setValue(null);

        this.indexState.setValue(index);
        // Each attach starts with a new empty shownItems list, so reports do not include items
        // from an earlier session.
        this.shownItems = new ArrayList();
        this.nextUpTitleState.setValue("");
        this.completeState.setValue(false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Unregisters from the same sources onAttach subscribed to, so no callback reaches a
        // detached plugin.
        feedController.listeners.remove(this);
        playlistController.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        playlistController.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST, this);
        playlistController.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE, this);
        viewabilityController.removeListener(com.longtailvideo.jwplayer.events.types.ViewableEvents.VIEWABLE, this);
        fullscreenController.removeListener(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        this.playController.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
        // The loaded list is cleared in place, so any other holder of the same list object also
        // sees it empty.
        Object loaded = this.itemsState.getValue();
        if (loaded != null) {
            ((List) loaded).clear();
        }
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.playlistController = null;
        this.viewabilityController = null;
        this.playController = null;
        this.fullscreenController = null;
        this.playerEventRouter = null;
        this.feedController = null;
        this.eventsRef = null;
        this.configRef = null;
        this.uiHelper = null;
        this.mainHandler.removeCallbacks(autoAdvanceTask);
    }

    @Override
    public final void setVisible(Boolean shown) {
        if (this.playlistState.getValue() != null) {
            super.setVisible(shown);
            // Items are shown only when the overlay is shown and auto-advance is not on. For
            // example shown=true with autoAdvance=null gives true, while shown=true with
            // autoAdvance=true gives false.
            net.sydalor.android.ui4.UiUtils.applyToAll(items, shown && (autoAdvance == null || !autoAdvance));
            AdTagProvider listener = feedListener;
            // On show the current player state is remembered and playback paused. On hide, play
            // resumes only if the player was PLAYING at show time and is not PLAYING now, so a
            // video paused before the overlay stays paused.
            if (shown) {
                playerState = configRef.state;
                ((SettingsStore) listener).pause();
            } else if (playerState == PlayerState.PLAYING &&
                    configRef.state != PlayerState.PLAYING) {
                ((SettingsStore) listener).play();
            }
        }
        else {
            super.setVisible(false);
            net.sydalor.android.ui4.UiUtils.applyToAll(items, false);
        }
    }


    /**
     * Makes the overlay visible if it is not already, then always tells the feed registry it is
     * shown with the given reason. The report carries shownItems, viewability and the seconds left
     * on the countdown.
     */
    public final void showOverlay(String playReason, String component) {
        // Unboxes the base class's visible value, so that LiveData must already hold a Boolean.
        if (!(Boolean) this.visible.getValue()) {
            this.setVisible(true);
        }

        this.feedController.setOverlayShown(true, playReason);
        this.feedController.reportOverlayShown(component, "overlay", 0, this.shownItems, this.viewable, this.countdownSeconds);
    }

    /**
     * Needs itemsState to hold a list that contains index. It reports the play, hides the overlay
     * with reason "play", records the index and asks the listener to play that related item
     * together with the countdown seconds.
     */
    public final void playItem(int index) {
        List items = (List)this.itemsState.getValue();
        PlaylistItem item = (PlaylistItem)items.get(index);
        this.feedController.reportItemPlayed("overlay", 0, this.shownItems, item, this.viewable);
        // The overlay is hidden before the new item is requested, so setVisible(false) runs while
        // the old state still decides whether to resume.
        this.hideOverlay("play");
        this.currentIndex = index;
        this.indexState.setValue(index);
        ((SettingsStore) this.feedListener).playRelatedItem(item, index, this.countdownSeconds);
    }

    /**
     * Acts only when the overlay is visible, so a repeated hide sends no second
     * setOverlayShown(false) report.
     */
    public final void hideOverlay(String reason) {
        if ((Boolean) this.visible.getValue()) {
            this.setVisible(false);
            this.feedController.setOverlayShown(false, reason);
        }
    }

    /**
     * The argument picks the ui field of the payload, for example 0 gives "nextup" and any other
     * value gives "overlay". The rest of the payload is read from the feed registry's current
     * state.
     */
    public final void reportAutoAdvance(int index) {
        String screen = index == 0 ? "nextup" : "overlay";
        ListenerRegistry feed = feedController;
        TaggedHolder tagged = feed.taggedHolder;
        String mode = feed.mode;
        List itemsShown = feed.itemsShown;
        PlaylistItem target = feed.target;
        JSONObject feedData = feed.feedData;
        String feedId = feed.feedId;
        String feedShownId = feed.feedShownId;
        JSONObject payload = new JSONObject();
        PlaylistItemJsonHelper helper = JsonHelpers.playlistItemHelper();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", helper.d(itemsShown));
            payload.put("ui", screen);
            if (target != null) {
                payload.put("target", helper.c(target));
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the event is still fired with whatever fields were
            // already put into the payload.
            e.printStackTrace();
        }
        ((PlayerCommands) tagged.callback).fireEvent("feedAutoAdvance", TaggedHolder.buildPayload(feedId, payload));
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaSetupEvent) {
        this.hideOverlay("interaction");
    }

    /**
     * Stops the countdown: hides the countdown text, cancels any queued auto-advance task and,
     * when a related config exists, puts the next-up title back in place of the countdown text.
     */
    public final void resetTimer() {
        this.countdownVisibleState.setValue(false);
        this.mainHandler.removeCallbacks(autoAdvanceTask);
        RelatedConfig config = feedController.relatedConfig;
        if (config != null)
            countdownTextState.setValue(nextUpTitle);
    }

    /**
     * Ignores the call when no items are loaded or index is past the end. If the next-up view is
     * not showing, the shown items are reported first, then the item is played.
     */
    public final void selectItem(int index) {
        if (this.itemsState.getValue() != null) {
            if (index < ((List)this.itemsState.getValue()).size()) {
                if (!(Boolean)this.nextUpVisibleState.getValue())
                    this.feedController.reportItemsShown(this.feedController.itemsShown);
                this.currentIndex = index;
                this.indexState.setValue(index);
                this.playItem(index);
            }
        }
    }

    @Override
    public final void onError(ViewableEvent viewableEvent) {
        this.viewable = viewableEvent.viewable;
    }

    @Override
    public final void onPlaylistLoaded(ItemAvailability availability) {
        this.nextUpVisibleState.setValue(true);
        this.completeState.setValue(true);
        List loadedItems = availability.items;

        if (loadedItems != null) {
            this.itemsState.setValue(loadedItems);

            if (this.currentIndex < 0)
                currentIndex = 0;
            if (this.currentIndex >= loadedItems.size())
                this.currentIndex = loadedItems.size() - 1;

            this.indexState.setValue(this.currentIndex);
        }
        // The timer is updated only when the feed has a related config; otherwise the previous
        // value stays.
        RelatedConfig config = this.feedController.relatedConfig;
        if (config != null) {
            autoPlayTimer = config.getAutoPlayTimer();
        }
    }

    @Override
    public final void onReset() {
        RelatedConfig config = this.feedController.relatedConfig;
        boolean targetFound = false;

        if (this.itemsState.getValue() != null)
            targetFound = ((List)this.itemsState.getValue()).size() > 0;

        if (config != null && targetFound) {
            this.nextUpVisibleState.setValue(true);
            this.currentIndex = 0;
            this.indexState.setValue(0);
            String completeSetting = config.getOnComplete();
            // completeState is true for "autoplay" and "none", the two settings that take the
            // timer path below; "show" just opens the overlay.
            boolean completeRequired = (completeSetting.equals("autoplay") || completeSetting.equals("none"));
            this.completeState.setValue(completeRequired);
            this.autoAdvance = completeSetting.equals("autoplay") || completeSetting.equals("show");
            if (completeRequired) {
                // With a positive timer the countdown starts. For example "autoplay" with a timer
                // of 10 shows a formatted countdown of 10. "none" zeroes the seconds, so the
                // countdown is hidden and the text stays unformatted.
                if (config.getAutoPlayTimer() > 0) {
                    this.autoPlayTimer = this.autoAdvance ? config.getAutoPlayTimer() : 0;
                    this.countdownSeconds = this.autoPlayTimer;
                    this.countdownVisibleState.setValue(this.countdownSeconds > 0);
                    String textCountDown = this.countdownText;
                    if (this.countdownSeconds > 0) {
                        textCountDown = String.format(this.countdownText, this.countdownSeconds);
                    }
                    this.countdownTextState.setValue(textCountDown);
                    // Cancels any queued run first, so only one countdown sequence is active when
                    // the task is run directly here.
                    this.mainHandler.removeCallbacks(this.autoAdvanceTask);
                    this.autoAdvanceTask.run();
                } else {
                    // With no positive timer there is no countdown. The auto-advance is reported
                    // straight away (a timer of 0 gives ui "nextup") and the first item plays at
                    // once.
                    this.autoAdvance = false;
                    this.reportAutoAdvance(config.getAutoPlayTimer());
                    if (this.itemsState.getValue() != null && ((List)this.itemsState.getValue()).size() > 0) {
                        this.playItem(0);
                    }
                }
            }

            // The overlay opens only when auto-advance is on, that is for "autoplay" with a
            // positive timer or for "show".
            if (this.autoAdvance) {
                this.showOverlay("complete", "complete");
            }
        }
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        if (Boolean.TRUE.equals(this.nextUpVisibleState.getValue())) {
            this.indexState.setValue(this.currentIndex);
        } else {
            this.indexState.setValue(adBreakInfo.index);
        }

        this.setVisible(false);
        this.countdownTextState.setValue(this.nextUpTitle);
        this.resetTimer();
    }

    @Override
    public final void onStop(FullscreenEvent adTitleEvent) {
        titleState.setValue(adTitleEvent.fullscreen);
    }

    @Override
    public final void onPlaylistItem(ActivityComponentManager activityComponentManager) {
        nextUpTitleState.setValue(((PlaylistItem)activityComponentManager.item).getTitle());
    }

    @Override
    public final void onClose(PlaylistChangedEvent playlistChangedEvent) {
        nextUpVisibleState.setValue(false);
        nextUpTitleState.setValue("");
        playlistState.setValue(playlistChangedEvent.playlist);
    }
}
