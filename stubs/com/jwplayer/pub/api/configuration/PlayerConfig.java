// Stand-in for the unserved player SDK's public API: the setup of a player: its playlist,
// autostart, mute, ads and controls.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import net.sydalor.android.ads6.BaseAdConfig;

public final class PlayerConfig {
    public final Boolean mMute;
    public final Boolean mAutostart;
    public final Integer mNextUpOffset;
    public final Integer mNextUpOffsetPercentage;
    public final Boolean mRepeat;
    public final Boolean mDisplayTitle;
    public final Boolean mDisplayDescription;
    public final String mStretching;
    public final Boolean mPreload;
    public final List mPlaylist;
    public final String mPlaylistUrl;
    public final Integer mPlaylistIndex;
    public final RelatedConfig mRelatedConfig;
    public final double[] mPlaybackRates;
    public final BaseAdConfig mAdvertisingConfig;
    public final UiConfig mUiConfig;
    public final Object mLogoConfig;
    public final Boolean mAllowCrossProtocolRedirects;
    public final boolean mUseTextureView;
    public final String mPlayerId;

    PlayerConfig(Builder builder) {
        this.mMute = builder.mute;
        this.mAutostart = builder.autostart;
        this.mNextUpOffset = builder.nextUpOffset;
        this.mNextUpOffsetPercentage = builder.nextUpOffsetPercentage;
        this.mRepeat = builder.repeat;
        this.mDisplayTitle = builder.displayTitle;
        this.mDisplayDescription = builder.displayDescription;
        this.mStretching = builder.stretching;
        this.mPreload = builder.preload;
        this.mPlaylist = builder.playlist;
        this.mPlaylistUrl = builder.playlistUrl;
        this.mPlaylistIndex = builder.playlistIndex;
        this.mRelatedConfig = builder.relatedConfig;
        this.mPlaybackRates = builder.playbackRates;
        this.mAdvertisingConfig = builder.advertisingConfig;
        this.mUiConfig = builder.uiConfig;
        this.mLogoConfig = builder.logoConfig;
        this.mAllowCrossProtocolRedirects = builder.allowCrossProtocolRedirects;
        this.mUseTextureView = builder.useTextureView;
        this.mPlayerId = builder.playerId;
    }

    /** The setup the player code builds with its own builder (PlayerSettings). */
    public PlayerConfig(net.sydalor.android.playerconfig.PlayerSettings settings, byte unused) {
        this.mMute = settings.mute;
        this.mAutostart = settings.autostart;
        this.mNextUpOffset = settings.nextUpOffset;
        this.mNextUpOffsetPercentage = settings.nextUpOffsetPercentage;
        this.mRepeat = settings.repeat;
        this.mDisplayTitle = settings.displayTitle;
        this.mDisplayDescription = settings.displayDescription;
        this.mStretching = settings.stretching;
        this.mPreload = settings.preload;
        this.mPlaylist = settings.playlist;
        this.mPlaylistUrl = settings.playlistUrl;
        this.mPlaylistIndex = settings.playlistIndex;
        this.mRelatedConfig = settings.relatedConfig;
        this.mPlaybackRates = settings.playbackRates;
        this.mAdvertisingConfig = settings.advertisingConfig;
        this.mUiConfig = settings.uiConfig;
        this.mLogoConfig = settings.logoConfig;
        this.mAllowCrossProtocolRedirects = settings.allowCrossProtocolRedirects;
        this.mUseTextureView = settings.useTextureView;
        this.mPlayerId = settings.playerId;
    }

    public final Boolean getMute() {
        return this.mMute;
    }

    public final Boolean getAutostart() {
        return this.mAutostart;
    }

    public final Integer getNextUpOffset() {
        return this.mNextUpOffset;
    }

    public final Integer getNextUpOffsetPercentage() {
        return this.mNextUpOffsetPercentage;
    }

    public final Boolean getRepeat() {
        return this.mRepeat;
    }

    public final Boolean getDisplayTitle() {
        return this.mDisplayTitle;
    }

    public final Boolean getDisplayDescription() {
        return this.mDisplayDescription;
    }

    public final String getStretching() {
        return this.mStretching;
    }

    public final Boolean getPreload() {
        return this.mPreload;
    }

    public final List getPlaylist() {
        return this.mPlaylist;
    }

    public final String getPlaylistUrl() {
        return this.mPlaylistUrl;
    }

    public final Integer getPlaylistIndex() {
        return this.mPlaylistIndex;
    }

    public final RelatedConfig getRelatedConfig() {
        return this.mRelatedConfig;
    }

    public final double[] getPlaybackRates() {
        return this.mPlaybackRates;
    }

    public final BaseAdConfig getAdvertisingConfig() {
        return this.mAdvertisingConfig;
    }

    public final UiConfig getUiConfig() {
        return this.mUiConfig;
    }

    public final Object getLogoConfig() {
        return this.mLogoConfig;
    }

    public final Boolean getAllowCrossProtocolRedirects() {
        return this.mAllowCrossProtocolRedirects;
    }

    public final boolean useTextureView() {
        return this.mUseTextureView;
    }

    public final String getPlayerId() {
        return this.mPlayerId;
    }

    /**
     * Only the playlist, autostart and advertising can be set here, so every other field of a
     * built config stays null (useTextureView false), whereas the SDK's builder also offers
     * setters such as mute, repeat, stretching and uiConfig.
     */
    public static final class Builder {
        Boolean mute;
        Boolean autostart;
        Integer nextUpOffset;
        Integer nextUpOffsetPercentage;
        Boolean repeat;
        Boolean displayTitle;
        Boolean displayDescription;
        String stretching;
        Boolean preload;
        List playlist;
        String playlistUrl;
        Integer playlistIndex;
        RelatedConfig relatedConfig;
        double[] playbackRates;
        BaseAdConfig advertisingConfig;
        UiConfig uiConfig;
        Object logoConfig;
        Boolean allowCrossProtocolRedirects;
        boolean useTextureView;
        String playerId;

        public final Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public final Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public final Builder advertisingConfig(BaseAdConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public final PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
