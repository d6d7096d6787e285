/*
 * Groups the optional extra story data: sports poll, related headlines, reporters, hub peek and
 * medal count cards.
 */
package mnn.Android.api.data.story

data class StoryContentAdditionalData(
    val sportsPollData: StoryCard? = null,
    val relatedStoriesData: List<RelatedStoryHeadline>? = null,
    val reporterList: List<String>? = null,
    val hubPeekCards: List<StoryCard>? = null,
    val medalCountCards: List<StoryCard>? = null
)
