/*
 * Minimal external content that holds only the embed string and writes it as its single Parcel
 * value; reading it back is left to the shared ArticleParcelCreator.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleExternalContent(
    override val embed: String
): BaseExternalContent(embed = embed) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(embed)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(14) as Parcelable.Creator<ArticleExternalContent>
    }
}
