/*
 * Pairs an optional name and newspaper, both null by default, as a Parcelable value.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Voter (
    val newspaper: String? = null,
    val name: String? = null
) : Parcelable
