/*
 * One competing side of a bracket game, with every field an optional string defaulting to null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBracketGameSide(
    val alias: String? = null,
    val name: String? = null,
    val seed: String? = null,
    val logo: String? = null,
    val tagId: String? = null
) : Parcelable
