/*
 * Holds an ordered list of article models and an optional anchor id. It writes them to a Parcel
 * for transfer, and the shared CREATOR reads them back.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticleInfoBox(
    val list: List<BaseArticleModel>,
    val anchorId: String? = null
) : BaseArticleContainer() {

    companion object {
        // Shared model creator; the argument selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleInfoBox> = ModelParcelCreator(2) as Parcelable.Creator<ArticleInfoBox>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Item count followed by each item
        dest.writeInt(list.size)
        for (item in list) {
            // writeParcelable stores each item's class with its data, so the list can mix
            // BaseArticleModel subtypes.
            dest.writeParcelable(item, flags)
        }
        // This is written after all items, so a reader must consume the count and every item
        // before this nullable string.
        dest.writeString(anchorId)
    }

    override fun describeContents(): Int = 0
}
