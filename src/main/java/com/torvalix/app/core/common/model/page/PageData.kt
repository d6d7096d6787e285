/*
 * Holds a page's metadata as a mutable, parcelable record and converts it to PageDataPaperDTO.
 * Android parcelling flattens the fields through writeToParcel, and the shared CREATOR rebuilds
 * them from a Parcel. The conversion carries every field except displayName and requiresLogin. As
 * a result, a round trip through the DTO resets those two fields to "" and false.
 */
package com.torvalix.app.core.common.model.page

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.parcel3.ParcelCreator
import kotlinx.collections.immutable.ImmutableList
import net.sydalor.android.collections.CollectionUtils

@Keep
data class PageData(
    var id: String = "",
    var contentId: String = "",
    var pageTypeName: String = "",
    var canonicalLink: String = "",
    var category: String = "",
    var environment: String = "",
    var displayName: String = "",
    var isProduction: Boolean = false,
    var targetingTags: ImmutableList<String> = CollectionUtils.EMPTY,
    var title: String = "",
    var ga4PageType: String = "",
    val pageDisplayDate: PageDisplayDate = PageDisplayDate.DEFAULT,
    val viafouraCointainerId: String? = null,
    val requiresLogin: Boolean = false
) : Parcelable {

    /**
     * targetingTags is copied into a plain List, because the DTO's field is List<String> rather
     * than ImmutableList.
     */
    fun toPageDataPaperDTO(): PageDataPaperDTO = PageDataPaperDTO(
        id = id,
        contentId = contentId,
        pageTypeName = pageTypeName,
        canonicalLink = canonicalLink,
        category = category,
        environment = environment,
        isProduction = isProduction,
        targetingTags = targetingTags.toList(),
        title = title,
        ga4PageType = ga4PageType,
        pageDisplayDate = pageDisplayDate,
        viafouraCointainerId = viafouraCointainerId
    )

    override fun describeContents(): Int = 0

    /**
     * A Parcel is read back in the order it was written. Reordering, adding or removing a write
     * here changes the layout the creator must read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(contentId)
        writeString(pageTypeName)
        writeString(canonicalLink)
        writeString(category)
        writeString(environment)
        writeString(displayName)
        // Booleans go in as ints, 1 for true and 0 for false.
        writeInt(if (isProduction) 1 else 0)
        writeStringList(targetingTags)
        writeString(title)
        writeString(ga4PageType)
        // The enum is stored by its constant name, such as "DEFAULT", not by its raw value
        // "default".
        writeString(pageDisplayDate.name)
        writeString(viafouraCointainerId)
        writeInt(if (requiresLogin) 1 else 0)
    }

    companion object {
        // Shared creator; the argument selects which parcelable type it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PageData> = ParcelCreator(21) as Parcelable.Creator<PageData>
    }

}
