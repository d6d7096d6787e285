/*
 * Holds one social-media entry for an article author as four strings and writes them to a Parcel
 * in declaration order: body, href, itemType, socialService. Reading them back is left to the
 * shared ArticleParcelCreator, so its reads must follow this same order.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleAuthorSocial(val body: String, val href: String, val itemType: String, val socialService: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(body)
            writeString(href)
            writeString(itemType)
            writeString(socialService)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(7) as Parcelable.Creator<ArticleAuthorSocial>
    }
}
