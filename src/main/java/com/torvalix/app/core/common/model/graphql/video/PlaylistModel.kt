/*
 * Wraps an optional video playlist item with its type name and writes both into a Parcel, flagging
 * whether the item is present so a sequential reader knows whether nested fields follow.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.cj.TypedParcelableCreator

@Keep
data class PlaylistModel(
    val typename: String,
    val videoPlaylistItem: VideoPlaylistItemModel?,
) : Parcelable {
    companion object {
        // Shared creator; the number selects which model it reads
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistModel> =
            TypedParcelableCreator(4) as Parcelable.Creator<PlaylistModel>
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typename)
        // A lone 0 means no item; a 1 is followed by the item's own fields.
        if (videoPlaylistItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoPlaylistItem.writeToParcel(dest, flags)
        }
    }
}
