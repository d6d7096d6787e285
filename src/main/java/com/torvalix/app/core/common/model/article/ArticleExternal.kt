/*
 * A container for external content items whose concrete types can differ, written to a Parcel one
 * item at a time.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.parcel.ClassListReader
import net.sydalor.android.i10.ArticleParcelCreator
@Keep
data class ArticleExternal(
    val list: List<BaseExternalContent>,
): BaseArticleContainer() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size, then each element
        val iterator = ClassListReader.writeSizeAndIterate(list, dest)
        while (iterator.hasNext()) {
            // writeParcelable records each item's class, which lets the list mix
            // BaseExternalContent subclasses and still be read back; the cast requires each item
            // to be Parcelable.
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(13) as Parcelable.Creator<ArticleExternal>
    }
}
