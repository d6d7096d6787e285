/*
 * Bracket info whose name getGamesBundled matches against setting regions when ordering.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBracketsInfo(
    val name: String? = null,
    val location: String? = null
) : Parcelable
