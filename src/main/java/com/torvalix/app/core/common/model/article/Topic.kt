/*
 * Describes a topic and its subscription state, with defaults that allow building it with no
 * arguments. It writes its fields to a Parcel in declaration order for ModelParcelCreator to read
 * back.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class Topic(
    val title: String = "",
    val description: String? = null,
    val reference: String = "",
    val subscribed: Boolean = true,
    val disableDefaultOptIn: Boolean = false,
) : BaseArticleModel() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // writeString accepts null, so a missing description stays null.
        dest.writeString(description)
        dest.writeString(reference)
        // Booleans go out as 1 or 0 ints; subscribed defaults to true.
        dest.writeInt(if (subscribed) 1 else 0)
        dest.writeInt(if (disableDefaultOptIn) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic?> = ModelParcelCreator(16) as Parcelable.Creator<Topic?>
    }
}
