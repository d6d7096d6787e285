/*
 * Parcelable, all-nullable identifiers, link and headline text for one poll content item; every
 * field defaults to null, so callers may set any subset.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollContentDTO(
    val slug: String? = null,
    val id: String? = null,
    val shortId: String? = null,
    val canonicalUrl: String? = null,
    val headline: String? = null,
    val flattenedFirstWords: String? = null
) : Parcelable
