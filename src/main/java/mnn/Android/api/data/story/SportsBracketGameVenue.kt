/*
 * City and state of a game's venue, both nullable and defaulting to null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBracketGameVenue(
    val city: String? = null,
    val state: String? = null
) : Parcelable
