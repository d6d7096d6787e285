/*
 * Mutable field holder that mirrors a PlaylistItem in both directions: the copy constructor pulls
 * all twenty item fields across, and toPlaylistItem hands this config to a PlaylistItem
 * constructor to rebuild an item. Only liveSyncDuration has a setter that validates its value;
 * every other field is written directly.
 */
package net.sydalor.android.playlist2;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlaylistConfig {
    public List adSchedule;
    public String description;
    public int duration;
    public String feedId;
    public String file;
    public MediaDrmCallback drmCallback;
    public DrmConfig drmConfig;
    public List externalMetadata;
    public Map httpHeaders;
    public String image;
    public ImaDaiSettings imaDaiSettings;
    /**
     * Zero after the no-argument constructor; the setter keeps it at 0 or within 5..45, but the
     * copy constructor and direct writes skip that range check.
     */
    public double liveSyncDuration;
    public String mediaId;
    public String recommendations;
    public List sources;
    public double startTime;
    public String title;
    public List tracks;
    public JSONObject userInfo;
    public String vmapUrlOrXml;

    public PlaylistConfig() {
    }

    /** Clamps finite positive values to 5..45; anything else resets to 0. */
    public final void setLiveSyncDuration(double value) {
        // Example: 2.0 becomes 5.0, 60.0 becomes 45.0 and 12.5 stays 12.5, while NaN, infinity, 0
        // and -3 all become 0.
        if (!Double.isFinite(value) || value <= 0.0) {
            this.liveSyncDuration = 0.0;
        } else {
            this.liveSyncDuration = Math.max(5.0d, Math.min(45.0d, value));
        }
    }

    public final PlaylistItem toPlaylistItem() {
        // Passes this config with a byte argument of 0, so the item reads whatever values the
        // fields hold at this moment.
        return new PlaylistItem(this, (byte) 0);
    }

    /**
     * Copies references, not contents: the lists, map, JSON object and callbacks are shared with
     * the source item, so mutating one is seen through the other. A null playlistItem throws
     * NullPointerException on the first read.
     */
    public PlaylistConfig(PlaylistItem playlistItem) {
        this.title = playlistItem.mTitle;
        this.description = playlistItem.mDescription;
        this.file = playlistItem.mFile;
        this.image = playlistItem.mImage;
        this.mediaId = playlistItem.mMediaId;
        this.feedId = playlistItem.mFeedId;
        this.recommendations = playlistItem.mRecommendations;
        this.sources = playlistItem.mSources;
        this.tracks = playlistItem.mTracks;
        this.adSchedule = playlistItem.mAdSchedule;
        this.vmapUrlOrXml = playlistItem.mVmapUrlOrXML;
        this.httpHeaders = playlistItem.mHttpHeaders;
        this.drmCallback = playlistItem.mMediaDrmCallback;
        this.imaDaiSettings = playlistItem.mImaDaiSettings;
        this.externalMetadata = playlistItem.mExternalMetadata;
        this.startTime = playlistItem.mStartTime;
        this.duration = playlistItem.mDuration;
        this.drmConfig = playlistItem.mDrmConfig;
        this.userInfo = playlistItem.mUserInfo;
        this.liveSyncDuration = playlistItem.mLiveSyncDuration;
    }
}
