/*
 * Mirrors ArticleGallery with plain Lists of paper slide DTOs and converts back to it through
 * toArticleGallery. Its parcel layout follows the same order: id, anchorId, description and title,
 * then the slide count and each slide written inline.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcel.ClassListReader
@Keep
data class ArticleGalleryPaperDto(
        val id: String? = null,
        val anchorId: String?,
        val description: String?,
        val title: String?,
        val slides: List<ArticleGallerySlidePaperDto>
    ) : BaseLeadType(), Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleGalleryPaperDto> =
            ArticleParcelCreator(19) as Parcelable.Creator<ArticleGalleryPaperDto>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each slide is converted one at a time, keeping its order. The id is passed through, so a
     * null id stays null rather than taking the constructor default.
     */
    fun toArticleGallery(): ArticleGallery {
        return ArticleGallery(
            id,
            anchorId,
            description,
            title,
            slides.map { it.toArticleGallerySlide() }
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(anchorId)
        dest.writeString(description)
        dest.writeString(title)
        // Writes the slide count and hands back an iterator over the slides
        val iterator = ClassListReader.writeSizeAndGetIterator(slides, dest)
        // Slides are written inline without class names, so a reader has to know the element type
        // and read exactly the counted number.
        while (iterator.hasNext()) {
            (iterator.next() as ArticleGallerySlidePaperDto).writeToParcel(dest, flags)
        }
    }
}
