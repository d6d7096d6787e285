/*
 * Adds a required, validated configuration to a span, and folds that configuration into the span's
 * descriptor. Both constructors check config.valid before storing it. getDescriptor merges the
 * stored configuration with the span's current extras.
 */
package net.sydalor.android.proto2;

import com.google.common.base.Preconditions;

import java.util.UUID;

public abstract class ConfiguredRequest extends Span {
    public final SpanExtras config;

    public ConfiguredRequest(String str, Span parent, SpanExtras config, SpanOptions options) {
        super(str, parent, options);
        // Guava's checkArgument throws IllegalArgumentException when the config is not valid.
        Preconditions.checkArgument(config.valid);
        this.config = config;
    }

    public ConfiguredRequest(String str, UUID uuid, String str2, SpanExtras config, SpanOptions options) {
        super(str, uuid, str2, options);
        Preconditions.checkArgument(config.valid);
        this.config = config;
    }

    @Override
    public final SpanExtras getDescriptor() {
        // Recomputed on every call, so extras added after construction are reflected.
        return SpanExtras.merge(this.config, getExtras());
    }
}
