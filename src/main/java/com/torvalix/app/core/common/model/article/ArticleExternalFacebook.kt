package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
/**
 * Represents data for Facebook external content.
 * @property embed The content associated with the post.
 * @property postUrl The URL associated with the Facebook post.
 */
@Keep
data class ArticleExternalFacebook(override val embed: String, override val postUrl: String) : ArticleBaseSocialExternalContent(embed = embed, postUrl = postUrl) {
    override fun describeContents() = 0

    /**
     * Embed comes before postUrl; swapping them would swap the fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(embed)
        dest.writeString(postUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(15) as Parcelable.Creator<ArticleExternalFacebook>
    }
}
