/*
 * Holds a pull quote as two lists of HTML-string parts and writes each list to a Parcel as its
 * size followed by its items, attribution before quote. The CREATOR built by ModelParcelCreator
 * reads the data back.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticlePullQuote(
    val attribution: List<ArticleHtmlString>,
    val quote: List<ArticleHtmlString>,
) : BaseArticleModel() {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader where the attribution items end and the quote list begins; an
        // empty list writes only 0.
        dest.writeInt(attribution.size)
        for (item in attribution) {
            dest.writeParcelable(item, flags)
        }
        dest.writeInt(quote.size)
        for (item in quote) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticlePullQuote?> = ModelParcelCreator(9) as Parcelable.Creator<ArticlePullQuote?>
    }
}
