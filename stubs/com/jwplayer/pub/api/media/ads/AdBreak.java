// Stand-in for the unserved player SDK's public API: one ad break of a schedule: its tags and offset.
package com.jwplayer.pub.api.media.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.sydalor.android.parcel.AdBreakBuilder;

public final class AdBreak {
    private final List<String> tags;
    private final String offset;
    private final Integer skipOffset;
    private final AdType adType;
    private final Map<String, String> customParams;

    public AdBreak(AdBreakBuilder builder, byte unused) {
        this.tags = builder.tags;
        this.offset = builder.offset;
        this.skipOffset = builder.skipOffset;
        this.adType = builder.adType;
        this.customParams = builder.customParams;
    }

    public final List<String> getTag() {
        return this.tags;
    }

    public final String getOffset() {
        return this.offset;
    }

    public final Integer getSkipOffset() {
        return this.skipOffset;
    }

    public final AdType getAdType() {
        return this.adType;
    }

    public final Map<String, String> getCustomParams() {
        return this.customParams;
    }

    /**
     * This stub's builder offers only tag and offset, so skipOffset and customParams stay null;
     * the SDK's builder also takes skipOffset, adType and customParams.
     */
    public static final class Builder {
        private final AdBreakBuilder builder = new AdBreakBuilder();

        public final Builder tag(String tag) {
            this.builder.tags = new ArrayList<>(Arrays.asList(tag));
            return this;
        }

        public final Builder tag(String[] tags) {
            this.builder.tags = new ArrayList<>(Arrays.asList(tags));
            return this;
        }

        public final Builder offset(String offset) {
            this.builder.offset = offset;
            return this;
        }

        public final AdBreak build() {
            if (this.builder.adType == null) {
                this.builder.adType = AdType.LINEAR;
            }
            return new AdBreak(this.builder, (byte) 0);
        }
    }
}
