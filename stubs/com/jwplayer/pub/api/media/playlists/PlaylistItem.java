// Stand-in for the unserved player SDK's public API: one item of a playlist: its stream, text
// tracks, ads and details, as the builder (PlaylistConfig) set them.
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;

import java.util.List;
import java.util.Map;

import net.sydalor.android.playlist2.PlaylistConfig;

import org.json.JSONObject;

public final class PlaylistItem {
    public final List mAdSchedule;
    public final String mDescription;
    public final int mDuration;
    public final String mFeedId;
    public final String mFile;
    public final MediaDrmCallback mMediaDrmCallback;
    public final DrmConfig mDrmConfig;
    public final List mExternalMetadata;
    public final Map mHttpHeaders;
    public final String mImage;
    public final ImaDaiSettings mImaDaiSettings;
    public final double mLiveSyncDuration;
    public final String mMediaId;
    public final String mRecommendations;
    public final List mSources;
    public final double mStartTime;
    public final String mTitle;
    public final List mTracks;
    public final JSONObject mUserInfo;
    public final String mVmapUrlOrXML;

    public PlaylistItem(PlaylistConfig config, byte unused) {
        this.mAdSchedule = config.adSchedule;
        this.mDescription = config.description;
        this.mDuration = config.duration;
        this.mFeedId = config.feedId;
        this.mFile = config.file;
        this.mMediaDrmCallback = config.drmCallback;
        this.mDrmConfig = config.drmConfig;
        this.mExternalMetadata = config.externalMetadata;
        this.mHttpHeaders = config.httpHeaders;
        this.mImage = config.image;
        this.mImaDaiSettings = config.imaDaiSettings;
        this.mLiveSyncDuration = config.liveSyncDuration;
        this.mMediaId = config.mediaId;
        this.mRecommendations = config.recommendations;
        this.mSources = config.sources;
        this.mStartTime = config.startTime;
        this.mTitle = config.title;
        this.mTracks = config.tracks;
        this.mUserInfo = config.userInfo;
        this.mVmapUrlOrXML = config.vmapUrlOrXml;
    }

    public final List getAdSchedule() {
        return this.mAdSchedule;
    }

    public final String getDescription() {
        return this.mDescription;
    }

    public final int getDuration() {
        return this.mDuration;
    }

    public final String getFeedId() {
        return this.mFeedId;
    }

    public final String getFile() {
        return this.mFile;
    }

    public final MediaDrmCallback getMediaDrmCallback() {
        return this.mMediaDrmCallback;
    }

    public final DrmConfig getDrmConfig() {
        return this.mDrmConfig;
    }

    public final List getExternalMetadata() {
        return this.mExternalMetadata;
    }

    public final Map getHttpHeaders() {
        return this.mHttpHeaders;
    }

    public final String getImage() {
        return this.mImage;
    }

    public final ImaDaiSettings getImaDaiSettings() {
        return this.mImaDaiSettings;
    }

    public final double getLiveSyncDuration() {
        return this.mLiveSyncDuration;
    }

    public final String getMediaId() {
        return this.mMediaId;
    }

    public final String getRecommendations() {
        return this.mRecommendations;
    }

    public final List getSources() {
        return this.mSources;
    }

    public final double getStartTime() {
        return this.mStartTime;
    }

    public final String getTitle() {
        return this.mTitle;
    }

    public final List getTracks() {
        return this.mTracks;
    }

    public final JSONObject getUserInfo() {
        return this.mUserInfo;
    }

    public final String getVmapUrlOrXML() {
        return this.mVmapUrlOrXML;
    }

    /**
     * Only file and title can be set through this stub's builder; the SDK's builder also takes
     * sources, tracks, adSchedule, mediaId, image, description and the other fields above.
     */
    public static final class Builder {
        private final PlaylistConfig config = new PlaylistConfig();

        public final Builder file(String file) {
            this.config.file = file;
            return this;
        }

        public final Builder title(String title) {
            this.config.title = title;
            return this;
        }

        public final PlaylistItem build() {
            return this.config.toPlaylistItem();
        }
    }
}
