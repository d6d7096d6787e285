/*
 * Converts GraphQL video fragments into the app's video model objects: a JW player, a YouTube
 * player, and a playlist module holding its own player and a list of playlist items.
 * mapVideoPlaylistModule calls mapJwVideoPlayer and mapYoutubePlayer for the module-level player
 * and again for each playlist item's player. All images pass through
 * ImageFragmentMapperKt.toNewsImage. Optional nested wrappers are unwrapped with null checks, and
 * any missing piece becomes a null field on the model. The methods keep no state of their own and
 * can be called in any order.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.core.common.model.graphql.video.DataLayerModel;
import com.torvalix.app.core.common.model.graphql.video.DfpModel;
import com.torvalix.app.core.common.model.graphql.video.EntryModel;
import com.torvalix.app.core.common.model.graphql.video.JwVideoPlayerModel;
import com.torvalix.app.core.common.model.graphql.video.PlayerModel;
import com.torvalix.app.core.common.model.graphql.video.PlaylistModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistItemModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModel;
import com.torvalix.app.core.common.model.graphql.video.YouTubePlayerModel;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.fragment.DataLayerFragment;
import com.torvalix.app.fragment.ImageFragment;
import com.torvalix.app.fragment.JwVideoPlayerFragment;
import com.torvalix.app.fragment.VideoPlaylistItemFragment;
import com.torvalix.app.fragment.VideoPlaylistModuleFragment;
import com.torvalix.app.fragment.YoutubePlayerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.naming.UniqueNames;
import net.sydalor.android.trending4.ImageFragmentMapperKt;
import net.sydalor.android.collections.CollectionUtils;

/**
 * Declared abstract and holding only static methods, so it is used through static calls and never
 * instantiated directly.
 */
public abstract class VideoModelMapper {

