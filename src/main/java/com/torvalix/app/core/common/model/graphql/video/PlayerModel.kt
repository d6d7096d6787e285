/*
 * Holds a type name plus two optional nested player fragments, JW and YouTube, and flattens them
 * into a Parcel, writing a presence flag before each fragment so a sequential reader knows what
 * follows.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.cj.TypedParcelableCreator

@Keep
data class PlayerModel(
    val typename: String,
    val jwVideoPlayerFragment: JwVideoPlayerModel?,
    val youtubePlayerFragment: YouTubePlayerModel?,
) : Parcelable {
    companion object {
        // Shared creator; the number selects which model it reads
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerModel> =
            TypedParcelableCreator(3) as Parcelable.Creator<PlayerModel>
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typename)
        // Parcel data is read back in the order it was written, so each 0 or 1 marker tells the
        // reader whether fragment fields follow; with only the JW fragment set the output is
        // typename, 1, JW fields, 0.
        if (jwVideoPlayerFragment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            jwVideoPlayerFragment.writeToParcel(dest, flags)
        }
        if (youtubePlayerFragment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            youtubePlayerFragment.writeToParcel(dest, flags)
        }
    }
}
