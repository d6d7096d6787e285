/*
 * Holds the tag that VideoFeedTask checks for "_mobile"; the tag itself never appears in the URL.
 */
package mnn.Android.api.tasks

data class VideoParameters(val tag: String)
