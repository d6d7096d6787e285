/*
 * Holds one embedded related-stories block: optional intro, name, navigation text and link, a
 * navigation-embed flag, and its contents.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class RelatedStoryEmbed(
        val introText: String? = null,
        val id: String? = null,
        val name: String? = null,
        val navigationText: String? = null,
        val navigationLink: String? = null,
        val isNavigationEmbed: Boolean = false,
        val contentsList: List<RelatedStoryContent>? = null
) : Parcelable
