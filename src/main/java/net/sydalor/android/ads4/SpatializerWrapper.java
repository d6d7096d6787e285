/*
 * Wraps the platform Spatializer to answer two questions: whether a media format can be rendered
 * spatially, and which channel layouts get spatialized. The constructor either sets up the
 * spatializer with a state listener delivered on the calling thread, or leaves every field null.
 * In the null state, canSpatialize and the availability checks return false, getChannelMasks
 * returns an empty list, and release does nothing. Call release when done so the listener is
 * unregistered.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Objects;

public final class SpatializerWrapper {
    public final Spatializer spatializer;
    public final boolean immersiveSupported;
    public final Handler handler;
    public final SpatializerStateListener listener;

    public SpatializerWrapper(Context context, Runnable onStateChange, Boolean disableSpatializer) {
        Spatializer spatializer;
        AudioManager audioManager = context == null ? null : AudioServices.getAudioManager(context);
        // Any of these leads to the inert state: no context, no AudioManager, or a disable flag
        // that is explicitly true. A null flag counts as not disabled.
        if (audioManager == null || (disableSpatializer != null && disableSpatializer.booleanValue())) {
            this.spatializer = null;
            this.immersiveSupported = false;
            this.handler = null;
            this.listener = null;
            return;
        }
        Spatializer spatializer2 = audioManager.getSpatializer();
        this.spatializer = spatializer2;
        this.immersiveSupported = spatializer2.getImmersiveAudioLevel() != 0;
        // The constructing thread needs a Looper, or requireNonNull throws, so build this object
        // on a looper thread such as the main thread.
        Handler handler = new Handler((Looper) Objects.requireNonNull(Looper.myLooper()));
        this.handler = handler;
        SpatializerStateListener listener = new SpatializerStateListener(this, onStateChange);
        this.listener = listener;
        spatializer = spatializer2;
        // State-change callbacks run through an executor over this handler, so they arrive on the
        // thread that built the wrapper.
        spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor(handler, 0), listener);
    }

    public final boolean isSpatializerAvailable() {
        Spatializer spatializer = this.spatializer;
        return spatializer != null && spatializer.isAvailable();
    }

    public final boolean isSpatializerEnabled() {
        Spatializer spatializer = this.spatializer;
        return spatializer != null && spatializer.isEnabled();
    }

    public final boolean canSpatialize(PlaybackAttributes audioAttributes, Chunk format) {
        if (this.spatializer == null || !this.immersiveSupported || !isSpatializerAvailable() || !isSpatializerEnabled()) {
            return false;
        }
        String mimeType = format.mimeType;
        int channelCount = format.channelCount;
        // Some object-based formats report a channel count that does not match the rendered layout.
        if (Objects.equals(mimeType, "audio/eac3-joc")) {
            if (channelCount == 16) {
                channelCount = 12;
            }
        } else if (Objects.equals(mimeType, "audio/iamf")) {
            if (channelCount == -1) {
                channelCount = 6;
            }
        } else if (Objects.equals(mimeType, "audio/ac4") && (channelCount == 18 || channelCount == 21)) {
            channelCount = 24;
        }
        int channelMask = format.channelMask;
        // A mask of -1 means none was given. An adjusted count also forces a fresh mask, so the
        // reported mask is never paired with a different count.
        if (channelMask == -1 || channelCount != format.channelCount) {
            channelMask = AudioUtil.channelMaskFor(channelCount);
        }
        if (channelMask == 0) {
            return false;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT, so the check is made for a PCM stream with
        // the derived layout rather than for the compressed format.
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask);
        int sampleRate = format.sampleRate;
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        Spatializer spatializer = this.spatializer;
        spatializer.getClass();
        return spatializer.canBeSpatialized(audioAttributes.toAudioAttributes(), builder.build());
    }

    public final List getChannelMasks() {
        Spatializer spatializer;
        if (this.spatializer != null && this.immersiveSupported && isSpatializerAvailable() && isSpatializerEnabled()) {
            if (Build.VERSION.SDK_INT >= 36) {
                spatializer = this.spatializer;
                spatializer.getClass();
                return spatializer.getSpatializedChannelMasks();
            }
            // Below API 36 the platform cannot list spatialized masks, so a single fixed mask is
            // reported instead.
            return FrozenList.of(252);
        }
        ListCursor defaultCursor = FrozenList.defaultCursor;
        return ArrayFrozenList.EMPTY;
    }

    public final void release() {
        Spatializer spatializer = this.spatializer;
        if (spatializer == null || this.listener == null || this.handler == null) {
            return;
        }
        spatializer.removeOnSpatializerStateChangedListener(this.listener);
        // This also discards pending callbacks queued on the handler. The fields keep their
        // values, so the object is not reset for reuse.
        this.handler.removeCallbacksAndMessages(null);
    }
}
