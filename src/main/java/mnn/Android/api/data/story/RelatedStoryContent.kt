/*
 * Related-story link data made Parcelable by Parcelize.
 */
package mnn.Android.api.data.story

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RelatedStoryContent(
        val url: String? = null,
        val contentId: String? = null,
        val altHeadline: String? = null
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so Parcelize skips it and it comes back
     * empty after unparceling.
     */
    var headline = ""
}
