/*
 * Carries one embedded HTML block's fields and writes them to a Parcel in a fixed order: six
 * nullable strings, then a presence flag with the link behavior, then the call-to-action text.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleHtmlModule(
        val ampFallbackUrl: String?,
        val anchorId: String?,
        val embedCaption: String?,
        val rawHtml: String?,
        val htmlQueryType: String? = null,
        val htmlQueryPath: String? = null,
        val linkBehavior: HtmlEmbedLinkBehavior? = HtmlEmbedLinkBehavior.NO_LINK,
        val ctaLinkText: String? = null
) :
        BaseArticleModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleHtmlModule> = ArticleParcelCreator(25) as Parcelable.Creator<ArticleHtmlModule>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ampFallbackUrl)
        dest.writeString(anchorId)
        dest.writeString(embedCaption)
        dest.writeString(rawHtml)
        dest.writeString(htmlQueryType)
        dest.writeString(htmlQueryPath)
        // The elvis branch runs only when linkBehavior is null, because the let block yields Unit.
        // A null value writes just 0, while NO_LINK writes 1 followed by the enum's own data, so a
        // reader must check that flag first.
        linkBehavior?.let { it ->
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(ctaLinkText)
    }
}
