/*
 * Pairs a NewsImage with an optional HTML caption and parcels both, the image first and the
 * caption second.
 */
package com.torvalix.app.ui.article.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.data.NewsImage

@Keep
class ArticleImage(val image: NewsImage,
                   val htmlCaption: ArticleHtmlString? = null
) : BaseLeadType(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        image.writeToParcel(dest, flags)
        dest.writeParcelable(htmlCaption, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticleImage> {
        override fun createFromParcel(parcel: Parcel): ArticleImage {
            // Reads must follow the write order: the image comes back through its creator
            // directly, then the caption through readParcelable, which returns null when null was
            // written.
            return ArticleImage(
                NewsImage.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ArticleImage::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<ArticleImage?> {
            return arrayOfNulls(size)
        }
    }
}
