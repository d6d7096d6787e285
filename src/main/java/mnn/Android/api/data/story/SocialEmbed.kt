/*
 * Carries one social embed's caption, HTML markup and layout hints as a Parcelable value.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null when it is not supplied.
 */
@Parcelize
data class SocialEmbed(
    val id: String? = null,
    val caption: String? = null,
    val html: String? = null,
    val display: String? = null,
    val alignment: String? = null,
    val isHeroImage: Boolean? = null
) : Parcelable
