/*
 * Parcelable holder for a single tag identifier, which may be null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedalCountTag(val tagId: String?) : Parcelable
