/*
 * Wraps a list of HTML strings as an article model and writes it to a Parcel one entry at a time.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcel.ClassListReader

@Keep
data class ArticleHtmlLinkContainer(val list: List<ArticleHtmlString>) : BaseArticleModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleHtmlLinkContainer> = ArticleParcelCreator(24) as Parcelable.Creator<ArticleHtmlLinkContainer>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(ClassListReader.iterateForParcel(list, dest)) {
            while (hasNext()) {
                // Unlike the sibling lists, writeParcelable records each element's class name
                // ahead of its data; the cast throws if an element is not Parcelable.
                dest.writeParcelable(next() as Parcelable, flags)
            }
        }
    }
}
