// Stand-in for the unserved player SDK's public API: a VAST ad schedule.
package com.jwplayer.pub.api.configuration.ads;

import java.util.ArrayList;
import java.util.List;

import com.jwplayer.pub.api.media.ads.AdBreak;

import net.sydalor.android.ads6.AdvertisingConfig;
import net.sydalor.android.ads6.VastConfigBuilder;

public final class VastAdvertisingConfig extends AdvertisingConfig {
    private final ArrayList extensions;
    private List<AdBreak> schedule;

    public VastAdvertisingConfig(VastConfigBuilder builder, byte unused) {
        super(builder);
        this.extensions = builder.extensions;
    }

    public final List<AdBreak> getSchedule() {
        return this.schedule;
    }

    /** The SDK's fluent builder of a VAST ad schedule (as the older mnn.Android version calls it). */
    public static final class Builder {
        private final VastConfigBuilder builder = new VastConfigBuilder();
        private List<AdBreak> schedule;

        public Builder schedule(List<AdBreak> schedule) {
            this.schedule = schedule;
            return this;
        }

        public VastAdvertisingConfig build() {
            VastAdvertisingConfig config = (VastAdvertisingConfig) builder.build();
            config.schedule = schedule;
            return config;
        }
    }

    public final ArrayList getExtensions() {
        return this.extensions;
    }
}
