/*
 * Builds the phone gallery page by reading its asset template and filling the placeholders with
 * CSS, story HTML, gallery columns, tag links, headline and bylines.
 */
package mnn.Android.ui.details

import kotlin.text.Charsets

import mnn.Android.api.data.story.StoryContent
import mnn.Android.helper.CssCreator

class GalleryDetailsPhoneFragment : GalleryDetailsFragment() {
    override fun loadHTML(storyContent: StoryContent): String? {
        val inputStream = assetManager.open("html/galleryDetailsTemplate.html")
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        var htmlTemplate = String(buffer, Charsets.UTF_8)

        // Argument order must match the template's placeholders; a null story HTML or byline is
        // filled as an empty string.
        htmlTemplate = String.format(htmlTemplate,
                CssCreator.getStoryDetailsCss(requireContext()),
                storyContent.storyHTML ?: "",
                createHTMLGallery(storyContent),
                getTagObjects(storyContent),
                storyContent.headline,
                storyContent.bylines ?: "")

        inputStream.close()

        return htmlTemplate
    }
}
