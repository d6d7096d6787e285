/*
 * Groups HTML modules into one article model and writes them to a Parcel back-to-back, with each
 * module laying out its own fields in turn.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcel.ClassListReader

@Keep
data class ArticleHtmlModuleEnhancementList(val list: List<ArticleHtmlModule>) :
        BaseArticleModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleHtmlModuleEnhancementList> = ArticleParcelCreator(26) as Parcelable.Creator<ArticleHtmlModuleEnhancementList>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(ClassListReader.iterateForParcel(list, dest)) {
            while (hasNext()) {
                (next() as ArticleHtmlModule).writeToParcel(dest, flags)
            }
        }
    }
}
