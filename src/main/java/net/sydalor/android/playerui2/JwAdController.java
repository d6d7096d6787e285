/*
 * Turns the player's advertising events into LiveData values for an ad controls overlay: skip
 * countdown and skip label, remaining-time text, "ad x of y" pod text, ad title, playback flags
 * and position/duration in milliseconds. onAttach must run first, because it reads the localized
 * defaults and the AdvertisingConfig overrides and registers this object with eventDispatcher,
 * controlsEvents, fullscreenEvents and adPlayer.listeners. onDetach undoes exactly those
 * registrations, and onRelease2 then drops the references. Between attach and detach, the onItem
 * overloads handle each ad event, and adPlayer is paused or resumed to follow the ad. Text from
 * the config is rewritten once into positional format strings, and formatTimeLeft and the time
 * handler fill those in on every time update.
 */
package net.sydalor.android.playerui2;

import android.content.Context;
import android.text.TextUtils;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import net.sydalor.android.ads6.AdvertisingConfig;
import net.sydalor.android.adevents.AdBreakEndEvent;
import net.sydalor.android.adevents.AdBreakStartEvent;
import net.sydalor.android.adevents.AdImpressionEvent;
import net.sydalor.android.adevents.AdMetaEvent;
import net.sydalor.android.adevents.AdPauseEvent;
import net.sydalor.android.adevents.AdPlayEvent;
import net.sydalor.android.adevents.AdTimeEvent;
import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.DropListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.callbacks6.LoadListener;
import net.sydalor.android.callbacks6.SkipListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.TrackListener;
import net.sydalor.android.playerui.AdBreakEventListener;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.adrequests.AdRequestFactory;
import net.sydalor.android.adrequests.AdRequestHandler;
import net.sydalor.android.eventmap.PlayerEventRouter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.jwplayer2.PlayerPresenter;

/**
 * Handles break start/end, impression, play, pause, time and meta events through one onItem
 * overload per event type.
 */
public final class JwAdController extends BaseControlsPresenter implements ItemListener, ChunkListener, TrackListener, LoadListener, SkipListener, DropListener, StopListener, AdBreakEventListener {
    public PlayerEventRouter controlsEvents;
    public PlayerEventRouter fullscreenEvents;
    public com.longtailvideo.jwplayer.h.a.a.a eventDispatcher;

    public PlayerPresenter playerModel;
    /**
     * Set in onAttach only when the advertising config is an AdvertisingConfig; setVisible keeps
     * the overlay hidden while it is false.
     */
    public boolean hasAdConfig;
    public com.lansano.otpublishers.headless.Internal.Helper.e resourceHolder;
    public AdRequestHandler adDataCache;
    public AdRequestFactory adDataStore;
    public AdPlaybackController adPlayer;

    public String adMessage;
    public String adPodMessage;
    public String skipMessage;
    public String skipText;
    public String defaultSkipMessage;
    public String defaultSkipText;
    public String remainingTimeFormat;
    public String loadingAdText;
    public String adOfFormat;
    /**
     * Copied into restorePlaybackFlag at both break start and break end.
     */
    public boolean pausedByAd;
    public boolean adPlaying;

    public MutableLiveData<Boolean> adStarted;
    public MutableLiveData<Boolean> adPlaybackFlag;
    public MutableLiveData<Boolean> restorePlaybackFlag;
    public MutableLiveData<Boolean> skipReady;
    public MutableLiveData<Boolean> skipEnabled;
    /**
     * Holds -1 when the config gives no skip offset, so the time handler reads -1 as "no offset".
     */
    public MutableLiveData<Integer> skipOffsetSeconds;
    public MutableLiveData<String> skipTextValue;
    public MutableLiveData<String> skipMessageText;
    public MutableLiveData<String> remainingTimeFullText;
    /**
     * Holds a format string with a %1$d seconds slot, not display text; formatTimeLeft fills it.
     */
    public MutableLiveData<String> remainingTimeText;
    public MutableLiveData<String> adPodText;
    public MutableLiveData<Integer> adIndex;
    public MutableLiveData<Double> currentTime;
    public MutableLiveData<Double> durationTime;
    public MutableLiveData<Double> positionSeconds;
    public MutableLiveData<Double> durationSeconds;
    public MutableLiveData<String> timeText;
    public MutableLiveData<String> adTitleText;
    public MutableLiveData<String> loadingText;

