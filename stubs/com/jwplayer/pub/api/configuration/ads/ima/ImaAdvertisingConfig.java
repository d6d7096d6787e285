// Stand-in for the unserved player SDK's public API: an ad schedule played by the IMA client.
package com.jwplayer.pub.api.configuration.ads.ima;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

import net.sydalor.android.ads6.BaseAdConfig;
import net.sydalor.android.builder.BaseBuilder;

public final class ImaAdvertisingConfig extends BaseAdConfig {
    private final List<AdBreak> schedule;

    ImaAdvertisingConfig(Builder builder) {
        super(builder);
        this.schedule = builder.schedule;
    }

    public final List<AdBreak> getSchedule() {
        return this.schedule;
    }

    public static final class Builder extends BaseBuilder {
        List<AdBreak> schedule;

        public Builder() {
            super(0);
            this.client = AdClient.IMA;
        }

        public final Builder schedule(List<AdBreak> schedule) {
            this.schedule = schedule;
            return this;
        }

        public final ImaAdvertisingConfig build() {
            return new ImaAdvertisingConfig(this);
        }
    }
}
