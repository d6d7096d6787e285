/*
 * Holds one video item's metadata together with its player settings and writes it into an Android
 * Parcel. The caption URL and key are read from the nested player, not from this model's own
 * fields. writeToParcel writes the player first and then the rest in a fixed order, which any
 * reader has to match exactly.
 */
package com.torvalix.app.core.common.model.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.image.NewsImage
import net.sydalor.android.creators2.ParcelCreator

/**
 * Properties marked override are also passed up to VideoModel's constructor, while player,
 * proximicSegments, category, playlistId and orientation exist only on this class.
 */
@Keep
data class JwVideoModel(
    val player: JwVideoPlayerModelLite,
    override val title: String?,
    override val description: String?,
    override val shouldHideFirstItemDescription: Boolean?,
    override val videoPageWebUrl: String?,
    override val closedCaptionsUrl: String?,
    override val duration: String?,
    override val thumbnailImage: NewsImage? = null,
    val proximicSegments: List<String> = emptyList(),
    val category: String?,
    override val videoSettings: VideoSettings? = VideoSettings(),
    val playlistId: String? = null,
    val orientation: VideoOrientation = VideoOrientation.LANDSCAPE,
    override val videoType: VideoModelType = VideoModelType.WithCaptions,
    override val eyebrow: String? = null,
) : VideoModel(
    title = title,
    description = description,
    shouldHideFirstItemDescription = shouldHideFirstItemDescription,
    videoPageWebUrl = videoPageWebUrl,
    closedCaptionsUrl = closedCaptionsUrl,
    duration = duration,
    thumbnailImage = thumbnailImage,
    videoSettings = videoSettings,
    videoType = videoType,
    eyebrow = eyebrow,
) {

    /**
     * Taken from the player's closedCaptionsUrl rather than this model's own one, and a null there
     * becomes an empty string.
     */
    override val videoCaptionUrl: String
        get() = player.closedCaptionsUrl ?: ""

    /**
     * A null player key likewise becomes an empty string.
     */
    override val key: String
        get() = player.key ?: ""

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<JwVideoModel> = ParcelCreator(6) as Parcelable.Creator<JwVideoModel>
    }

    override fun describeContents() = 0

    /**
     * A Parcel is read back sequentially, so adding, removing or reordering a write here shifts
     * every later field for the reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        player.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(description)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val shouldHideFirstItemDescription = this.shouldHideFirstItemDescription
        if (shouldHideFirstItemDescription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, so true is written as 1, 1 and false as 1, 0.
            dest.writeInt(if (shouldHideFirstItemDescription) 1 else 0)
        }
        dest.writeString(videoPageWebUrl)
        dest.writeString(closedCaptionsUrl)
        dest.writeString(duration)
        val thumbnailImage = this.thumbnailImage
        if (thumbnailImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbnailImage.writeToParcel(dest, flags)
        }
        dest.writeStringList(proximicSegments)
        dest.writeString(category)
        val videoSettings = this.videoSettings
        if (videoSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoSettings.writeToParcel(dest, flags)
        }
        dest.writeString(playlistId)
        // Stored as the constant's name rather than its ordinal.
        dest.writeString(orientation.name)
        // writeParcelable records the object's class name before its contents.
        dest.writeParcelable(videoType, flags)
        dest.writeString(eyebrow)
    }
}
