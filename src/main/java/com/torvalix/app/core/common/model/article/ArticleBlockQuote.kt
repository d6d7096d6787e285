/*
 * Models a block quote as two lists of HTML strings and writes each list to a Parcel, attribution
 * first and then quote. The matching creator must read the two lists back in that order.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.parcel.ClassListReader
import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleBlockQuote(
    val attribution: List<ArticleHtmlString>,
    val quote: List<ArticleHtmlString>,
) : BaseArticleModel() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size, then each element
        val attributionIterator = ClassListReader.writeSizeAndIterate(attribution, dest)
        while (attributionIterator.hasNext()) {
            // writeParcelable also records each element's class, so the element can be rebuilt on
            // reading; the cast requires every element to be Parcelable.
            dest.writeParcelable(attributionIterator.next() as Parcelable, flags)
        }
        val quoteIterator = ClassListReader.writeSizeAndIterate(quote, dest)
        while (quoteIterator.hasNext()) {
            dest.writeParcelable(quoteIterator.next() as Parcelable, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(8) as Parcelable.Creator<ArticleBlockQuote>
    }
}
