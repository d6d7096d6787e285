/*
 * Receives callbacks from the page JavaScript of one story WebView and keeps them as state that
 * Kotlin code reads: offsets of related stories, an audio embed, hub peeks and rich embeds. It
 * also tracks whether audio start and finish were already reported. Each add or remove replaces a
 * map with a new one instead of mutating it.
 */
package mnn.Android.ui.details

import android.webkit.JavascriptInterface

import mnn.Android.analytics.Analytics

class StoryDetailsWebViewInterface(private val contentId: String, private val headline: String) {
    /**
     * -1 means the page has not reported an offset yet.
     */
    var relatedStoriesOffset = -1
    var audioEmbedOffset = -1

    var audioEmbedStartedFired = false
    var audioEmbedFinishedFired = false

    var hubPeekOffsets: Map<Int, String> = emptyMap()
    fun removeHubPeekOffset(key: Int) {
        hubPeekOffsets = hubPeekOffsets - key
    }

    var richEmbedData: Map<Int, String> = emptyMap()
    fun removeRichEmbedKey(key: Int) {
        richEmbedData = richEmbedData - key
    }

    @JavascriptInterface
    fun sendRelatedStoriesOffset(offset: Int) {
        relatedStoriesOffset = offset
    }

    @JavascriptInterface
    fun sendAudioEmbedOffset(offset: Int) {
        audioEmbedOffset = offset
    }

    /**
     * Reports the event at most once per instance; later calls are ignored.
     */
    @JavascriptInterface
    fun sendAudioEmbedStarted() {
        if (!audioEmbedStartedFired) {
            audioEmbedStartedFired = true
            Analytics.reportAudioEmbedClicked(headline)
        }
    }

    @JavascriptInterface
    fun sendAudioEmbedFinished() {
        if (!audioEmbedFinishedFired) {
            audioEmbedFinishedFired = true
            Analytics.reportAudioEmbedFinished(headline)
        }
    }

    @JavascriptInterface
    fun setHubPeekOffset(offset: Int, hubName: String) {
        // A later call with the same offset replaces the stored hub name.
        hubPeekOffsets = hubPeekOffsets + (offset to hubName)
    }

    @JavascriptInterface
    fun sendRichEmbedOffset(offset: Int, embedId: String) {
        richEmbedData = richEmbedData + (offset to embedId)
    }
}
