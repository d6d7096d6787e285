/*
 * A gallery lead made of a nullable anchor, description and title plus a list of slides. It is
 * written to a Parcel by hand: three strings, then the slide count, then each slide through the
 * slide's own writer. Creator reads the values back in exactly that order, so any change to one
 * side must be mirrored in the other.
 */
package com.torvalix.app.ui.article.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ArticleGallery(
    val anchorId: String?,
    val description: String?,
    val title: String?,
    val slides: List<ArticleGallerySlide>,
) : BaseLeadType(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(anchorId)
        dest.writeString(description)
        dest.writeString(title)
        // The count tells the reader how many slides follow. Slides are written inline without a
        // class name, so they must be read with ArticleGallerySlide.CREATOR.
        dest.writeInt(slides.size)
        for (slide in slides) {
            slide.writeToParcel(dest, flags)
        }
    }
    class Creator : Parcelable.Creator<ArticleGallery> {
        override fun createFromParcel(parcel: Parcel): ArticleGallery {
            // readString gives null back for a string that was written as null, so nullable fields
            // survive the round trip.
            val anchorId = parcel.readString()
            val description = parcel.readString()
            val title = parcel.readString()
            val listSize = parcel.readInt()
            val slides = mutableListOf<ArticleGallerySlide>()
            for (i in 0 until listSize) {
                slides.add(ArticleGallerySlide.CREATOR.createFromParcel(parcel))
            }
            return ArticleGallery(anchorId, description, title, slides)
        }
        override fun newArray(size: Int): Array<ArticleGallery?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleGallery> = Creator()
    }
}
