/*
 * Nullable embed fields, including a TagObject, carried between Android components as a Parcelable
 * value.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code for every constructor field.
 */
@Parcelize
data class RichEmbed(
    val type: String? = null,
    val id: String? = null,
    val tag: TagObject? = null,
    val leadHubLink: Boolean? = null,
    val displayName: String? = null,
    val calloutText: String? = null
): Parcelable
