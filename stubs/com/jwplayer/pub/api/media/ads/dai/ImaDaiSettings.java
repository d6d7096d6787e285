// Stand-in for the unserved player SDK's public API: the IMA DAI stream of an item.
package com.jwplayer.pub.api.media.ads.dai;

import java.util.Map;

public final class ImaDaiSettings {
    public enum StreamType { HLS, DASH }

    private final String assetKey;
    private final String videoId;
    private final String cmsId;
    private final StreamType streamType;
    private final String apiKey;
    private Map<String, String> adTagParameters;

    public ImaDaiSettings(String assetKey, StreamType streamType, String apiKey) {
        this(assetKey, null, null, streamType, apiKey);
    }

    public ImaDaiSettings(String videoId, String cmsId, StreamType streamType, String apiKey) {
        this(null, videoId, cmsId, streamType, apiKey);
    }

    private ImaDaiSettings(String assetKey, String videoId, String cmsId, StreamType streamType, String apiKey) {
        this.assetKey = assetKey;
        this.videoId = videoId;
        this.cmsId = cmsId;
        this.streamType = streamType;
        this.apiKey = apiKey;
    }

    public final String getAssetKey() {
        return this.assetKey;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getCmsId() {
        return this.cmsId;
    }

    public final StreamType getStreamType() {
        return this.streamType;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final Map<String, String> getAdTagParameters() {
        return this.adTagParameters;
    }

    public final void setAdTagParameters(Map<String, String> adTagParameters) {
        this.adTagParameters = adTagParameters;
    }
}
