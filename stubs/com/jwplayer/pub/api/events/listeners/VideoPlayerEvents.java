// Stand-in for the unserved player SDK's public API: the listener types of the player's events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.TimeEvent;

import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.AdCompleteEvent;
import net.sydalor.android.events.AdImpressionEvent;
import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.events.AdPlayEvent;
import net.sydalor.android.events.AdSkippedEvent;
import net.sydalor.android.events.AdTimeEvent;
import net.sydalor.android.events.ErrorEvent;
import net.sydalor.android.events.PlayEvent;
import net.sydalor.android.events.PlaybackRateChangedEvent;
import net.sydalor.android.events.SeekEvent;
import net.sydalor.android.events.SeekedEvent;
import net.sydalor.android.events.SetupErrorEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface VideoPlayerEvents {
    /** The player code adds and removes these, and calls no member of them. */
    interface OnAdErrorListener extends ListenerMarker {
    }
    interface OnAdBreakEndListener extends ListenerMarker {
        void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent);
    }

    interface OnAdBreakStartListener extends ListenerMarker {
        void onAdBreakStart(AdBreakStartEvent adBreakStartEvent);
    }

    interface OnAdCompleteListener extends ListenerMarker {
        void onAdComplete(AdCompleteEvent adCompleteEvent);
    }

    interface OnAdImpressionListener extends ListenerMarker {
        void onAdImpression(AdImpressionEvent adImpressionEvent);
    }

    interface OnAdPauseListener extends ListenerMarker {
        void onAdPause(AdPauseEvent adPauseEvent);
    }

    interface OnAdPlayListener extends ListenerMarker {
        void onAdPlay(AdPlayEvent adPlayEvent);
    }

    interface OnAdSkippedListener extends ListenerMarker {
        void onAdSkipped(AdSkippedEvent adSkippedEvent);
    }

    interface OnAdTimeListener extends ListenerMarker {
        void onAdTime(AdTimeEvent adTimeEvent);
    }

    /**
     * In this stub onBeforePlay takes no argument, unlike the SDK, where it receives a
     * BeforePlayEvent.
     */
    interface OnBeforePlayListener extends ListenerMarker {
        void onBeforePlay();
    }

    interface OnErrorListener extends ListenerMarker {
        void onError(ErrorEvent errorEvent);
    }

    /**
     * In this stub onFirstFrame takes no argument, unlike the SDK, where it receives a
     * FirstFrameEvent.
     */
    interface OnFirstFrameListener extends ListenerMarker {
        void onFirstFrame();
    }

    /**
     * In this stub onIdle takes no argument, unlike the SDK, where it receives an IdleEvent.
     */
    interface OnIdleListener extends ListenerMarker {
        void onIdle();
    }

    interface OnPlayListener extends ListenerMarker {
        void onPlay(PlayEvent playEvent);
    }

    interface OnPlaybackRateChangedListener extends ListenerMarker {
        void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent);
    }

    interface OnSeekListener extends ListenerMarker {
        void onSeek(SeekEvent seekEvent);
    }

    interface OnSeekedListener extends ListenerMarker {
        void onSeeked(SeekedEvent seekedEvent);
    }

    interface OnSetupErrorListener extends ListenerMarker {
        void onSetupError(SetupErrorEvent setupErrorEvent);
    }

    interface OnTimeListener extends ListenerMarker {
        void onTime(TimeEvent timeEvent);
    }
}
