/*
 * Represents a heading made of HTML-string parts. It writes the part count to a Parcel, then each
 * part through writeParcelable, which stores each item's class as well as its contents.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticleRichHeading(
    val list: List<ArticleHtmlString>,
) : BaseArticleModel() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        for (item in list) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleRichHeading?> = ModelParcelCreator(10) as Parcelable.Creator<ArticleRichHeading?>
    }
}
