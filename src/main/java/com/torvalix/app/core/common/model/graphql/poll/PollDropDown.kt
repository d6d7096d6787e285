/*
 * Holds a poll drop-down entry's seven nullable strings and flattens them into an Android Parcel.
 * writeToParcel writes each string in declaration order, nulls included, so reading back depends
 * on that same order. CREATOR is a ParcelableFactory cast to this type.
 */
package com.torvalix.app.core.common.model.graphql.poll

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.parcel.ParcelableFactory

@Keep
data class PollDropDown(
    val displayText: String?,
    val id: String?,
    val organizationName: String?,
    val parameter: String?,
    val parameterValue: String?,
    val pollReleaseDate: String?,
    val typeId: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayText)
        dest.writeString(id)
        dest.writeString(organizationName)
        dest.writeString(parameter)
        dest.writeString(parameterValue)
        dest.writeString(pollReleaseDate)
        dest.writeString(typeId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PollDropDown> =
            ParcelableFactory(7) as Parcelable.Creator<PollDropDown>
    }
}
