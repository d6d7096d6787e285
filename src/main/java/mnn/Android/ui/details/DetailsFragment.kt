/*
 * Declares what a details screen exposes: screen reporting, a share URL and content tags.
 */
package mnn.Android.ui.details

import mnn.Android.api.data.story.TagObject

interface DetailsFragment {
    fun reportScreenDetails()

    fun getContentUrl(): String

    fun getCurrentContentTags(): List<TagObject>

    fun getAllContentTags(): List<TagObject>
}
