/*
 * Tracks a video output surface along with frame-rate and playback timing values, and on API 30
 * and later pushes a frame-rate hint to the surface through SurfaceFrameRate. updateFrameRate
 * sends the content rate scaled by playback speed when it changes, and clearFrameRate sends zero.
 * appliedFrameRate remembers the last value sent, which is what both methods compare against.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

public final class VideoFrameState {
    public final Context context;
    public Surface surface;
    public FrameRateController frameController;
    public float frameRate;
    public boolean frameRateSet;
    public int frameRateStrategy;
    public float playbackSpeed;
    public float appliedFrameRate;
    public long lastFrameTimeUs;
    public long previousTimeUs;
    public long lastOutputTimeUs;
    public long stateTimeUs;
    public long startTimeUs;
    public long accumulatedTimeUs;
    public long joinTimeUs;
    public long releasedTimeUs;

    public VideoFrameState(Context context) {
        this.context = context;
        playbackSpeed = 1.0F;
        frameRateStrategy = 0;
    }

    public final void resetTimes() {
        lastFrameTimeUs = -1L;
        previousTimeUs = -1L;
        // Only these five fields are reset; stateTimeUs, joinTimeUs and releasedTimeUs keep their
        // values. A value of -1 marks unset, and lastOutputTimeUs starts at Long.MIN_VALUE + 1.
        lastOutputTimeUs = -0x7fffffffffffffffL;
        startTimeUs = 0L;
        accumulatedTimeUs = 0L;
    }

    public final void updateFrameRate(boolean force) {
        if (Build.VERSION.SDK_INT >= 30 && surface != null && frameRateStrategy != Integer.MIN_VALUE && surface.isValid()) {
            // For example, 30 fps at speed 2.0 gives 60, while an unset or -1 rate gives 0. A
            // frameRateStrategy of Integer.MIN_VALUE disables hints entirely.
            float newFrameRate = (frameRateSet && frameRate != -1.0f) ? playbackSpeed * frameRate : 0.0f;
            if (force || appliedFrameRate != newFrameRate) {
                appliedFrameRate = newFrameRate;
                SurfaceFrameRate.apply(surface, newFrameRate);
            }
        }
    }

    public final void clearFrameRate() {
        if (Build.VERSION.SDK_INT >= 30 && surface != null && frameRateStrategy != Integer.MIN_VALUE && appliedFrameRate != 0.0f) {
            if (!surface.isValid()) {
                // An invalid surface returns without touching appliedFrameRate, so a later call
                // will still send the zero.
                return;
            }
            appliedFrameRate = 0.0f;
            SurfaceFrameRate.apply(surface, 0.0f);
        }
    }
}
