/*
 * Describes one playlist entry and either turns it into a playable video model or flattens it into
 * a Parcel. toVideoModel picks the concrete model from whichever player fragment is present,
 * mixing in module-level settings and page targeting data for ads. writeToParcel emits the strings
 * in declaration order and then three optional nested objects, each behind a presence flag.
 * Because Parcel data is read back in write order, the reading side must follow this exact
 * sequence.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.image.NewsImage
import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoAdMetaData
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoModelType
import com.torvalix.app.core.common.model.video.VideoSettings
import com.torvalix.app.core.common.model.video.YtVideoModel

import net.sydalor.android.cj.TypedParcelableCreator

@Keep
data class VideoPlaylistItemModel(
    val typename: String,
    val title: String?,
    val description: String?,
    val target: String?,
    val type: String?,
    val url: String?,
    val closedCaptionsUrl: String?,
    val videoSourceUrl: String?,
    val contentId: String?,
    val date: String?,
    val duration: String?,
    val player: PlayerModel?,
    val posterImage: NewsImage?,
    val thumbnailImage: NewsImage?,
) : Parcelable {
    companion object {
        // Shared creator; the number selects which model it reads
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlaylistItemModel> =
            TypedParcelableCreator(5) as Parcelable.Creator<VideoPlaylistItemModel>
    }

    /**
     * Returns null when there is no player or neither fragment is set; if both fragments are
     * present the JW branch wins because it is tested first. iu is passed unchanged into
     * VideoSettings, and eyebrow and videoType only reach the JW model.
     */
    fun toVideoModel(
        videoPlaylistModuleFragment: VideoPlaylistModuleModel,
        iu: String?,
        pageData: PageData?,
        eyebrow: String? = null,
        videoType: VideoModelType = VideoModelType.WithCaptions
    ): VideoModel? = when {
        player?.jwVideoPlayerFragment != null -> {
            // Each setting takes the module's value and falls back to the JW fragment's only when
            // the module value is null, so a module appAutostart of false overrides a player value
            // of true, while a null module value yields the player's true. Proximic segments
            // default to an empty list and have null entries removed.
            JwVideoModel(
                player = player.jwVideoPlayerFragment.toJwVideoPlayerModelLite(),
                title = title,
                description = description,
                shouldHideFirstItemDescription = videoPlaylistModuleFragment.shouldHideFirstItemDescription,
                videoPageWebUrl = url,
                closedCaptionsUrl = closedCaptionsUrl,
                duration = duration,
                thumbnailImage = thumbnailImage,
                proximicSegments = player.jwVideoPlayerFragment.dataLayerObject?.proximicVideoSegments?.filterNotNull()
                    ?: emptyList(),
                category = pageData?.category,
                videoSettings = VideoSettings(
                    iu = iu,
                    appPlayerId = videoPlaylistModuleFragment.appPlayerId ?: player.jwVideoPlayerFragment.appPlayerId,
                    appRemoveAds = videoPlaylistModuleFragment.appRemoveAds ?: player.jwVideoPlayerFragment.appRemoveAds,
                    appAutoStart = videoPlaylistModuleFragment.appAutostart ?: player.jwVideoPlayerFragment.appAutostart,
                    appMuteOnStart = videoPlaylistModuleFragment.appMuteOnStart ?: player.jwVideoPlayerFragment.appMuteOnStart,
                    appAdOffset = videoPlaylistModuleFragment.appAdOffset ?: player.jwVideoPlayerFragment.appAdOffset,
                    appAdScheduleTagAndroid = videoPlaylistModuleFragment.appAdScheduleTagAndroid ?: player.jwVideoPlayerFragment.appAdScheduleTagAndroid,
                    videoAdMetaData = VideoAdMetaData(
                        primarySection = pageData?.category ?: "",
                        targetingPageType = pageData?.pageTypeName ?: "",
                        targetingTags = pageData?.targetingTags ?: arrayListOf(),
                        environment = pageData?.environment ?: "",
                    ),
                ),
                eyebrow = eyebrow,
                videoType = videoType
            )
        }
        player?.youtubePlayerFragment != null -> {
            // The YouTube branch never hides the first description, links to the fragment's
            // YouTube URL rather than the item's url, and takes autostart and mute straight from
            // the fragment with no module override; ad metadata is built as for JW, with a missing
            // pageData giving empty strings and an empty tag list.
            YtVideoModel(
                player = player.youtubePlayerFragment.toYouTubeVideoPlayerModelLite(),
                title = title,
                description = description,
                shouldHideFirstItemDescription = false,
                videoPageWebUrl = player.youtubePlayerFragment.youTubeUrl,
                closedCaptionsUrl = closedCaptionsUrl,
                duration = duration,
                thumbnailImage = thumbnailImage,
                videoSettings = VideoSettings(
                    iu = iu,
                    appAutoStart = player.youtubePlayerFragment.autoplay,
                    appMuteOnStart = player.youtubePlayerFragment.muted,
                    videoAdMetaData = VideoAdMetaData(
                        primarySection = pageData?.category ?: "",
                        targetingPageType = pageData?.pageTypeName ?: "",
                        targetingTags = pageData?.targetingTags ?: arrayListOf(),
                        environment = pageData?.environment ?: "",
                    ),
                ),
            )
        }
        else -> null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go first in declaration order; writeString accepts null, so these nullable
        // fields need no presence flag.
        dest.writeString(typename)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(target)
        dest.writeString(type)
        dest.writeString(url)
        dest.writeString(closedCaptionsUrl)
        dest.writeString(videoSourceUrl)
        dest.writeString(contentId)
        dest.writeString(date)
        dest.writeString(duration)
        // Nested objects each get a 0/1 flag; for example a null player with both images present
        // writes 0, 1, poster fields, 1, thumbnail fields.
        if (player == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            player.writeToParcel(dest, flags)
        }
        if (posterImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            posterImage.writeToParcel(dest, flags)
        }
        if (thumbnailImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbnailImage.writeToParcel(dest, flags)
        }
    }
}
