/*
 * Holds one key/data string pair and writes it to a Parcel as two strings, key first.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EntryModel(val key: String, val data: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(data)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryModel> = object : Parcelable.Creator<EntryModel> {
            override fun createFromParcel(src: Parcel): EntryModel =
                EntryModel(
                        src.readString()!!,
                        src.readString()!!
                )

            override fun newArray(size: Int): Array<EntryModel?> = arrayOfNulls(size)
        }
    }

}
