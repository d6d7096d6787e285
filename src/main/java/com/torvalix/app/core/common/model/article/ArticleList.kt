package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator

/**
 * Parcel form is the page count followed by each page's own fields.
 */
@Keep
data class ArticleList(
    val list: List<ArticlePageList>
) : BaseArticleContainer() {

    companion object {
        // Shared model creator; the argument selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleList> = ModelParcelCreator(4) as Parcelable.Creator<ArticleList>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Item count followed by each item
        dest.writeInt(list.size)
        for (item in list) {
            // Pages are written inline without their class, so every entry is read back as an
            // ArticlePageList.
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0
}
