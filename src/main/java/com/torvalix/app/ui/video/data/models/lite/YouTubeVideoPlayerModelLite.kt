/*
 * Holds a YouTube video id, URL and optional seek position, and lets them pass through a Parcel.
 * Two strings are written, then a 0/1 flag, then a double only when the flag is 1. YtVideoModel
 * writes this object first inside its own parcel, so what this class writes and reads must match
 * exactly for the fields after it to line up.
 */
package com.torvalix.app.ui.video.data.models.lite

import android.os.Parcel
import android.os.Parcelable

data class YouTubeVideoPlayerModelLite(
    val videoId: String?,
    val youTubeUrl: String?,
    val seekSeconds: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoId)
        dest.writeString(youTubeUrl)
        // A 0/1 presence flag precedes the optional seek position
        val seekSeconds = this.seekSeconds
        // A null seek writes only flag 0. A seek of 30.0 writes 1 and then 30.0.
        if (seekSeconds == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeDouble(seekSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YouTubeVideoPlayerModelLite> = object : Parcelable.Creator<YouTubeVideoPlayerModelLite> {
            override fun createFromParcel(parcel: Parcel): YouTubeVideoPlayerModelLite {
                // The strings are read in write order, and a double is read only when the flag is
                // non-zero. Reading too little or too much would shift YtVideoModel's fields that
                // come next.
                return YouTubeVideoPlayerModelLite(
                    videoId = parcel.readString(),
                    youTubeUrl = parcel.readString(),
                    seekSeconds = if (parcel.readInt() == 0) null else parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<YouTubeVideoPlayerModelLite?> = arrayOfNulls(size)
        }
    }
}