    public JwAdController(PlayerEventRouter events) {
        super(events);
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // Localized defaults, which apply whenever the config leaves the matching text empty.
        adOfFormat = resourceHolder.a_4.getString(mnn.Android.R.string.jwplayer_advertising_ad_x_of_y);
        Context context = resourceHolder.a_4;
        remainingTimeFormat = context.getString(mnn.Android.R.string.jwplayer_advertising_remaining_time);
        loadingAdText = context.getString(mnn.Android.R.string.jwplayer_advertising_loading_ad);
        context.getString(mnn.Android.R.string.jwplayer_advertising_ad_default);
        defaultSkipMessage = context.getString(mnn.Android.R.string.jwplayer_advertising_skip_message);
        defaultSkipText = context.getString(mnn.Android.R.string.jwplayer_advertising_skip_text);

        // Resets the remaining-time format to the localized default before any config override is
        // applied.
        setAdMessage("");

        // A config of any other type, or null, fails instanceof, so hasAdConfig is false and all
        // skip and message defaults stay untouched.
        boolean hasConfig = config.getAdvertisingConfig() instanceof AdvertisingConfig;
        this.hasAdConfig = hasConfig;
        if (hasConfig) {
            AdvertisingConfig cfg = (AdvertisingConfig) config.getAdvertisingConfig();
            adMessage = cfg.getAdMessage();
            setAdMessage(adMessage);
            this.skipMessage = cfg.getSkipMessage();
            // Rewrites a whole-word "xx" (any case) or "%d" into %1$d, so "Skip in XX" becomes
            // "Skip in %1$d" for later String.format with the seconds left.
            this.skipMessageText.setValue(TextUtils.isEmpty(skipMessage) ? defaultSkipMessage : skipMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.skipText = cfg.getSkipText();
            String configuredSkipText = cfg.getSkipText();
            this.skipTextValue.setValue(TextUtils.isEmpty(configuredSkipText) ? defaultSkipText : configuredSkipText.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.adPodMessage = cfg.getAdPodMessage();

            Integer value = cfg.getSkipOffset();
            // A missing offset becomes -1.
            int offset = value != null ? value.intValue() : -1;
            this.skipOffsetSeconds.setValue(offset);
            currentTime.setValue(0.0);
        }

        // Passes each of the seven ad event types, with this, to eventDispatcher.S; onDetach
        // passes the same seven to T.
        eventDispatcher.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION, this);
        eventDispatcher.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        eventDispatcher.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        eventDispatcher.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, this);
        eventDispatcher.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, this);
        eventDispatcher.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME, this);
        eventDispatcher.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_META, this);
        controlsEvents.addListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLS, this);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        // Adding this to adPlayer.listeners must be matched by the remove in onDetach.
        adPlayer.listeners.add(this);
    }

    @Override
    public final void onDetach() {
        // Unregistration mirrors onAttach one for one, so that a later attach does not register
        // this object twice.
        super.onDetach();
        eventDispatcher.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION, this);
        eventDispatcher.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        eventDispatcher.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        eventDispatcher.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, this);
        eventDispatcher.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, this);
        eventDispatcher.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME, this);
        eventDispatcher.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_META, this);
        controlsEvents.removeListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLS, this);
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        adPlayer.listeners.remove(this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        // Nulling these after release means onAttach or onDetach would throw if called again.
        this.eventDispatcher = null;
        this.controlsEvents = null;
        this.fullscreenEvents = null;
        this.adPlayer = null;
    }

    @Override
    public final void setVisible(Boolean visible) {
        // visible is unboxed, so null throws NullPointerException; the overlay shows only when the
        // caller, uiConfig.q and hasAdConfig all agree.
        super.setVisible(visible && playerModel.state.config.getUiConfig().q && hasAdConfig);
    }

    /**
     * Records position and duration into currentTime and durationTime as a side effect, then
     * returns the format filled with the rounded seconds left.
     */
    public final String formatTimeLeft(double position, double duration, boolean hasPod) {
        LiveData<String> messageFormat = remainingTimeText;
        // Rounds half up, e.g. duration 30.0 and position 12.4 give Math.round(17.6) = 18.
        int remain = (int) Math.round(duration - position);
        currentTime.setValue(position);
        durationTime.setValue(duration);
        // With hasPod, the pod prefix from onItem(AdImpressionEvent) goes in front; for a single
        // ad that prefix is "", so both texts match.
        String format = hasPod ? adPodText.getValue() + messageFormat.getValue() : messageFormat.getValue();

        return String.format(format, remain);
    }

    public final void setAdMessage(String format) {
        // "xx" or "%d" in the configured text becomes the positional seconds placeholder
        this.remainingTimeText.setValue(TextUtils.isEmpty(format) ? remainingTimeFormat : format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
    }

    @Override
    public final void hide() {
        // Only skipEnabled changes; other visibility goes through setVisible.
        this.skipEnabled.setValue(false);
    }

    @Override
    public final void show() {
        this.skipEnabled.setValue(true);
    }

    @Override
    public final void onItem(AdBreakEndEvent event) {
        // The break has ended: the overlay hides, the ad position resets to 0 and the player
        // resumes.
        setVisible(false);
        restorePlaybackFlag.setValue(pausedByAd);
        positionSeconds.setValue(0.0);
        adPlayer.resume();
        // For a VAST client the extra pause leaves adPlayer paused after the resume above; other
        // clients end resumed.
        if (event.client == AdClient.VAST) {
            adPlayer.pause();
            return;
        }
        adPlayer.resume();
    }

    @Override
    public final void onItem(AdBreakStartEvent event) {
        // adStarted starts false and the loading text shows until the first time event recomputes
        // them.
        setVisible(true);
        restorePlaybackFlag.setValue(pausedByAd);
        adStarted.setValue(false);
        loadingText.setValue(loadingAdText);
    }

    @Override
    public final void onItem(AdImpressionEvent event) {
        this.adIndex.setValue(event.adIndex);
        // Pod text exists only for pods of more than one ad: with podIndex 2 and podCount 3, "Ad
        // __AD_POD_CURRENT__ of __AD_POD_LENGTH__" becomes "Ad 2 of 3"; with no configured
        // message, adOfFormat is filled with the same two numbers.
        this.adPodText.setValue(event.podCount > 1 ? (adPodMessage != null && !adPodMessage.equals("") ? adPodMessage.replace("__AD_POD_CURRENT__", Integer.toString(event.podIndex)).replace("__AD_POD_LENGTH__", Integer.toString(event.podCount)) : String.format(this.adOfFormat, event.podIndex, event.podCount)) : "");

    }

    @Override
    public final void onItem(AdPauseEvent event) {
        // The pause and play handlers keep adPlaying, adPlaybackFlag and adPlayer in step with the
        // ad's own state.
        adPlaying = false;
        adPlaybackFlag.setValue(false);
        adPlayer.pause();
    }

    @Override
    public final void onItem(AdPlayEvent event) {
        adPlaying = true;
        adPlaybackFlag.setValue(true);
        adPlayer.resume();
    }

    @Override
    public final void onItem(AdTimeEvent event) {
        // Builds both time texts from the same event: one with the pod prefix, one without.
        this.remainingTimeFullText.setValue(formatTimeLeft(event.position, event.duration, true));
        this.timeText.setValue(formatTimeLeft(event.position, event.duration, false));
        // Seconds become milliseconds, e.g. position 4.5 becomes 4500.
        Double a = event.position * 1000.0;
        Double b = event.duration * 1000.0;
        // handle negative inputs
        int i3 = Math.abs(a.intValue());
        int i4 = Math.abs(b.intValue());
        durationSeconds.setValue((double) i4);
        positionSeconds.setValue((double) i3);
        Integer skipOffsetValue = skipOffsetSeconds.getValue();
        int adSkipTime = skipOffsetValue != null ? skipOffsetValue.intValue() : -1;
        int intPos = (int) Math.floor(event.position);
        // True only when the skip offset is at least 0 and below the ad duration; an offset of -1
        // always gives false.
        adStarted.setValue(adSkipTime < event.duration && adSkipTime >= 0);
        // Compares against whole elapsed seconds: with offset 5 and position 3.7, 5 - 3 = 2, so
        // skipping is not yet ready. An offset of -1 makes this true from the start at any
        // non-negative position.
        boolean skipReady = adSkipTime - intPos <= 0;
        this.skipReady.setValue(skipReady);

        // When ready, shows the configured skip text raw, or the default if it is empty; otherwise
        // fills the countdown format with the seconds left, e.g. 2.
        this.skipTextValue.setValue(
                skipReady ? (TextUtils.isEmpty(skipText) ? defaultSkipText : skipText) : String.format(skipMessageText.getValue(), adSkipTime - intPos));
    }

    @Override
    public final void onItem(AdMetaEvent event) {
        // Copies the ad title as given, so a null title passes through to observers.
        adTitleText.setValue(event.title);
    }
}
