/*
 * Parcelable wrapper holding an optional list of bracket settings under regions.
 */
package mnn.Android.api.data.story

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MainSportsBracketSettings(
    val regions: List<SportsBracketSetting>? = null
) : Parcelable
