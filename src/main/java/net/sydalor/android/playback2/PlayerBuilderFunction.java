/*
 * Guava Function that binds an AnalyticsCollector and an int kind. apply casts its input to
 * ProviderInput and forwards both values to one of two static ExoPlayer.Builder methods.
 */
package net.sydalor.android.playback2;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

import net.sydalor.android.source.ProviderInput;

public final class PlayerBuilderFunction implements Function{

    public final int kind;

    public final AnalyticsCollector analyticsCollector;

    public PlayerBuilderFunction(AnalyticsCollector analyticsCollector, int kind) {
        this.kind = kind;
        this.analyticsCollector = analyticsCollector;
    }

    /**
     * Forwards to the builder step selected by {@code kind}.
     */
    @Nullable
    @Override
    public Object apply(@Nullable Object o) {
        // Only kind 0 selects r; every other value goes to o. A non-ProviderInput argument throws
        // ClassCastException, while null passes through the cast.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.r(analyticsCollector, (ProviderInput) o);
            default:
                return ExoPlayer.Builder.o(analyticsCollector, (ProviderInput) o);
        }
    }
}
