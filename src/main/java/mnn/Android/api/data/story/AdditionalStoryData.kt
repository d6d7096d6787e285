/*
 * Optional extra story data where every field defaults to null; only the poll card can be
 * reassigned after the object is built.
 */
package mnn.Android.api.data.story

data class AdditionalStoryData(
    val sportsPollId: String? = null,
    val medalCountIds: List<String>? = null,
    var sportPollCard: StoryCard? = null,
    val relatedStoriesQuery: String? = null,
    val reporterQuery: String? = null,
    val richEmbeds: List<RichEmbed>? = null
)
