/*
 * Wraps a list of ad entries and parcels each one through the iterator that
 * ClassListReader.beginList returns.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcel.ClassListReader

@Keep
data class ArticleAdRichText(
    val list: List<BaseArticleAds>
) : BaseArticleContainer() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val iterator = ClassListReader.beginList(list, parcel)
        while (iterator.hasNext()) {
            // writeParcelable stores each element's class name before its data, so elements of
            // different BaseArticleAds types can be rebuilt.
            parcel.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleAdRichText> = ArticleParcelCreator(3) as Parcelable.Creator<ArticleAdRichText>
    }
}
