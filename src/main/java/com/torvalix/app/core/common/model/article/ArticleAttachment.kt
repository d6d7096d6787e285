/*
 * Wraps one AttachmentEnhancement and writes nothing of its own, so its parcel form is exactly the
 * written form of data.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.article.base_article.AttachmentEnhancement

import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleAttachment(
    val data: AttachmentEnhancement
) : BaseArticleModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ArticleParcelCreator(4) as android.os.Parcelable.Creator<ArticleAttachment>
    }
}
