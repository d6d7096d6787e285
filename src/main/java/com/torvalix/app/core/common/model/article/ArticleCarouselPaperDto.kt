/*
 * Paper DTO counterpart of ArticleCarousel: it holds gallery DTOs, converts back with
 * toArticleCarousel, and parcels each DTO through its own writeToParcel.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.parcel.ClassListReader
import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleCarouselPaperDto(
    val list: List<ArticleGalleryPaperDto>
): BaseArticleModel() {
    override fun describeContents() = 0

    /**
     * Reverses ArticleCarousel.toArticleCarouselPaperDto, mapping each item through
     * toArticleGallery in the same order.
     */
    fun toArticleCarousel() = ArticleCarousel(list = list.map { it.toArticleGallery() })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size, then each element
        val iterator = ClassListReader.writeSizeAndIterate(list, dest)
        while (iterator.hasNext()) {
            (iterator.next() as ArticleGalleryPaperDto).writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(10) as Parcelable.Creator<ArticleCarouselPaperDto>
    }
}
