/*
 * Wraps an immutable list of Topic and writes it to a Parcel as a count followed by each topic's
 * fields.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.author.ModelParcelCreator
import kotlinx.collections.immutable.ImmutableList

@Keep
data class Topics(
    val topics: ImmutableList<Topic>,
) : BaseArticleModel() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(topics.size)
        // Each Topic writes itself inline rather than through writeParcelable, so no class name
        // precedes it, and an empty list leaves only the count 0.
        topics.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topics?> = ModelParcelCreator(17) as Parcelable.Creator<Topics?>
    }
}
