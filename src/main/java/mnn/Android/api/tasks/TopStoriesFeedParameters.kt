/*
 * Carries the feed id that TopStoriesTask compares with FeedItemFactory.AFS to pick its source.
 */
package mnn.Android.api.tasks

data class TopStoriesFeedParameters(val id: String)
