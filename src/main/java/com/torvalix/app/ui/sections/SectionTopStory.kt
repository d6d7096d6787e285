/*
 * Carries a top story's text fields and a live-blog flag, using empty strings and false as
 * defaults. It is written to a parcel field by field, read back through a ParcelCreator, and
 * copied field for field into SectionTopStoryV2.
 */
package com.torvalix.app.ui.sections

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.section.SectionTopStoryV2
import net.sydalor.android.creators2.ParcelCreator

@Keep
data class SectionTopStory(
    val title: String = "",
    val url: String = "",
    val imageUrl: String = "",
    val description: String = "",
    val isLiveBlog: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(imageUrl)
        dest.writeString(description)
        // The Boolean is stored as an int, 1 or 0, and follows the four strings in that order.
        dest.writeInt(if (isLiveBlog) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionTopStory> = ParcelCreator(14) as Parcelable.Creator<SectionTopStory>
    }

    fun toSectionTopStoryV2(): SectionTopStoryV2 {
        return SectionTopStoryV2(title = title, url = url, imageUrl = imageUrl, description = description, isLiveBlog = isLiveBlog)
    }
}
