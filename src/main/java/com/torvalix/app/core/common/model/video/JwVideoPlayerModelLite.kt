/*
 * Carries a video's player id, key, source and caption URLs and an optional seek position, and
 * writes them to a Parcel. JwVideoModel calls its writeToParcel directly, so these fields sit
 * inline at the start of that model's parcel.
 */
package com.torvalix.app.core.common.model.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.creators2.ParcelCreator

@Keep
data class JwVideoPlayerModelLite(
    val playerId: String?,
    val key: String?,
    val videoSourceUrl: String?,
    val closedCaptionsUrl: String?,
    val seekSeconds: Double?,
) : Parcelable {

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<JwVideoPlayerModelLite> = ParcelCreator(7) as Parcelable.Creator<JwVideoPlayerModelLite>
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playerId)
        dest.writeString(key)
        dest.writeString(videoSourceUrl)
        dest.writeString(closedCaptionsUrl)
        // Presence flag first (0 = null, 1 = present)
        val seekSeconds = this.seekSeconds
        if (seekSeconds == null) {
            dest.writeInt(0)
            // Nothing follows the absent value, so a null seekSeconds ends the record right after
            // its 0 flag.
            return
        }
        dest.writeInt(1)
        dest.writeDouble(seekSeconds)
    }
}
