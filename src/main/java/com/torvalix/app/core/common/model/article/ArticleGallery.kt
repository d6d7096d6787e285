package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.gallery2.GalleryData
import net.sydalor.android.listutils.CollectionUtils
import net.sydalor.android.parcel.ClassListReader
/**
 * Gallery lead item; converts to GalleryData for display and to a paper DTO with plain lists.
 */
@Keep
data class ArticleGallery(
        val id: String? = null,
        val anchorId: String?,
        val description: String?,
        val title: String?,
        val slides: List<ArticleGallerySlide>
    ) : BaseLeadType(), Parcelable {
    /**
     * Slides without any media image are dropped, so the gallery may hold fewer items than slides,
     * or none.
     */
    fun toGalleryData(isDarkMode: Boolean, hasInternet: Boolean, shouldAddTopPadding: Boolean, shouldAddBottomPadding: Boolean): GalleryData {
        return slides
            .mapNotNull { slide ->
                slide.media?.firstOrNull()?.image?.let { ArticleImage(it, slide.captions?.firstOrNull()) }
            }
            .let { CollectionUtils.toItemList(it) }
            .let { mediaList ->
                GalleryData(
                    mediaList,
                    id,
                    isDarkMode,
                    title,
                    description,
                    hasInternet,
                    shouldAddTopPadding,
                    shouldAddBottomPadding
                )
            }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleGallery> =
            ArticleParcelCreator(18) as Parcelable.Creator<ArticleGallery>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps each slide to its paper DTO, keeping slide order and count.
     */
    fun toArticleGalleryPaperDto(): ArticleGalleryPaperDto {
        return ArticleGalleryPaperDto(
            id,
            anchorId,
            description,
            title,
            slides.map { it.toArticleGallerySlidePaperDto() }
        )
    }

    /**
     * The four nullable strings go first in fixed order, followed by the slide list; reading must
     * follow the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(anchorId)
        dest.writeString(description)
        dest.writeString(title)
        // Writes the slide count and hands back an iterator over the slides
        val iterator = ClassListReader.writeSizeAndGetIterator(slides, dest)
        while (iterator.hasNext()) {
            (iterator.next() as ArticleGallerySlide).writeToParcel(dest, flags)
        }
    }
}
