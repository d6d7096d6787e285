/*
 * Parcelable group of story cards with a tag, title and count; each field is nullable but defaults
 * to a non-null value.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentBundle(
    val tag: String? = "",
    val title: String? = "",
    val noOfContents: Int? = 0,
    var feed: List<StoryCard>? = listOf()
) : Parcelable
