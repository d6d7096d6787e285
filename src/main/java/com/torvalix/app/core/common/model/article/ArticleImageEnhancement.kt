/*
 * Collects article images into one article model and writes them to a Parcel in list order, each
 * as image data followed by its caption.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator
import net.sydalor.android.parcel.ClassListReader

@Keep
data class ArticleImageEnhancement(val list: List<ArticleImage>) : BaseArticleModel() {
    companion object {
        /**
         * Unlike the other lists here, its creator comes from ModelParcelCreator rather than
         * ArticleParcelCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleImageEnhancement> = ModelParcelCreator(0) as Parcelable.Creator<ArticleImageEnhancement>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(ClassListReader.iterateForParcel(list, dest)) {
            while (hasNext()) {
                (next() as ArticleImage).writeToParcel(dest, flags)
            }
        }
    }
}
