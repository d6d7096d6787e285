/*
 * Immutable bundle of the thirteen listener objects attached to a player: error, play, pause,
 * completion, seek start and end, ad play, ad load, ad completion, ad pause, ad skip, mute and
 * fullscreen. It only stores them: equals and hashCode compare and combine the listeners' own
 * equals and hashCode, and toString prints them all.
 */
package net.sydalor.android.jwplayerpool;

import net.sydalor.android.jwpcontrols.FullScreenToggleListener;
import net.sydalor.android.jwpcontrols.OverlayAdEndListener;
import net.sydalor.android.jwpcontrols.ControlsAdLoadedListener;
import net.sydalor.android.jwpcontrols.ControlsMuteListener;
import net.sydalor.android.jwpcontrols.OverlayCompleteListener;
import net.sydalor.android.jwpcontrols.ControlsErrorListener;
import net.sydalor.android.jwpcontrols.ControlsAdPauseListener;
import net.sydalor.android.jwpcontrols.ControlsAdPlayListener;
import net.sydalor.android.jwpcontrols.ControlsSeekedListener;
import net.sydalor.android.jwpcontrols.PlaybackCompleteListener;
import net.sydalor.android.jwpcontrols.PlaybackPauseListener;
import net.sydalor.android.jwpcontrols.PlaybackStartListener;
import net.sydalor.android.jwpcontrols.ControlsSeekStartListener;

public final class VideoPlayerListeners {
    public final ControlsErrorListener onErrorListener;
    public final PlaybackStartListener onPlayListener;
    public final PlaybackPauseListener onPauseListener;
    public final PlaybackCompleteListener onCompleteListener;
    public final ControlsSeekStartListener onSeekListener;
    public final  ControlsSeekedListener onSeekedListener;
    public final ControlsAdPlayListener onAdPlayListener;
    public final ControlsAdLoadedListener onAdLoadedListener;
    public final OverlayCompleteListener onAdCompleteListener;
    public final ControlsAdPauseListener onAdPauseListener;
    public final OverlayAdEndListener onAdSkippedListener;
    public final  ControlsMuteListener onMuteListener;
    public final FullScreenToggleListener onFullscreenListener;

    /**
     * No argument is checked for null, but equals and hashCode call methods on every field of this
     * instance, so they throw NullPointerException if any field is null; toString just prints
     * null.
     */
    public VideoPlayerListeners(ControlsErrorListener onErrorListener, PlaybackStartListener onPlayListener, PlaybackPauseListener onPauseListener, PlaybackCompleteListener onCompleteListener, ControlsSeekStartListener onSeekListener, ControlsSeekedListener onSeekedListener, ControlsAdPlayListener onAdPlayListener, ControlsAdLoadedListener onAdLoadedListener, OverlayCompleteListener onAdCompleteListener, ControlsAdPauseListener onAdPauseListener, OverlayAdEndListener onAdSkippedListener, ControlsMuteListener onMuteListener, FullScreenToggleListener onFullscreenListener) {
        this.onErrorListener = onErrorListener;
        this.onPlayListener = onPlayListener;
        this.onPauseListener = onPauseListener;
        this.onCompleteListener = onCompleteListener;
        this.onSeekListener = onSeekListener;
        this.onSeekedListener = onSeekedListener;
        this.onAdPlayListener = onAdPlayListener;
        this.onAdLoadedListener = onAdLoadedListener;
        this.onAdCompleteListener = onAdCompleteListener;
        this.onAdPauseListener = onAdPauseListener;
        this.onAdSkippedListener = onAdSkippedListener;
        this.onMuteListener = onMuteListener;
        this.onFullscreenListener = onFullscreenListener;
    }

    @Override
    public String toString() {
        // Each listener prints through its own toString, so the output is only as readable as
        // those methods make it.
        return "VideoPlayerListeners(onErrorListener=" + this.onErrorListener + ", onPlayListener=" + this.onPlayListener + ", onPauseListener=" + this.onPauseListener + ", onCompleteListener=" + this.onCompleteListener + ", onSeekListener=" + this.onSeekListener + ", onSeekedListener=" + this.onSeekedListener + ", onAdPlayListener=" + this.onAdPlayListener + ", onAdLoadedListener=" + this.onAdLoadedListener + ", onAdCompleteListener=" + this.onAdCompleteListener + ", onAdPauseListener=" + this.onAdPauseListener + ", onAdSkippedListener=" + this.onAdSkippedListener + ", onMuteListener=" + this.onMuteListener + ", onFullscreenListener=" + this.onFullscreenListener + ")";
    }

    @Override
    public boolean equals(Object o1) {
        // The same instance returns true before any field is read.
        if (this != o1) {
            if (o1 instanceof VideoPlayerListeners) {
                VideoPlayerListeners other = (VideoPlayerListeners)o1;
                // Fields are compared left to right with each listener's own equals, stopping at
                // the first mismatch; a listener that does not override equals matches only the
                // same instance.
                if (this.onErrorListener.equals(other.onErrorListener) && this.onPlayListener.equals(other.onPlayListener) && this.onPauseListener.equals(other.onPauseListener) && this.onCompleteListener.equals(other.onCompleteListener) && this.onSeekListener.equals(other.onSeekListener) && this.onSeekedListener.equals(other.onSeekedListener) && this.onAdPlayListener.equals(other.onAdPlayListener) && this.onAdLoadedListener.equals(other.onAdLoadedListener) && this.onAdCompleteListener.equals(other.onAdCompleteListener) && this.onAdPauseListener.equals(other.onAdPauseListener) && this.onAdSkippedListener.equals(other.onAdSkippedListener) && this.onMuteListener.equals(other.onMuteListener) && this.onFullscreenListener.equals(other.onFullscreenListener)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * hashCode stays consistent with equals as long as each listener's hashCode is consistent with
     * its own equals.
     */
    @Override
    public int hashCode() {
        // Each step adds the next listener's hash and multiplies by 31, so the first listener ends
        // up scaled by 31 to the twelfth power; overflow wraps silently in int arithmetic.
        int result = this.onErrorListener.hashCode() * 31;
        result = (result + this.onPlayListener.hashCode()) * 31;
        result = (result + this.onPauseListener.hashCode()) * 31;
        result = (result + this.onCompleteListener.hashCode()) * 31;
        result = (result + this.onSeekListener.hashCode()) * 31;
        result = (result + this.onSeekedListener.hashCode()) * 31;
        result = (result + this.onAdPlayListener.hashCode()) * 31;
        result = (result + this.onAdLoadedListener.hashCode()) * 31;
        result = (result + this.onAdCompleteListener.hashCode()) * 31;
        result = (result + this.onAdPauseListener.hashCode()) * 31;
        result = (result + this.onAdSkippedListener.hashCode()) * 31;
        result = (result + this.onMuteListener.hashCode()) * 31;
        // The last hash is added without a multiply; for a chain of just two hashes, 2 and 3, the
        // same scheme gives 2*31 + 3 = 65.
        result = (result + this.onFullscreenListener.hashCode());
        return result;
    }
}
