/*
 * Holds optional settings for a native ad slot in an article. It writes them to a Parcel in a
 * fixed order: module type, sticky flag, class, section url, then android section url.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticleNativoAd(
    val adModuleType: String?,
    val enableSticky: Boolean?,
    val nativoClass: String?,
    val sectionUrl: String?,
    val androidSectionUrl: String?
) : BaseArticleAds() {

    companion object {
        // Shared model creator; the argument selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleNativoAd> = ModelParcelCreator(5) as Parcelable.Creator<ArticleNativoAd>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adModuleType)
        // Presence flag, then the value as 0/1
        if (enableSticky == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // enableSticky is a val checked for null just above, so here it smart-casts to
            // Boolean.
            dest.writeInt(if (enableSticky) 1 else 0)
        }
        dest.writeString(nativoClass)
        dest.writeString(sectionUrl)
        dest.writeString(androidSectionUrl)
    }

    override fun describeContents(): Int = 0
}