    /**
     * Copies every scalar field of a JW player fragment one to one into a JwVideoPlayerModel.
     * Along the way it converts the nested thumbnail image and the optional data layer object. The
     * method is public and is also reused by mapVideoPlaylistModule for module-level and per-item
     * players.
     */
    public static final JwVideoPlayerModel mapJwVideoPlayer(JwVideoPlayerFragment fragment) {
        // The thumbnail stays null unless both the thumbnail wrapper and its inner image fragment
        // are present.
        NewsImage newsImage = null;
        String __typename = fragment.get__typename();
        String id = fragment.getId();
        String typeId = fragment.getTypeId();
        Boolean autoplay = fragment.getAutoplay();
        Boolean liveVideo = fragment.getLiveVideo();
        String mediaId = fragment.getMediaId();
        Boolean muted = fragment.getMuted();
        String playerId = fragment.getPlayerId();
        Double seekSeconds = fragment.getSeekSeconds();
        String videoFileType = fragment.getVideoFileType();
        String videoId = fragment.getVideoId();
        String videoSourceUrl = fragment.getVideoSourceUrl();
        LinkedHashMap uniqueNames = UniqueNames.nameCounts;
        // The uniqueName argument is not read from the fragment. It is produced by
        // UniqueNames.uniqueName from the video source URL and goes into the constructor slot
        // right after videoSourceUrl.
        String uniqueName = UniqueNames.uniqueName(fragment.getVideoSourceUrl());
        String videoTitle = fragment.getVideoTitle();
        String videoUuid = fragment.getVideoUuid();
        String closedCaptionsUrl = fragment.getClosedCaptionsUrl();
        JwVideoPlayerFragment.VideoThumbnailImage videoThumbnailImage = fragment.getVideoThumbnailImage();
        if (videoThumbnailImage != null) {
            ImageFragment imageFragment = videoThumbnailImage.getImageFragment();
            if (imageFragment != null) {
                newsImage = ImageFragmentMapperKt.toNewsImage(imageFragment);
            }
        }


        String duration = fragment.getDuration();
        String headline = fragment.getHeadline();
        String appPlayerId = fragment.getAppPlayerId();
        String appAdOffset = fragment.getAppAdOffset();
        String appAdScheduleTagAndroid = fragment.getAppAdScheduleTagAndroid();
        Boolean appAutostart = fragment.getAppAutostart();
        Boolean appMuteOnStart = fragment.getAppMuteOnStart();
        Boolean appRemoveAds = fragment.getAppRemoveAds();
        String subHeadline = fragment.getSubHeadline();
        // Stays null when the fragment has no data layer object. Otherwise category, page type,
        // tags and segments are copied as they are, and the DFP key values are converted.
        DataLayerModel dataLayerObject = null;
        JwVideoPlayerFragment.DataLayerObject exists = fragment.getDataLayerObject();
        if (exists != null) {
            DataLayerFragment dataLayerFragment = exists.getDataLayerFragment();
            String category = dataLayerFragment.getCategory();
            DataLayerFragment.DfpKeyValues dfpKeyValues = dataLayerFragment.getDfpKeyValues();
            List<EntryModel> entryModelList = null;
            if (dfpKeyValues != null) {
                List<DataLayerFragment.Entry> entries = dfpKeyValues.getEntries();
                if (entries != null) {
                    // The entries list is a Collection, so collectionSizeOrDefault returns its
                    // real size: 3 entries presize the list to 3. The default of 10 is only used
                    // for iterables that are not collections.
                    entryModelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    Iterator<DataLayerFragment.Entry> it = entries.iterator();
                    while (it.hasNext()) {
                        DataLayerFragment.Entry entry = it.next();
                        // Each entry becomes exactly one EntryModel with the same key and value,
                        // kept in source order. Repeated keys therefore stay as separate entries
                        // and are not merged.
                        EntryModel entryModel = new EntryModel(entry.getKey(), entry.getValue());
                        entryModelList.add(entryModel);
                    }
                }
            }
            // A DfpModel is always built, holding null when there are no key values
            DfpModel dfpModel = new DfpModel(entryModelList);
            dataLayerObject = new DataLayerModel(category,
                    dfpModel,
                    dataLayerFragment.getPageType(),
                    dataLayerFragment.getTags(),
                    dataLayerFragment.getProximicVideoSegments()
            );
        }

        // The argument order must match the JwVideoPlayerModel constructor exactly. Many
        // neighbouring parameters are all String or all Boolean, so swapping two of them would
        // still compile and silently misassign fields.
        return new JwVideoPlayerModel(__typename, id, typeId, autoplay, liveVideo, mediaId, muted, playerId, seekSeconds,
                videoFileType, videoId, videoSourceUrl, uniqueName, videoTitle, videoUuid, closedCaptionsUrl, newsImage, duration,
                headline, appPlayerId, appAdOffset, appAdScheduleTagAndroid, appAutostart, appMuteOnStart, appRemoveAds,
                subHeadline, dataLayerObject);

    }

