/*
 * One country's medal standing, passed between components as a Parcelable; every field is
 * nullable, so missing counts or country must be handled.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedalCount(
    val rank: Int?,
    val goldMedalCount: Int?,
    val silverMedalCount: Int?,
    val bronzeMedalCount: Int?,
    val totalCount: Int?,
    val country: OlympicCountry?
): Parcelable
