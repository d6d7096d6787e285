/*
 * Per-region setting; getGamesBundled matches region against bracket names to sort by position.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBracketSetting(
    val color: String? = null,
    val position: Int? = null,
    val region: String? = null
) : Parcelable