    /**
     * Builds a VideoPlaylistModuleModel from the fragment. Module fields are copied directly, the
     * optional module player is mapped, and each playlist entry becomes a PlaylistModel wrapping a
     * VideoPlaylistItemModel. The finished list is turned into an immutable item collection.
     */
    public static final VideoPlaylistModuleModel mapVideoPlaylistModule(VideoPlaylistModuleFragment fragment) {
        ImmutableList itemCollectionWithItems = null;
        String __typename = fragment.get__typename();
        String title = fragment.getTitle();
        String description = fragment.getDescription();
        boolean hideDescription = fragment.getShouldHideFirstItemDescription();
        String id = fragment.getId();
        String gtmModuleTopic = fragment.getGtmModuleTopic();
        String gtmModuleStyle = fragment.getGtmModuleStyle();
        String gtmModuleName = fragment.getGtmModuleName();
        String gtmModuleHeadline = fragment.getGtmModuleHeadline();
        String typeId = fragment.getTypeId();
        String videoPlaylistStyle = fragment.getVideoPlaylistStyle();
        String anchorId = fragment.getAnchorId();
        String ctaTarget = fragment.getCtaTarget();
        String ctaUrl = fragment.getCtaUrl();
        String iu = fragment.getIu();
        VideoPlaylistModuleFragment.Player player = fragment.getPlayer();
        PlayerModel playerModel = null;
        // The JW and YouTube branches are checked independently. A PlayerModel can therefore carry
        // one, both or neither sub-model, and its __typename is copied whenever the player wrapper
        // exists.
        if (player != null) {
            String __typename2 = player.get__typename();
            JwVideoPlayerFragment jwVideoPlayerFragment = player.getJwVideoPlayerFragment();
            JwVideoPlayerModel jwVideoPlayerModel = null;
            if (jwVideoPlayerFragment != null) {
                jwVideoPlayerModel = mapJwVideoPlayer(jwVideoPlayerFragment);
            }
            YoutubePlayerFragment youtubePlayerFragment = player.getYoutubePlayerFragment();
            YouTubePlayerModel youTubePlayerModel = null;
            if (youtubePlayerFragment != null) {
                youTubePlayerModel = mapYoutubePlayer(youtubePlayerFragment);
            }
            playerModel = new PlayerModel(__typename2, jwVideoPlayerModel, youTubePlayerModel);
        }
        // When the playlist is null, itemCollectionWithItems stays null. An empty but present
        // playlist still goes through toItemCollection with an empty collection.
        List<VideoPlaylistModuleFragment.Playlist> playlistData = fragment.getPlaylist();
        if (playlistData != null) {
            Collection<PlaylistModel> playlistModels = new ArrayList<>();
            Iterator<VideoPlaylistModuleFragment.Playlist> it = playlistData.iterator();
            // The loop ends only when the iterator is exhausted; no entry stops it early.
            while (true) {
                if (!it.hasNext()) break;
                VideoPlaylistModuleFragment.Playlist playlistItem = it.next();
                PlaylistModel playlistModel = null;
                // A null playlist entry produces no model and is dropped by the check below, so
                // [a, null, b] yields two PlaylistModels in their original order. A non-null entry
                // whose item fragment is missing still yields a PlaylistModel, with a null item
                // model inside.
                if (playlistItem != null) {
                    String __typename3 = playlistItem.get__typename();
                    VideoPlaylistItemFragment videoPlaylistItemFragment = playlistItem.getVideoPlaylistItemFragment();
                    VideoPlaylistItemModel videoPlaylistItemModel = null;
                    if (videoPlaylistItemFragment != null) {
                        String __typename4 = videoPlaylistItemFragment.get__typename();
                        String title2 = videoPlaylistItemFragment.getTitle();
                        String description2 = videoPlaylistItemFragment.getDescription();
                        String target = videoPlaylistItemFragment.getTarget();
                        String type = videoPlaylistItemFragment.getType();
                        String url = videoPlaylistItemFragment.getUrl();
                        String closedCaptionsUrl = videoPlaylistItemFragment.getClosedCaptionsUrl();
                        String videoSourceUrl = videoPlaylistItemFragment.getVideoSourceUrl();
                        String contentId = videoPlaylistItemFragment.getContentId();
                        String date = videoPlaylistItemFragment.getDate();
                        String duration = videoPlaylistItemFragment.getDuration();
                        VideoPlaylistItemFragment.Player player2 = videoPlaylistItemFragment.getPlayer();
                        PlayerModel playerModel3 = null;
                        // The per-item player goes through the same JW/YouTube mapping as the
                        // module-level player, so the nested models come out identical in shape.
                        if (player2 != null) {
                            String __typename5 = player2.get__typename();
                            JwVideoPlayerFragment jwVideoPlayerFragment2 = player2.getJwVideoPlayerFragment();
                            JwVideoPlayerModel jwVideoPlayerModel2 = null;
                            if (jwVideoPlayerFragment2 != null) {
                                jwVideoPlayerModel2 = mapJwVideoPlayer(jwVideoPlayerFragment2);
                            }
                            YoutubePlayerFragment youtubePlayerFragment2 = player2.getYoutubePlayerFragment();
                            YouTubePlayerModel youTubePlayerModel2 = null;
                            if (youtubePlayerFragment2 != null) {
                                youTubePlayerModel2 = mapYoutubePlayer(youtubePlayerFragment2);
                            }
                            playerModel3 = new PlayerModel(__typename5, jwVideoPlayerModel2, youTubePlayerModel2);
                        }
                        VideoPlaylistItemFragment.PosterImage posterImage = videoPlaylistItemFragment.getPosterImage();
                        NewsImage newsImage = null;
                        // The poster and thumbnail images are converted separately. Each one is
                        // null unless both its wrapper and its inner image fragment are present.
                        if (posterImage != null) {
                            ImageFragment imageFragment = posterImage.getImageFragment();
                            if (imageFragment != null) {
                                newsImage = ImageFragmentMapperKt.toNewsImage(imageFragment);
                            }
                        }
                        NewsImage posterNewsImage = newsImage;
                        VideoPlaylistItemFragment.ThumbnailImage thumbnailImage = videoPlaylistItemFragment.getThumbnailImage();
                        NewsImage newsImage2 = null;
                        if (thumbnailImage != null) {
                            ImageFragment imageFragment2 = thumbnailImage.getImageFragment();
                            if (imageFragment2 != null) {
                                newsImage2 = ImageFragmentMapperKt.toNewsImage(imageFragment2);
                            }
                        }
                        // The poster image is passed before the thumbnail. Both are NewsImage, so
                        // swapping them would compile without error.
                        videoPlaylistItemModel = new VideoPlaylistItemModel(__typename4, title2, description2, target, type, url,
                                closedCaptionsUrl, videoSourceUrl, contentId, date, duration, playerModel3, posterNewsImage, newsImage2);
                    }
                    playlistModel = new PlaylistModel(__typename3, videoPlaylistItemModel);
                }
                if (playlistModel != null) {
                    playlistModels.add(playlistModel);
                }
            }
            // The mutable list exists only to collect the mapped entries. The module receives the
            // result of CollectionUtils.toItemCollection, which is typed as an ImmutableList.
            itemCollectionWithItems = CollectionUtils.toItemCollection(playlistModels);
        }

        // The app player settings (autostart, player id, mute, ad removal, ad offset and the
        // Android ad schedule tag) are read straight from the fragment into the tail of the
        // constructor call.
        VideoPlaylistModuleModel videoPlaylistModuleModel = new VideoPlaylistModuleModel(__typename, title, description, hideDescription,
                id, gtmModuleTopic, gtmModuleStyle, gtmModuleName, gtmModuleHeadline, typeId, videoPlaylistStyle,
                anchorId, ctaTarget, ctaUrl, iu, playerModel, itemCollectionWithItems, fragment.getAppAutostart(),
                fragment.getAppPlayerId(), fragment.getAppMuteOnStart(),
                fragment.getAppRemoveAds(), fragment.getAppAdOffset(),
                fragment.getAppAdScheduleTagAndroid());
        return videoPlaylistModuleModel;
    }

    
    /**
     * Copies a YouTube player fragment into a YouTubePlayerModel, converting the optional poster
     * and thumbnail images. It is called directly and by mapVideoPlaylistModule for both
     * module-level and per-item players.
     */
    public static final YouTubePlayerModel mapYoutubePlayer(YoutubePlayerFragment fragment) {
        NewsImage newsImage = null;
        Boolean autoplay = fragment.getAutoplay();
        String id = fragment.getId();
        Boolean liveVideo = fragment.getLiveVideo();
        Boolean muted = fragment.getMuted();
        String playerId = fragment.getPlayerId();
        Double seekSeconds = fragment.getSeekSeconds();
        String typeId = fragment.getTypeId();
        String videoId = fragment.getVideoId();
        // The variable names run opposite to their roles: newsImage2 holds the poster and
        // newsImage holds the thumbnail.
        YoutubePlayerFragment.VideoPosterImage videoPosterImage = fragment.getVideoPosterImage();
        NewsImage newsImage2 = null;
        if (videoPosterImage != null) {
            ImageFragment imageFragment = videoPosterImage.getImageFragment();
            if (imageFragment != null) {
                newsImage2 = ImageFragmentMapperKt.toNewsImage(imageFragment);
            }
        }

        YoutubePlayerFragment.VideoThumbnailImage videoThumbnailImage = fragment.getVideoThumbnailImage();
        if (videoThumbnailImage != null) {
            ImageFragment imageFragment2 = videoThumbnailImage.getImageFragment();
            if (imageFragment2 != null) {
                newsImage = ImageFragmentMapperKt.toNewsImage(imageFragment2);
            }
        }

        String videoTitle = fragment.getVideoTitle();
        String youTubeUrl = fragment.getYouTubeUrl();
        // The constructor receives newsImage2 (the poster) before newsImage (the thumbnail). Keep
        // that order if either variable is renamed.
        return new YouTubePlayerModel(autoplay, id, liveVideo, muted, playerId, seekSeconds, typeId, videoId, newsImage2,
                newsImage, videoTitle, youTubeUrl);
    }
}
