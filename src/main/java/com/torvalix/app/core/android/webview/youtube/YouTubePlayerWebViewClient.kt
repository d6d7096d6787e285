package com.torvalix.app.core.android.webview.youtube

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import com.torvalix.app.core.android.webview.handleOnRenderProcessGone

import net.sydalor.android.logging.LogTree

/**
 * WebViewClient to handle YouTube player links.
 *
 * This client determines which URLs are loaded into the WebView and allows
 * specific handling for YouTube video URLs. If a YouTube video link is detected,
 * it attempts to open the video in the YouTube app. If the app is not installed,
 * it opens the link in a browser.
 */
@Keep
class YouTubePlayerWebViewClient(private val webViewFromLayout: WebView) : WebViewClient() {

    /**
     * Delegates to the WebView from the layout, so the crash handler compares the crashed view
     * against that one.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return webViewFromLayout.handleOnRenderProcessGone(view, detail)
    }

    /**
     * Extracts the YouTube video ID from the given URL.
     *
     * @param url The full URL from which to extract the YouTube video ID.
     * @return The extracted video ID as a string.
     */
    private fun getYouTubeVideoId(url: String): String {
        // Extract the video ID from the URL by finding the text after "v=" and before "&".
        return url.substringAfter(DELIMITER_BEFORE_YOU_TUBE_VIDEO_ID) // "v="
            .substringBefore(DELIMITER_AFTER_YOU_TUBE_VIDEO_ID) // "&"
    }

    /**
     * Intercepts URL loading and handles YouTube video links specially.
     *
     * If the URL is a YouTube video link, it tries to open the YouTube app using
     * a custom `vnd.youtube` URI. If the YouTube app is not installed, it opens the
     * video link in a web browser.
     *
     * @param view The WebView instance that triggered the request.
     * @param request The request object containing details about the URL.
     * @return `true` if the WebView should not load the URL; `false` otherwise.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Extract the URL from the WebResourceRequest.
        val url = request?.url.toString()

        // Check if the URL is a YouTube video link by comparing it with the base YouTube URL.
        val isYouTubeUrl = url.startsWith(YOU_TUBE_URL_PREFIX)

        // If it's a YouTube video URL, attempt to open it in the YouTube app or browser.
        if (isYouTubeUrl) {
            // If view is null, no intent is started and the default handling runs. The id is the
            // text after "v=" up to "&", so ".../watch?v=abc&t=5" gives "abc". A URL without "v="
            // yields the whole URL.
            view?.let {
                // Extract the YouTube video ID from the URL.
                val videoId = getYouTubeVideoId(url)

                // Create an intent for opening the video in the YouTube app.
                val youtubeAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))

                // Fallback intent to open the video in a web browser.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=$videoId")
                )

                // The app intent is tried first. The browser intent is used only when no activity
                // handles the vnd.youtube URI.
                try {
                    // Attempt to start the YouTube app with the video ID.
                    view.context.startActivity(youtubeAppIntent)
                    // Return true to indicate that the WebView should not load the URL.
                    return true
                } catch (ex: ActivityNotFoundException) {
                    // If the YouTube app is not found, open the video in a web browser instead.
                    view.context.startActivity(browserIntent)
                    // An exception thrown by this fallback start is not caught by the next catch,
                    // so it propagates out of the method.
                    return true // Return true to prevent further loading of the URL in the WebView.
                } catch (exception: Throwable) {
                    // Any other failure falls through to the super call, so the WebView handles
                    // the URL itself.
                    LogTree.m(exception)
                }
            }
        }

        // Otherwise, allow the WebView to load the URL.
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * The prefix matching is exact. Only https URLs on the www host with the /watch path count, so
     * http or mobile-host links load in the WebView.
     */
    companion object {
        // Prefix for identifying YouTube video URLs.
        private const val YOU_TUBE_URL_PREFIX = "https://www.youtube.com/watch"

        // Delimiter used to find the start of the YouTube video ID in the URL.
        private const val DELIMITER_BEFORE_YOU_TUBE_VIDEO_ID = "v="

        // Delimiter used to find the end of the YouTube video ID in the URL.
        private const val DELIMITER_AFTER_YOU_TUBE_VIDEO_ID = "&"
    }
}
