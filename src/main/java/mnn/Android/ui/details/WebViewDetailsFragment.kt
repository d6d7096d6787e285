/*
 * Shows a story item in a WebView: the item and its card type come from the fragment's arguments,
 * the page loads from the first link present or else from the item's HTML, and the screen is
 * reported to analytics once its view exists. Sharing and tag lookups use the same item and fall
 * back to empty values when it is absent.
 */
package mnn.Android.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.ScreenOpener

/**
 * Shows a content item whose body is a web page (its local link, else its interactive link, else
 * its canonical address); the content comes under "VideoPlayerActivity.content" and its card type
 * under "DetailsFragment.cardType".
 */
class WebViewDetailsFragment : BaseFragment(), DetailsFragment {

    /**
     * Read from the arguments on every access; null when there are no arguments.
     */
    private val content: StoryContent?
        get() = arguments?.getParcelable("VideoPlayerActivity.content")

    private val cardType: String?
        get() = arguments?.getString("DetailsFragment.cardType")

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val webView = WebView(inflater.context)
        // Scripts on the loaded page are allowed to run.
        webView.settings.javaScriptEnabled = true
        val content = content
        val url = content?.localLinkUrl ?: content?.interactiveLinkUrl ?: content?.canonicalUrl
        if (url != null) {
            webView.loadUrl(url)
        } else if (content?.storyHTML != null) {
            webView.loadDataWithBaseURL(null, content.storyHTML, "text/html", "utf-8", null)
        }
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportScreenDetails()
    }

    override fun isToolbarBackButtonEnabled(): Boolean = true

    override fun reportScreenDetails() {
        content?.let { Analytics.reportScreenStoryDetails(it, cardType) }
    }

    /**
     * Empty when there is no content.
     */
    override fun getContentUrl(): String {
        return content?.run { ScreenOpener.generateShareUrl(requireActivity(), this) } ?: ""
    }

    override fun getCurrentContentTags(): List<TagObject> {
        return content?.tagObjs ?: emptyList()
    }

    override fun getAllContentTags(): List<TagObject> {
        return content?.tags ?: emptyList()
    }
}
