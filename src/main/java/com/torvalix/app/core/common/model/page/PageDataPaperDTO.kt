/*
 * Holds the same page metadata as PageData in an immutable form, with targetingTags as a plain
 * List. toPageData converts it back. Because the DTO has no displayName or requiresLogin, the
 * rebuilt PageData gets their defaults, "" and false. Its parcel layout matches PageData's, minus
 * those two trailing fields. A parcel written by one class therefore cannot be read as the other.
 */
package com.torvalix.app.core.common.model.page

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.parcel3.ParcelCreator
import kotlinx.collections.immutable.toImmutableList as toItemList

@Keep
data class PageDataPaperDTO(
    val id: String = "",
    val contentId: String = "",
    val pageTypeName: String = "",
    val canonicalLink: String = "",
    val category: String = "",
    val environment: String = "",
    val isProduction: Boolean = false,
    val targetingTags: List<String> = emptyList(),
    val title: String = "",
    val ga4PageType: String = "",
    val pageDisplayDate: PageDisplayDate = PageDisplayDate.DEFAULT,
    val viafouraCointainerId: String? = null
): Parcelable{

    /**
     * The list is wrapped with toImmutableList, imported under the alias toItemList, to fit
     * PageData's ImmutableList field.
     */
    fun toPageData() = PageData(
        id = id,
        contentId = contentId,
        pageTypeName = pageTypeName,
        canonicalLink = canonicalLink,
        category = category,
        environment = environment,
        isProduction = isProduction,
        targetingTags = targetingTags.toItemList(),
        title = title,
        ga4PageType = ga4PageType,
        pageDisplayDate = pageDisplayDate,
        viafouraCointainerId = viafouraCointainerId
    )

    override fun describeContents(): Int = 0

    /**
     * The write order defines the parcel layout. It is PageData's order minus displayName after
     * environment and minus requiresLogin at the end.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(contentId)
        writeString(pageTypeName)
        writeString(canonicalLink)
        writeString(category)
        writeString(environment)
        writeInt(if (isProduction) 1 else 0)
        writeStringList(targetingTags)
        writeString(title)
        writeString(ga4PageType)
        writeString(pageDisplayDate.name)
        writeString(viafouraCointainerId)
    }

    companion object {
        // Shared creator; the argument selects which parcelable type it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PageDataPaperDTO> = ParcelCreator(22) as Parcelable.Creator<PageDataPaperDTO>
    }

}
