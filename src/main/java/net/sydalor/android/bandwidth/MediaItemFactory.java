/*
 * Builds the player-side description of one playlist entry, and the data source the player reads
 * through. toMediaItem takes the entry's file, or else its first source, and infers a MIME type
 * from it. It adds a DRM configuration only when the entry has one, and wraps everything with the
 * title and media id. createDataSourceFactory sets up HTTP options and hooks the bandwidth
 * listener in. The two methods share no state.
 */
package net.sydalor.android.bandwidth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sydalor.android.media.MediaSourceHolder;
import androidx.media3.exoplayer.source.MediaSourceFactory;
import net.sydalor.android.media.DrmConfigBuilder;
import net.sydalor.android.media.DrmSessionFactory;
import net.sydalor.android.media.MetadataBuilder;
import net.sydalor.android.media.MediaItemSource;
import net.sydalor.android.media.MediaItemHolder;
import net.sydalor.android.media.MediaItemType;
import net.sydalor.android.media.AdsLoaderState;
import net.sydalor.android.media.DrmScheme;
import net.sydalor.android.media.MediaMetadataBuilder;
import net.sydalor.android.media.MediaMetadata;
import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.datasource.DefaultDataSource;
import net.sydalor.android.datasource.HttpDataSourceOptions;
import net.sydalor.android.tagged.StringUtils;

/**
 * Converts objects from the JW Platform SDK to ExoPlayer equivalents.
 */
public abstract class MediaItemFactory {

    /**
     * Returns null for a null entry; otherwise builds a state whose media holder may be null.
     */
    public static AdsLoaderState toMediaItem(PlaylistItem item) {
        DrmSessionFactory noDrmConfig = null;
        if (item == null) {
            return null;
        }

        String mediaFile;
        // With no file on the entry, the first source supplies it; an empty source list makes
        // get(0) throw.
        if (item.getFile() == null) {
            mediaFile = ((MediaSource) item.getSources().get(0)).getFile();
        } else {
            mediaFile = item.getFile();
        }

        String mimeType = net.sydalor.android.helpers2.CommonUtils.guessMimeType(Uri.parse(mediaFile));
        MediaSourceHolder mediaSourceHolder = new MediaSourceHolder();
        DrmConfigBuilder drmConfigBuilder = new DrmConfigBuilder();
        List emptyList = Collections.emptyList();
        ImmutableList of = ImmutableList.of();
        MetadataBuilder metadataBuilder = new MetadataBuilder();
        MediaItemType mediaItemType = MediaItemType.DEFAULT;
        MediaMetadataBuilder mediaMetadataBuilder = new MediaMetadataBuilder();
        mediaMetadataBuilder.title = item.getTitle();
        MediaMetadata mediaMetadata = new MediaMetadata(mediaMetadataBuilder);
        String mediaId = item.getMediaId() != null ? item.getMediaId() : "";
        // A missing media id falls back to "", so this check does not throw.
        Preconditions.checkNotNull(mediaId);
        // parse is null only when mediaFile is null, and then no media holder is built below.
        Uri parse = mediaFile == null ? null : Uri.parse(mediaFile);
        // With a DRM config present, a DrmScheme.DEFAULT builder gets the license URI (null if
        // absent) and is round-tripped through DrmSessionFactory to replace the empty builder.
        if (item.getDrmConfig() != null) {
            DrmConfigBuilder drmBuilder = new DrmConfigBuilder(DrmScheme.DEFAULT);
            String licenseUri = item.getDrmConfig().getLicenseUri();
            drmBuilder.licenseUri = licenseUri == null ? null : Uri.parse(licenseUri);
            drmConfigBuilder = new DrmSessionFactory(drmBuilder).toBuilder();
        }
        UUID scheme = (UUID) drmConfigBuilder.scheme;
        // Without a DRM config the scheme is whatever a fresh builder holds; the check throws
        // IllegalStateException when a license URI is set but no scheme is.
        Preconditions.checkState((Uri) drmConfigBuilder.licenseUri == null || scheme != null);

        MediaItemHolder mediaItemHolder = null;
        if (parse != null) {
            // A DrmSessionFactory is passed only when a scheme exists, otherwise the null
            // noDrmConfig; the entry itself goes in as one argument.
            mediaItemHolder = new MediaItemHolder(parse, mimeType, scheme != null ? new DrmSessionFactory(drmConfigBuilder) : noDrmConfig, null, emptyList, null, of, item, -9223372036854775807L);
        }
        String finalMediaId = mediaId != null ? mediaId : "";
        AdsLoaderState adsLoaderState = new AdsLoaderState(finalMediaId, new MediaSourceFactory(mediaSourceHolder), mediaItemHolder, new MediaItemSource(metadataBuilder), mediaMetadata, mediaItemType);
        return adsLoaderState;
    }

    /**
     * map holds extra request properties and may be null; bandwidthMeter may also be null, in
     * which case transfers go unreported.
     */
    public static DefaultDataSource createDataSourceFactory(Context context, Map map, DefaultBandwidthMeter bandwidthMeter, boolean crossProtocolRedirectEnabled) {
        String versionName;
        // If the package manager cannot find this package, '?' stands in as the version in the
        // user agent.
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            versionName = "?";
        }
        HttpDataSourceOptions httpDataSourceOptions = new HttpDataSourceOptions();
        httpDataSourceOptions.userAgent = StringUtils.concat("JW Player SDK for Android/", versionName, " (Linux;Android ", Build.VERSION.RELEASE, ") AndroidXMedia3/1.10.0");
        // Every source built from these options reports to a new listener that wraps the given
        // meter; both timeouts are 8000 ms.
        httpDataSourceOptions.transferListener = new BandwidthTransferListener(bandwidthMeter);
        httpDataSourceOptions.connectTimeoutMs = 8000;
        httpDataSourceOptions.readTimeoutMs = 8000;
        httpDataSourceOptions.allowCrossProtocolRedirects = crossProtocolRedirectEnabled;
        // Under the holder's lock, the cached snapshot is cleared and the values are replaced
        // wholesale by the caller's map, so earlier properties do not survive; a null map leaves
        // them as they were.
        if (map != null) {
            TypedHolder typedHolder = httpDataSourceOptions.requestProperties;
            synchronized (typedHolder) {
                typedHolder.snapshot = null;
                ((HashMap) typedHolder.values).clear();
                ((HashMap) typedHolder.values).putAll(map);
            }
        }
        return new DefaultDataSource(context, httpDataSourceOptions);
    }

}
