/*
 * Wraps one HTML string as an open, Parcelable article model.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
open class ArticleHtmlString(val data: String) : BaseArticleModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleHtmlString> = ArticleParcelCreator(27) as Parcelable.Creator<ArticleHtmlString>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The string is the entire payload. When it is written through writeParcelable, as in
        // ArticleHtmlLinkContainer and ArticleImage, the class name comes first.
        dest.writeString(data)
    }
}
