/*
 * Holds a topic id and whether the request came from a deep link, which defaults to false.
 */
package mnn.Android.api.tasks

data class TopicFeedParameters(val topicId: String, val isFromDeepLink : Boolean = false )
