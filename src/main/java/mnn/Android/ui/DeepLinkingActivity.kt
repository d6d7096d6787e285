package mnn.Android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import mnn.Android.api.data.story.StoryContent
import mnn.Android.ui.main.MainActivity

/**
 * Entry point for links into the app (the widget's intents, web links): it hands the link to
 * [MainActivity] and finishes. Links to a tag ("/tag/<id>") open that topic's feed, other links
 * to this site open the story with the last path segment as its id, foreign links open in a web
 * view.
 */
class DeepLinkingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val main = Intent(this, MainActivity::class.java)
        main.data = intent?.data
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(main)
        finish()
    }

    companion object {
        private const val BRANCH_HOST = "app.link"
        /** The site of the stories' pages (their web views' base, the widget's links). */
        private const val SITE_HOST = "news.example"

        /**
         * True for the link shortener's addresses, which the web views do not load.
         */
        fun isBranchUrl(url: String?): Boolean {
            val host = url?.let { Uri.parse(it).host } ?: return false
            return host == BRANCH_HOST || host.endsWith(".$BRANCH_HOST")
        }

        /**
         * Opens the screen a link points at, inside [activity].
         */
        fun handleDeepLink(activity: MainActivity, url: String?, content: StoryContent?) {
            if (url.isNullOrEmpty()) {
                return
            }
            val uri = Uri.parse(url)
            val segments = uri.pathSegments
            when {
                segments.size >= 2 && segments[0] == "tag" ->
                    ChildScreenOpener.openTopicFeed(activity, segments[1], null, null, true)
                uri.scheme == "http" || uri.scheme == "https" ->
                    if (content != null && segments.isNotEmpty() && content.shortId == segments.last()) {
                        ChildScreenOpener.openStoryDetails(activity, content.id ?: segments.last(), false)
                    } else if (uri.host == SITE_HOST && segments.isNotEmpty()) {
                        ChildScreenOpener.openStoryDetails(activity, segments.last(), false)
                    } else {
                        ChildScreenOpener.openWebViewFragment(activity, url)
                    }
                segments.isNotEmpty() ->
                    ChildScreenOpener.openStoryDetails(activity, segments.last(), false)
            }
        }
    }
}
