/*
 * A single gallery slide with optional captions, an optional title and optional images.
 * writeToParcel writes each nullable list as a presence flag (0 or 1), then a size, then its
 * items. Creator reads the fields in the same order and checks each flag before reading. For
 * example, a slide with null captions, title "A" and two images writes 0, "A", 1, 2, then both
 * images.
 */
package com.torvalix.app.ui.article.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ArticleGallerySlide (
    val captions: List<ArticleHtmlString>?,
    val title: String?,
    val media: List<ArticleImage>?,
) : BlendedGalleryMedia {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps null apart from an empty list. An empty list writes 1 and then 0.
        if (captions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(captions.size)
            for (s in captions) {
                // writeParcelable also stores the class name, so the reader must use
                // readParcelable with a class loader.
                dest.writeParcelable(s, flags)
            }
        }
        dest.writeString(title)
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(media.size)
            for (ai in media) {
                // Images are written inline with no class name, so they are read back with
                // ArticleImage.CREATOR.
                ai.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ArticleGallerySlide> {

        override fun createFromParcel(parcel: Parcel): ArticleGallerySlide {
            var captions: MutableList<ArticleHtmlString>? = null
            // A zero flag leaves captions null and reads no size.
            if (parcel.readInt() != 0) {
                val s = parcel.readInt()
                captions = mutableListOf()
                for (i in 0 until s) {
                    captions.add(parcel.readParcelable(ArticleGallerySlide::class.java.classLoader))
                }
            }
            val title = parcel.readString()
            var media: MutableList<ArticleImage>? = null
            // This flag is read only after the title, which matches the write order.
            if (parcel.readInt() != 0) {
                val s = parcel.readInt()
                media = mutableListOf()
                for (i in 0 until s) {
                    media.add(ArticleImage.CREATOR.createFromParcel(parcel))
                }
            }

            return ArticleGallerySlide(captions, title, media)
        }

        override fun newArray(size: Int): Array<ArticleGallerySlide?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleGallerySlide> = Creator()
    }
}
