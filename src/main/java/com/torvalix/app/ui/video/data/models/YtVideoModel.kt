/*
 * Holds a YouTube-backed video for the video UI and lets it pass through a Parcel. getVideoUrl
 * takes its URL from the player model. writeToParcel writes the player, then four strings, then
 * three optional objects, each behind a 0/1 flag. CREATOR reads those values back in exactly that
 * order, so the two must change together. Note that a parcel carrying a null videoSettings comes
 * back null, not the constructor default.
 */
package com.torvalix.app.ui.video.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torvalix.app.data.NewsImage
import com.torvalix.app.ui.video.data.models.lite.YouTubeVideoPlayerModelLite

class YtVideoModel(
    val player: YouTubeVideoPlayerModelLite,
    override val title: String?,
    override val description: String?,
    override val videoPageWebUrl: String?,
    override val duration: String?,
    override val thumbnailImage: NewsImage? = null,
    override val verticalImage: NewsImage? = null,
    override val videoSettings: VideoSettings? = VideoSettings()
) : VideoModel(title, description, videoPageWebUrl, duration, thumbnailImage, verticalImage, videoSettings) {
    /**
     * A null youTubeUrl turns into an empty string, so callers never get null.
     */
    override fun getVideoUrl(): String = player.youTubeUrl.orEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The player goes first and has no presence flag; CREATOR reads it first and without a
        // check.
        player.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(videoPageWebUrl)
        dest.writeString(duration)
        // Nullable values are preceded by a 0/1 presence flag
        val thumbnailImage = this.thumbnailImage
        // Null writes only 0; a present image writes 1 followed by its own parcel data. The reader
        // takes a payload only when the flag is not 0.
        if (thumbnailImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbnailImage.writeToParcel(dest, flags)
        }
        val verticalImage = this.verticalImage
        if (verticalImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            verticalImage.writeToParcel(dest, flags)
        }
        val videoSettings = this.videoSettings
        if (videoSettings == null) {
            dest.writeInt(0)
            // videoSettings is the last field, so returning here writes nothing further.
            return
        }
        dest.writeInt(1)
        videoSettings.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YtVideoModel> = object : Parcelable.Creator<YtVideoModel> {
            override fun createFromParcel(parcel: Parcel): YtVideoModel {
                // Kotlin evaluates arguments left to right, so each readInt flag is consumed just
                // before the payload it guards. This matches the write order exactly.
                return YtVideoModel(
                    YouTubeVideoPlayerModelLite.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else NewsImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else NewsImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else VideoSettings.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<YtVideoModel?> = arrayOfNulls(size)
        }
    }
}
