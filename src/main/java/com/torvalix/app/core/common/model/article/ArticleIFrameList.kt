/*
 * Groups iframe modules into one article model and writes them to a Parcel one after another,
 * leaving each entry's layout to IFrameModuleModel.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcel.ClassListReader

@Keep
data class ArticleIFrameList(val list: List<IFrameModuleModel>) : BaseArticleModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleIFrameList> = ArticleParcelCreator(28) as Parcelable.Creator<ArticleIFrameList>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each entry follows directly with no class name, so readers must take the entries back in
        // list order as iframe modules.
        with(ClassListReader.iterateForParcel(list, dest)) {
            while (hasNext()) {
                (next() as IFrameModuleModel).writeToParcel(dest, flags)
            }
        }
    }
}
