/*
 * Holds one HTML module's fields and converts it to an ArticleHtmlModule only when it has
 * non-empty raw HTML. It flattens itself into a Parcel in a fixed field order, with the link
 * behavior written inline. Rebuilding goes through the shared creator at index 5, which must read
 * fields back in that same order.
 */
package com.torvalix.app.core.common.model.graphql.html

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.article.ArticleHtmlModule

import net.sydalor.android.ads7.ParcelCreator
@Keep
data class HtmlModuleModel(
    val typename: String,
    val ampFallbackUrl: String?,
    val anchorId: String?,
    val embedCaption: String?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val rawHtml: String?,
    val htmlQueryType: String? = null,
    val htmlQueryPath: String? = null,
    val linkBehavior: HtmlEmbedLinkBehavior = HtmlEmbedLinkBehavior.NO_LINK,
    val ctaLinkText: String? = null,
) : Parcelable {
    /**
     * Returns null when rawHtml is null or empty, so rawHtml "" yields null. typename and the four
     * gtm fields are not carried over.
     */
    fun toArticleHtmlModule(): ArticleHtmlModule? {
        rawHtml?.let {
            if (it.isNotEmpty()) {
                return ArticleHtmlModule(
                    ampFallbackUrl = ampFallbackUrl,
                    anchorId = anchorId,
                    embedCaption = embedCaption,
                    rawHtml = rawHtml,
                    htmlQueryType = htmlQueryType,
                    htmlQueryPath = htmlQueryPath,
                    linkBehavior = linkBehavior,
                    ctaLinkText = ctaLinkText,
                )
            }
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // This write sequence is the parcel layout. Reordering, adding or removing a write
            // shifts every later field for the reader. Nullable strings are written as they are.
            writeString(typename)
            writeString(ampFallbackUrl)
            writeString(anchorId)
            writeString(embedCaption)
            writeString(gtmModuleTopic)
            writeString(gtmModuleStyle)
            writeString(gtmModuleName)
            writeString(gtmModuleHeadline)
            writeString(rawHtml)
            writeString(htmlQueryType)
            writeString(htmlQueryPath)
            // Adds one string, the constant name, between htmlQueryPath and ctaLinkText.
            linkBehavior.writeToParcel(dest, flags)
            writeString(ctaLinkText)
        }
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<HtmlModuleModel> = ParcelCreator(5) as Parcelable.Creator<HtmlModuleModel>
    }
}
