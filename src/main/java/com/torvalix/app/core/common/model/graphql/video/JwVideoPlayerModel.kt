/*
 * Holds the details for one video player as a Parcelable data class and can reduce it to a smaller
 * playback model that carries only the player id, key, source URL, captions URL and seek position.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.image.NewsImage
import com.torvalix.app.core.common.model.video.JwVideoPlayerModelLite

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JwVideoPlayerModel(
    val typename: String,
    val id: String?,
    val typeId: String?,
    val autoplay: Boolean?,
    val liveVideo: Boolean?,
    val mediaId: String?,
    val muted: Boolean?,
    val playerId: String?,
    val seekSeconds: Double?,
    val videoFileType: String?,
    val videoId: String?,
    val videoSourceUrl: String?,
    val key: String?,
    val videoTitle: String?,
    val videoUuid: String?,
    val closedCaptionsUrl: String?,
    val videoThumbnailImage: NewsImage?,
    val duration: String?,
    val headline: String?,
    val appPlayerId: String?,
    val appAdOffset: String?,
    val appAdScheduleTagAndroid: String?,
    val appAutostart: Boolean?,
    val appMuteOnStart: Boolean?,
    val appRemoveAds: Boolean?,
    val subHeadline: String?,
    val dataLayerObject: DataLayerModel?
) : Parcelable {

    /**
     * Arguments are passed by position, so the four String values must match the order of the
     * JwVideoPlayerModelLite constructor. A swapped pair would still compile. Null values are
     * copied through as they are.
     */
    fun toJwVideoPlayerModelLite() = JwVideoPlayerModelLite(
        playerId,
        key,
        videoSourceUrl,
        closedCaptionsUrl,
        seekSeconds
    )
}
