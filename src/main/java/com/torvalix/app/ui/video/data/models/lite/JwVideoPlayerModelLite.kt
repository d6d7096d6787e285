/*
 * Holds a JW player id, a source URL and an optional seek position, and lets them pass through a
 * Parcel. writeToParcel writes both strings and a presence flag, then a double only when the seek
 * position is set. CREATOR reads them in the same order.
 */
package com.torvalix.app.ui.video.data.models.lite

import android.os.Parcel
import android.os.Parcelable

data class JwVideoPlayerModelLite(
    val playerId: String?,
    val videoSourceUrl: String?,
    val seekSeconds: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playerId)
        dest.writeString(videoSourceUrl)
        // A 0/1 presence flag precedes the optional seek position
        val seekSeconds = this.seekSeconds
        // A null seek writes only flag 0. A seek of 12.5 writes 1 and then 12.5.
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
        val CREATOR: Parcelable.Creator<JwVideoPlayerModelLite> = object : Parcelable.Creator<JwVideoPlayerModelLite> {
            override fun createFromParcel(parcel: Parcel): JwVideoPlayerModelLite {
                // The flag decides whether a double follows. That way a null seek comes back as
                // null instead of 0.0 or a misread of later parcel data.
                return JwVideoPlayerModelLite(
                    playerId = parcel.readString(),
                    videoSourceUrl = parcel.readString(),
                    seekSeconds = if (parcel.readInt() == 0) null else parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<JwVideoPlayerModelLite?> = arrayOfNulls(size)
        }
    }
}
