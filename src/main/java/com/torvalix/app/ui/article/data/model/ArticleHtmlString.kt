/*
 * Carries one piece of HTML text as a parcelable article model; only data is written to the parcel
 * and read back.
 */
package com.torvalix.app.ui.article.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
open class ArticleHtmlString(
    val data: String
) : BaseArticleModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ArticleHtmlString> {
        /**
         * The !! throws if the parcel holds null here; the constructor requires non-null data, so
         * writeToParcel always writes a string.
         */
        override fun createFromParcel(parcel: Parcel): ArticleHtmlString = ArticleHtmlString(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ArticleHtmlString?> = arrayOfNulls(size)
    }
}
