/*
 * Holds an iframe module's fields as an immutable data class and flattens them into an Android
 * Parcel. writeToParcel writes the fifteen properties in declaration order. Strings go in
 * directly, and the nullable boolean goes in as a presence int followed by a value int. Whatever
 * reads the parcel must consume the values in exactly that sequence. @JvmField exposes CREATOR as
 * the static field the Parcelable contract requires; it is a ParcelableFactory cast to this type.
 */
package com.torvalix.app.core.common.model.graphql.iframe

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.parcel.ParcelableFactory

@Keep
data class IFrameModuleModel(
    val typename: String,
    val anchorId: String?,
    val aspectRatio: String?,
    val embedCaption: String?,
    val height: String?,
    val iframeScalable: Boolean?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val name: String?,
    val sandbox: String?,
    val style: String?,
    val url: String?,
    val width: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typename)
        dest.writeString(anchorId)
        dest.writeString(aspectRatio)
        dest.writeString(embedCaption)
        dest.writeString(height)
        // Presence flag first, then the boolean as an int
        val iframeScalable = this.iframeScalable
        // One int cannot carry three states, so null is written as a lone 0, true as 1 then 1, and
        // false as 1 then 0. A reader must check the first int before taking a second.
        if (iframeScalable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (iframeScalable) 1 else 0)
        }
        dest.writeString(gtmModuleTopic)
        dest.writeString(gtmModuleStyle)
        dest.writeString(gtmModuleName)
        dest.writeString(gtmModuleHeadline)
        dest.writeString(name)
        dest.writeString(sandbox)
        dest.writeString(style)
        dest.writeString(url)
        dest.writeString(width)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IFrameModuleModel> =
            ParcelableFactory(1) as Parcelable.Creator<IFrameModuleModel>
    }
}
