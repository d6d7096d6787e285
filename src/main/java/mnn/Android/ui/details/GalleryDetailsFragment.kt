/*
 * Shows one story's photo gallery as an HTML page in a web view, keyed by the content id taken
 * from the fragment arguments. The content id is handed to the server-data base class as input.
 * When `showData` gets the `StoryContent`, it stores it, refreshes the bookmark icon, loads the
 * page built by the subclass's `loadHTML` and routes web-view taps to `handleWebViewClick`.
 * Subclasses build that page with `createHTMLGallery` and `getTagObjects`, whose hrefs (an image
 * index, or a topic prefix with id and name) are exactly what `handleWebViewClick` parses. The
 * fragment listens on the event bus from `onCreate` to `onDestroy` so that account updates re-sync
 * the bookmark icon. Until `showData` runs, `story` is null, so sharing does nothing and tags and
 * the content URL come back empty.
 */
package mnn.Android.ui.details

import android.content.res.AssetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import mnn.Android.TorvaLixApplication
import mnn.Android.DeviceUtils
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.controls.APToolbar
import mnn.Android.ui.controls.APWebView
import mnn.Android.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class GalleryDetailsFragment :
        ServerDataFragment<String, StoryContent, StoryDetailsViewModel>(), DetailsFragment {

    /**
     * Read from the arguments on first access; missing arguments or a missing key give an empty
     * string, which is still used as the loader input and the bookmark key.
     */
    private val contentIdLazy = lazy { arguments?.getString("DetailsFragment.contentId") ?: "" }
    private val contentId by contentIdLazy

    /**
     * May be null; it is only forwarded to analytics calls.
     */
    private val cardTypeLazy = lazy { arguments?.getString("DetailsFragment.cardType") }
    private val cardType by cardTypeLazy

    /**
     * Base URL for the loaded page, so relative hrefs such as '3' come back from taps prefixed
     * with it, and `handleWebViewClick` strips it off.
     */
    private val baseUrl = "file:///android_asset/html/"
    private val bulletHtml = "<span class=\"bullet\">      </span>"
    /**
     * Splits topic id from topic name in tag links; the id ends at the first occurrence, so an id
     * containing this text would be cut short.
     */
    private val tagSeparator = ";;"

    protected val assetManager: AssetManager = TorvaLixApplication.INSTANCE.resources.assets

    private var story: StoryContent? = null

    private var bookmarkItem: MenuItem? = null

    @Subscribe
    fun onMessageEvent(event: AccountUpdatedEvent) {
        updateBookmarkState()
    }

    private fun updateBookmarkState() {
        // No signed-in account counts as not bookmarked.
        val isBookmarked = AccountManager.account?.isFavoriteContent(contentId) ?: false
        bookmarkItem?.icon = ContextCompat.getDrawable(requireContext(),
                if (isBookmarked) mnn.Android.R.drawable.ic_toolbar_bookmarked
                else mnn.Android.R.drawable.ic_toolbar_bookmark)
        view?.findViewById<APToolbar>(mnn.Android.R.id._toolbar)?.tintMenuItems()
    }

    override fun reportScreenDetails() {
        // Pages sitting off-screen in the feed pager do not report; nothing is reported before the
        // story has loaded.
        if (!isInFeedPager || userVisibleHint) {
            story?.let {
                Analytics.reportScreenStoryDetails(it, cardType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(mnn.Android.R.layout.fragment_gallery_details, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun getInput() = contentId

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            mnn.Android.R.id.action_share -> {
                story?.let { ScreenOpener.openShareChooser(requireActivity(), it, null) }
                true
            }
            mnn.Android.R.id.action_bookmark -> {
                // Sends whatever story fields are loaded; before `showData` they are all null and
                // the PR flag is false.
                AccountManager.bookMarkContentNew(contentId,
                        story?.headline,
                        true,
                        story?.prTag != null,
                        story?.alertLinkDateTime,
                        FormatUtils.getAnalyticsDate(story?.updated),
                        story?.bylines)
                true
            }
            mnn.Android.R.id.action_search -> {
                // Assumes the host activity is `MainActivity`; any other host throws
                // `ClassCastException`.
                ChildScreenOpener.openSearch(activity as MainActivity)
                true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    override fun showData(data: StoryContent) {
        story = data

        updateBookmarkState()

        // Needs the view to exist and `loadHTML` to return non-null, otherwise `!!` throws.
        view!!.findViewById<APWebView>(mnn.Android.R.id._vp_gallery_details).loadDataWithBaseURL(
                baseUrl, loadHTML(data)!!, "text/html", "utf-8", null)

        // The listener is set again on each `showData`, replacing the previous one.
        view!!.findViewById<APWebView>(mnn.Android.R.id._vp_gallery_details).setOnWebviewClickEventListener(
                object : APWebView.OnClickEventListener {
                    override fun onWebViewClickEvent(request: String): Boolean {
                        return handleWebViewClick(request)
                    }
                })

        reportScreenDetails()
    }

    private fun handleWebViewClick(url: String): Boolean {
        val trimmedUrl = url.substringAfter(baseUrl)

        if (trimmedUrl.contains("torvalix-topic:")) {
            val topicId = trimmedUrl.substringAfter("torvalix-topic:").substringBefore(tagSeparator)
            val topicName = trimmedUrl.substringAfter(tagSeparator)

            // Uses the context as `MainActivity`, the same host precondition as search.
            ChildScreenOpener.openTopicFeed(context as MainActivity, topicId, topicName)
            Analytics.reportDetailsTagTap(topicId, story, cardType)
        } else {
            // Gallery links carry the image index as their href
            val image = trimmedUrl.toIntOrNull()?.let { index -> story?.media?.getOrNull(index) }
            // An href of '3' opens `media[3]`; a non-numeric or out-of-range href yields null and
            // the tap is ignored.
            if (image != null) {
                ScreenOpener.openGallery(this, image.id ?: "", story?.id ?: "")
                Analytics.reportImageInGalleryDetailsClicked(story?.headline)
            }
        }

        // Every tap is reported as handled, including ignored ones.
        return true
    }

    /**
     * With five images, the first column gets indices 0, 2 and 4 and the second gets 1 and 3. Each
     * link's href is the index, which `handleWebViewClick` maps back. A null media list yields one
     * empty column; an empty list yields two.
     */
    protected fun createHTMLGallery(storyContent: StoryContent): String {
        var html = ""
        val media = storyContent.media

        html += "<div class='photo-column' style='padding-bottom: 16px'>"

        media?.let {
            // Even-indexed images go in the first column, odd-indexed in the second
            for (i in 0 until it.size step 2) {
                val image = it[i]
                // Each image URL is built for the device's screen width in pixels.
                html += "<a href='$i'><img src=${image.buildImageUrl(DeviceUtils.getScreenWidthPixelSize(resources))}></a>"
            }

            html += "</div>\n<div class='photo-column' style='padding-bottom: 16px'>"

            for (i in 1 until it.size step 2) {
                val image = it[i]
                html += "<a href='$i'><img src=${image.buildImageUrl(DeviceUtils.getScreenWidthPixelSize(resources))}></a>"
            }
        }

        html += "</div>\n"

        return html
    }

    /**
     * Each tag becomes a topic link followed by a bullet span, including after the last one; null
     * tags give an empty string.
     */
    protected fun getTagObjects(data: StoryContent): String {
        var html = ""

        val tags = data.nonApfTags

        tags?.forEachIndexed { _, tagObject ->
            html += "<a href='torvalix-topic:${tagObject.id}$tagSeparator${tagObject.name}' style='text-decoration:none'>${tagObject.name}</a>$bulletHtml"
        }

        return html
    }

    /**
     * Comes from `tags`, while the current tags come from `tagObjs`; both are empty before load.
     */
    override fun getAllContentTags(): List<TagObject> = story?.tags ?: emptyList()

    override fun getCurrentContentTags(): List<TagObject> = story?.tagObjs ?: emptyList()

    override fun getContentUrl(): String = story?.let { ScreenOpener.generateShareUrl(requireActivity(), it) } ?: ""

    override fun isToolbarBackButtonEnabled() = true

    override fun getToolbarMenuResId() = mnn.Android.R.menu.fragment_story_details

    override fun onToolbarMenuCreated(menu: Menu) {
        // Kept for `updateBookmarkState`; the icon is not refreshed here, so it changes only on
        // the next `showData` or account event.
        bookmarkItem = menu.findItem(mnn.Android.R.id.action_bookmark)
    }

    /**
     * Must return the full page, since `showData` rejects null with `!!`.
     */
    abstract fun loadHTML(storyContent: StoryContent): String?
}
