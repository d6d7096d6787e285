/*
 * Pairs two article images shown together and writes them to a Parcel one after the other.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticleImageTwoUp(val image1: ArticleImage, val image2: ArticleImage) :
        BaseArticleModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleImageTwoUp> = ModelParcelCreator(1) as Parcelable.Creator<ArticleImageTwoUp>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both images follow with no count or separator, so a reader must consume the first image
        // fully, caption included, before the second.
        image1.writeToParcel(dest, flags)
        image2.writeToParcel(dest, flags)
    }
}
