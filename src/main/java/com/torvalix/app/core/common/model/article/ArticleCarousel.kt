/*
 * Wraps an ordered list of galleries, converts it item by item into the paper DTO form, and
 * parcels each gallery through its own writeToParcel.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.parcel.ClassListReader
import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleCarousel(
    val list: List<ArticleGallery>
): BaseArticleModel() {
    override fun describeContents() = 0

    /**
     * Keeps the list order; an empty list gives a DTO with an empty list.
     */
    fun toArticleCarouselPaperDto() =
        ArticleCarouselPaperDto(list = list.map { it.toArticleGalleryPaperDto() })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size, then each element
        val iterator = ClassListReader.writeSizeAndIterate(list, dest)
        while (iterator.hasNext()) {
            (iterator.next() as ArticleGallery).writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(9) as Parcelable.Creator<ArticleCarousel>
    }
}
