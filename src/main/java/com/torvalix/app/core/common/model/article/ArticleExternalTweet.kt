/*
 * Holds a tweet as an embed string and a post URL, and flattens it for a Parcel as those two
 * strings. Rebuilding goes through a shared ArticleParcelCreator, built with an integer different
 * from the ones its sibling article classes use.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleExternalTweet(
        override val embed: String,
        override val postUrl: String
    ) : ArticleBaseSocialExternalContent(embed, postUrl) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleExternalTweet> =
            ArticleParcelCreator(17) as Parcelable.Creator<ArticleExternalTweet>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, embed and then postUrl, is the whole parcel layout, so whatever reads
        // this type back must read two strings in that same order.
        dest.writeString(embed)
        dest.writeString(postUrl)
    }
}
