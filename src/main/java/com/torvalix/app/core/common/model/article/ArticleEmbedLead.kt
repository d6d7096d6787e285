/*
 * A lead item made of embed data, a caption, a link behaviour that defaults to NO_LINK, and an
 * optional HTML query path, written to a Parcel in that order.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleEmbedLead(
    val data: String,
    val embedCaption: String,
    val linkBehavior: HtmlEmbedLinkBehavior = HtmlEmbedLinkBehavior.NO_LINK,
    val htmlQueryPath: String? = null
): BaseLeadType() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeString(embedCaption)
        // The link behaviour writes itself between the caption and the path, so the reader must
        // take it from this position.
        linkBehavior.writeToParcel(dest, flags)
        // This field may be null, its default, and writeString accepts null.
        dest.writeString(htmlQueryPath)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(12) as Parcelable.Creator<ArticleEmbedLead>
    }
}
