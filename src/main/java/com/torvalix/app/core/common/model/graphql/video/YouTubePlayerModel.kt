/*
 * Parcelable, all-nullable description of an embedded YouTube player, reducible to a lighter model
 * holding only the video id, URL and start offset.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.image.NewsImage
import com.torvalix.app.core.common.model.video.YouTubeVideoPlayerModelLite

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class YouTubePlayerModel(
    val autoplay: Boolean?,
    val id: String?,
    val liveVideo: Boolean?,
    val muted: Boolean?,
    val playerId: String?,
    val seekSeconds: Double?,
    val typeId: String?,
    val videoId: String?,
    val videoPosterImage: NewsImage?,
    val videoThumbnailImage: NewsImage?,
    val videoTitle: String?,
    val youTubeUrl: String?
) : Parcelable {

    /**
     * Arguments are positional and nulls pass through unchanged, so they rely on the lite
     * constructor taking id, URL and seconds in this order.
     */
    fun toYouTubeVideoPlayerModelLite(): YouTubeVideoPlayerModelLite = YouTubeVideoPlayerModelLite(
        videoId,
        youTubeUrl,
        seekSeconds
    )
}
