/*
 * Groups ArticleHtmlString items into one article element and writes them to a Parcel, while
 * CREATOR handles reading them back.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.parcel.ClassListReader
import net.sydalor.android.i10.ArticleParcelCreator

@Keep
class ArticleHorizontalRule(val list: List<ArticleHtmlString>) : BaseArticleModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The helper takes the list and the parcel and returns an iterator over the items. Each
        // item is cast to Parcelable, so an item that is not Parcelable throws ClassCastException.
        val iterator = ClassListReader.writeSizeAndIterate(list, dest)
        while (iterator.hasNext()) {
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleHorizontalRule> = ArticleParcelCreator(23) as Parcelable.Creator<ArticleHorizontalRule>
    }

}
