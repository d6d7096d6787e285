/*
 * Shows one embedded item from a story card: the card comes lazily from the fragment arguments,
 * and its first content drives the caption, the size of the embed container, what the web view
 * loads and a row of tappable tag views. The toolbar menu bookmarks through AccountManager, opens
 * search and opens a share chooser. The bookmark icon is refreshed when the view is created and on
 * every AccountUpdatedEvent from EventBus. content is only set in onViewCreated, so the content
 * getters return empty values before then.
 */
package mnn.Android.ui.details

import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.EmbedType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.helper.NuttyHtmlPatcher
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APToolbar
import mnn.Android.ui.controls.FlowLayout
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledTagTextView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.EmbedItemWebView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EmbedDetailsFragment : BaseFragment(), DetailsFragment {
    /**
     * Returns an empty string while content is null, before onViewCreated or when the card has no
     * contents.
     */
    override fun getContentUrl(): String {
        return content?.run { ScreenOpener.generateShareUrl(requireActivity(), this) } ?: ""
    }

    /**
     * Both tag getters fall back to an empty list while content is null; this one reads tags and
     * the next one reads tagObjs.
     */
    override fun getAllContentTags(): List<TagObject> {
        return content?.tags ?: emptyList()
    }

    override fun getCurrentContentTags(): List<TagObject> {
        return content?.tagObjs ?: emptyList()
    }

    private var content: StoryContent? = null
    private var bookmarkMenuItem: MenuItem? = null
    /**
     * Resolved at most once per instance. Missing arguments or a missing key give an empty
     * StoryCard, so card is never null and later code reads its fields without checks.
     */
    private val cardLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arguments?.run {
            getParcelable<StoryCard>("DetailsFragment.card")
        } ?: StoryCard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so account events can arrive while
        // the view is gone; updateBookmarkState skips the toolbar tint in that window.
        EventBus.getDefault().register(this)
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?,
                                savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_embed_details, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the toolbar menu has not been created yet, bookmarkMenuItem is null and only the
        // toolbar tint step has any effect.
        updateBookmarkState()

        // Caption, content and embed all come from the first element of contents. With a null or
        // empty list the caption is cleared and nothing is loaded into the web view.
        content = card.contents?.firstOrNull()
        requireView().findViewById<ScaledExcerptTextView>(R.id._tv_caption).text = card.contents?.firstOrNull()?.embedCaption
        val embed = card.contents?.firstOrNull()
        if (embed != null)
            applyEmbedContent(embed)

        addTagViews()

        reportScreenDetails()
    }

    override fun getToolbarMenuResId(): Int = R.menu.fragment_story_details

    override fun isToolbarBackButtonEnabled(): Boolean = true

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_bookmark -> {
                // The headline is null when the card has no contents.
                AccountManager.bookmarkCardNew(card.id, card.contents?.firstOrNull()?.headline, true, card.isPr(), card.cardType.value)
                return true
            }

            R.id.action_search -> {
                ChildScreenOpener.openSearch(activity as MainActivity)
                return true
            }

            R.id.action_share -> {
                // With no content nothing is shared, but the click still counts as handled.
                content?.run {
                    ScreenOpener.openShareChooser(requireActivity(), this, card.cardType.value)
                }
                return true
            }

            else -> return super.onMenuItemClick(item)
        }
    }

    override fun onToolbarMenuCreated(menu: Menu) {
        bookmarkMenuItem = menu.findItem(R.id.action_bookmark)
    }

    override fun reportScreenDetails() {
        // Inside a feed pager only the visible page reports.
        if (!this.isInFeedPager || userVisibleHint) {
            content?.run {
                Analytics.reportScreenStoryDetails(this, card.cardType.value)
            }
        }
    }

    @Subscribe
    fun onMessageEvent(event: AccountUpdatedEvent) {
        updateBookmarkState()
    }

    private fun addTagViews() {
        // Tag views are added only to an empty container, so calling this again on the same view
        // does not duplicate them.
        if (requireView().findViewById<FlowLayout>(R.id._tags_container).childCount == 0) {
            // Uses nonApfTags, a different list from the ones the tag getters return; each tag
            // becomes a themed text view with left padding only.
            content?.nonApfTags?.forEach { tag ->
                val wrapper = ContextThemeWrapper(requireContext(), R.style.StoryItemTag)
                val tv = ScaledTagTextView(wrapper)
                tv.text = tag.name
                tv.setPadding(resources.getDimensionPixelSize(R.dimen.embed_details_tag_left_padding), 0, 0, 0)
                tv.setOnClickListener { onTagClicked(this, tag, it) }
                requireView().findViewById<FlowLayout>(R.id._tags_container).addView(tv)
            }
        }
    }

    /**
     * Sizing order is a nonzero embedRatio, then embedHeight, then a default ratio. For example, a
     * null ratio and a height of 250.9 give a fixed height of 250 dp in pixels, ratio 0f and mode
     * 0.
     */
    private fun applyEmbedContent(embed: StoryContent) {
        val ratio: Float?
        val height: Float?
        if (isNonZeroRatio(embed.embedRatio)) {
            ratio = embed.embedRatio
            requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).ratio = ratio!!
            requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).ratioMode = 2
        } else if (embed.embedHeight != null) {
            height = embed.embedHeight
            val lp = requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams
            // toInt truncates, so fractional dip values are rounded down before conversion.
            lp.height = UiUtils.pixFromDip(height!!.toInt())
            requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams = lp
            requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).ratio = 0f
            requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).ratioMode = 0
        } else {
            // use default 16x9 ratio
            ratio = 1.78f
            requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).ratio = ratio
            requireView().findViewById<RatioFrameLayout>(R.id._ratio_container).ratioMode = 2
        }

        // Youtube embeds with a recognizable video ID get a click interceptor.
        if (embed.embedType == EmbedType.YOUTUBE) {
            // try to get the video ID out of the embed HTML
            val videoId: String? = NuttyHtmlPatcher.parseYoutubeIdFromEmbed(embed.embedHTML)
            // The interceptor listener is set only when an id can be parsed; other embeds get no
            // listener here.
            if (videoId != null) {
                requireView().findViewById<View>(R.id._web_view_click_interceptor).setOnClickListener { onEmbedClick(it) }
            }
        }

        val html: String? = embed.embedHTML
        // HTML without a "<body" substring is wrapped in a zero-margin body, so "<iframe ...>"
        // loads edge to edge; HTML that has its own body is loaded unchanged.
        if(!html.isNullOrEmpty()) {
            val html1 =
                if (!html.contains("<body")) "<body style=\"margin: 0; padding: 0\">" + html + "</body>" else html
            requireView().findViewById<EmbedItemWebView>(R.id._web_view).loadDataWithBaseURL(null, html1, "text/html", "utf-8", null)
        } else {
            // When there is no HTML, the link URL is loaded instead, or about:blank if that is
            // null too.
            requireView().findViewById<EmbedItemWebView>(R.id._web_view).loadUrl(embed.embedLinkURL ?: "about:blank")
        }
        requireView().findViewById<EmbedItemWebView>(R.id._web_view).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun isNonZeroRatio(ratio: Float?): Boolean {
        // Null and 0f both give false; any other value gives true.
        return ratio?.equals(0f) == false
    }

    private fun onEmbedClick(view: View?) {
        // The click is consumed without further action.
    }

    private val card: StoryCard get() = cardLazy.value

    private fun onTagClicked(fragment: EmbedDetailsFragment, tag: TagObject, view: View) {
        ChildScreenOpener.openTopicFeed(fragment.activity as MainActivity, tag.id, tag.name)
        // Reports the tag tap with the current content, which may be null.
        Analytics.reportDetailsTagTap(tag.id, fragment.content, fragment.card.cardType.value)
    }

    private fun updateBookmarkState() {
        val ac = AccountManager.account
        // With no account the card counts as not bookmarked.
        val bookmarked = ac?.isFavoriteCard(card.id) ?: false
        bookmarkMenuItem?.icon = ContextCompat.getDrawable(requireContext(), if (bookmarked) R.drawable.ic_toolbar_bookmarked else R.drawable.ic_toolbar_bookmark)
        val toolbar: APToolbar? = view?.findViewById(R.id._toolbar)
        toolbar?.tintMenuItems()
    }
}
