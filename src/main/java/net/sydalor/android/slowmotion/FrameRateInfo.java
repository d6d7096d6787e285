/*
 * Immutable metadata entry holding a capture frame rate and a temporal layer count, with value
 * equality over both fields.
 */
package net.sydalor.android.slowmotion;

import com.google.common.primitives.Floats;

import net.sydalor.android.common.MetadataEntry;

public final class FrameRateInfo implements MetadataEntry {
    public final int temporalLayerCount;
    public final float captureFrameRate;

    public FrameRateInfo(float captureFrameRate, int temporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Floats are compared with ==, so NaN rates never equal each other and 0.0 equals -0.0;
        // subclasses never match because exact classes are compared.
        return other != null && FrameRateInfo.class == other.getClass() && this.captureFrameRate == ((FrameRateInfo) other).captureFrameRate && this.temporalLayerCount == ((FrameRateInfo) other).temporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // For example, a rate hash of h and a count of 2 give (h + 527) * 31 + 2, with int
        // overflow simply wrapping.
        return ((Floats.hashCode(this.captureFrameRate) + 527) * 31) + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        // Prints the rate and the count under the svcTemporalLayerCount label, after an smta
        // prefix.
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }
}
