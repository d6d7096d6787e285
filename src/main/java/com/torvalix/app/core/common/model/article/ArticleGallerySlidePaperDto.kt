package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.listutils.CollectionUtils
import net.sydalor.android.parcelwriting.ParcelListWriter
/**
 * Slide counterpart that uses plain lists in place of item lists.
 */
@Keep
data class ArticleGallerySlidePaperDto(
        val captions: List<ArticleHtmlString>?,
        val title: String?,
        val media: List<ArticleImage>?
    ) : BlendedGalleryMedia {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleGallerySlidePaperDto> =
            ArticleParcelCreator(21) as Parcelable.Creator<ArticleGallerySlidePaperDto>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Turns present lists into immutable item lists; null lists stay null.
     */
    fun toArticleGallerySlide(): ArticleGallerySlide {
        return ArticleGallerySlide(
            captions?.let { CollectionUtils.toImmutableList(it) },
            title,
            media?.let { CollectionUtils.toImmutableList(it) }
        )
    }

    /**
     * Same layout as ArticleGallerySlide: the flag 0 for a null list, otherwise 1 with size and
     * entries, and title between the two lists.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val captions = this.captions
        if (captions == null) {
            dest.writeInt(0)
        } else {
            // Writes the presence flag and size, then iterates the entries
            val iterator = ParcelListWriter.writeListHeader(dest, 1, captions)
            while (iterator.hasNext()) {
                dest.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        dest.writeString(title)
        val media = this.media
        if (media == null) {
            dest.writeInt(0)
            // Media is the last field, so a null list ends the parcel data for this slide.
            return
        }
        val mediaIterator = ParcelListWriter.writeListHeader(dest, 1, media)
        while (mediaIterator.hasNext()) {
            (mediaIterator.next() as ArticleImage).writeToParcel(dest, flags)
        }
    }
}
