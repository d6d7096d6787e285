/*
 * Carries nullable wins, losses, ties and wpct, all defaulting to null; @Parcelize generates its
 * Parcelable implementation.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamRecords(
    val wins:Int? = null,
    val losses:Int? = null,
    val wpct:Double? = null,
    val ties:Int? = null) : Parcelable
