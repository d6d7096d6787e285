/*
 * Pairs a content id with its headline; either may be null.
 */
package mnn.Android.api.data.story

data class RelatedStoryHeadline(
        val contentId: String? = null,
        val headline: String? = null
)
