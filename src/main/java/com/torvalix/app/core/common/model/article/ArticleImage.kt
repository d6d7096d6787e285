/*
 * Pairs a news image with an optional HTML caption, parcelling the image first and then the
 * caption.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.image.NewsImage

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleImage(
        val image: NewsImage,
        val htmlCaption: ArticleHtmlString? = null
) : BaseLeadType(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleImage> = ArticleParcelCreator(29) as Parcelable.Creator<ArticleImage>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        image.writeToParcel(dest, flags)
        // writeParcelable accepts the nullable caption and writes a null marker when it is absent,
        // whereas image is required and writes its fields directly.
        dest.writeParcelable(htmlCaption, flags)
    }
}
