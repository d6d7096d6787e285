package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.collections.ItemList
import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcelwriting.ParcelListWriter
/**
 * One gallery slide whose captions and media are nullable item lists.
 */
@Keep
data class ArticleGallerySlide(
        val captions: ItemList<ArticleHtmlString>?,
        val title: String?,
        val media: ItemList<ArticleImage>?
    ) : BlendedGalleryMedia {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleGallerySlide> =
            ArticleParcelCreator(20) as Parcelable.Creator<ArticleGallerySlide>
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toArticleGallerySlidePaperDto(): ArticleGallerySlidePaperDto {
        return ArticleGallerySlidePaperDto(
            captions?.toList(),
            title, media?.toList()
        )
    }

    /**
     * A null list is written as a single 0 where a present list gets the flag 1 and its entries,
     * so a reader can tell null apart from a list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val captions = this.captions
        if (captions == null) {
            dest.writeInt(0)
        } else {
            // Writes the presence flag and size, then iterates the entries
            val iterator = ParcelListWriter.writeItemListHeader(dest, 1, captions)
            while (iterator.hasNext()) {
                // Captions are written with writeParcelable, which also records their class,
                // unlike media below.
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
        val mediaIterator = ParcelListWriter.writeItemListHeader(dest, 1, media)
        while (mediaIterator.hasNext()) {
            (mediaIterator.next() as ArticleImage).writeToParcel(dest, flags)
        }
    }
}
