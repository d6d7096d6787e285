@file:JvmName("PageRenderer")

package net.sydalor.android.explore

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.article.ArticleHtmlLinkContainer
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.graphql.ListStyle
import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.ui.bindable.nativo.NativoNativeAdItem
import com.torvalix.app.util.InfeedAdSlotManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.adtracing.TraceSink
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.article2.groupHtmlStrings
import net.sydalor.android.article4.ArticleHtmlStringItem
import net.sydalor.android.article4.ArticleImageOrSponsorItem
import net.sydalor.android.article4.EmbedOrTopicItem
import net.sydalor.android.article4.GalleryItem
import net.sydalor.android.article4.HubRowItem
import net.sydalor.android.bookmarksui.BookmarksViewModel
import net.sydalor.android.callbacks.ArticleCallback
import net.sydalor.android.callbacks.ArticleListener
import net.sydalor.android.callbacks.InfeedAdSlotTracker
import net.sydalor.android.callbacks.ListItemClickHandler
import net.sydalor.android.callbacks.NavigationCallback
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.callbacks.ScreenClickListener
import net.sydalor.android.kitchensink.FeedStyles
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.listitems.AdClickListener
import net.sydalor.android.listitems.AdContainerListener
import net.sydalor.android.listitems.AdListItem
import net.sydalor.android.listitems.ArticleClickListener2
import net.sydalor.android.listitems.BreakingListItem
import net.sydalor.android.listitems.BreakingPromoItem
import net.sydalor.android.listitems.BulletTextItem
import net.sydalor.android.listitems.FeaturePromoItem
import net.sydalor.android.listitems.FeedRowClickAction
import net.sydalor.android.listitems.KitchenSinkArticleItem
import net.sydalor.android.listitems.ListHeaderItem
import net.sydalor.android.listitems.LiveBlogPromoItem
import net.sydalor.android.listitems.MainPromoItem
import net.sydalor.android.listitems.NarrowArticleItem
import net.sydalor.android.listitems.LocalNewsListItem
import net.sydalor.android.listitems.PromoItem
import net.sydalor.android.listitems.PromptHeaderItem
import net.sydalor.android.search.EventStoreAdapter
import net.sydalor.android.listitems.TodayInHistoryItem
import net.sydalor.android.listitems2.List3HeaderItem
import net.sydalor.android.listitems.DividerAndFooterItem
import net.sydalor.android.listitems.GoogleAdListItem
import net.sydalor.android.listitems.KitchenSinkListItem
import net.sydalor.android.listitems.PubmaticBannerItem
import net.sydalor.android.listitems.VideoPlaylistItem
import net.sydalor.android.networkstate.NetworkSnapshot
import net.sydalor.android.perfads.PerfAdsData
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.sportspoll.SportsPollTopItem
import net.sydalor.android.consent.DianomiConsentInjector
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.viafoura.ViafouraViewModel
import net.sydalor.android.youtube3.YouTubePlayerHolder

/**
 * Appends a page's KitchenSink modules to [adapter] as list rows, after whatever rows the adapter
 * already holds (the explore screen keeps its recent-search rows above the page): a container
 * gives its children, a story a [KitchenSinkListItem], the sports poll a [SportsPollTopItem] with
 * the week and voter last chosen, followed by its ranking rows (HubRowItem type 4, a tapped team
 * handed to [onPollRowClick]) and the ad slots between them, a video playlist a
 * [VideoPlaylistItem] whose videos open through [bookmarkListener] (the host's navigation) after
 * publishing the playlist to [videoScreenHolder], an ad slot a Google or PubMatic banner row (a
 * "OpenWrap" module is PubMatic's) and a Nativo slot a [NativoNativeAdItem]. Each module's rows end
 * with a divider, and [onRendered] runs once the page is bound while a host activity is present.
 *
 * Module kinds with no row class of their own (galleries, embeds, trending, team modules) add
 * nothing, so the callbacks and screen objects their rows would take ([connection], [refresh],
 * [onReset], [onSignInRequired], [onWeekSelected], [onNewsListLoaded], the view models, player
 * pool, fragment manager and consent injector) are carried but not read here; [youTubePlayers]
 * gives the context when no host activity is present.
 *
 * The parameters are in the callers' order. The slots named `slotN` are ones the explore screen
 * leaves empty; this renderer reads none of them. [defaultsMask] is the callers' compiled
 * default-argument mask: the arguments it marks are already passed as null, so it changes nothing.
 */
fun renderPage(
    modules: List<*>,
    connection: NetworkSnapshot?,
    refresh: Boolean,
    slot3: Any?,
    onPollRowClick: (Any?) -> Unit,
    adapter: GroupieAdapter,
    slot6: Any?,
    slot7: Any?,
    slot8: Any?,
    onRendered: () -> Any?,
    onReset: () -> Any?,
    favoritesViewModel: BookmarksViewModel,
    bookmarkListener: NavigationHelper?,
    onSignInRequired: () -> Any?,
    commentsViewModel: ViafouraViewModel,
    hostActivity: FragmentActivity?,
    lifecycleOwner: LifecycleOwner,
    playerPool: PlayerPool,
    fragmentManager: FragmentManager,
    analytics: AnalyticsDispatcher,
    dianomiConsentInjector: DianomiConsentInjector,
    selectedWeek: String,
    selectedVoter: String,
    onWeekSelected: (String) -> Any?,
    onWeekLabelSelected: (String) -> Any?,
    onVoterSelected: (String) -> Any?,
    slot26: Any?,
    slot27: Any?,
    slot28: Any?,
    isDarkMode: Boolean,
    perfAdsData: PerfAdsData,
    traceSink: TraceSink,
    onNewsListLoaded: (TopNewsList) -> Any?,
    videoScreenHolder: VideoScreenHolder,
    youTubePlayers: YouTubePlayerHolder,
    slot35: Any?,
    defaultsMask: Int,
) {
    val context: Context = hostActivity ?: youTubePlayers.context
    var position = 0
    // The page's ad slots are the explore screen's in-feed slots: the first is asked at once, the next
    // ones as the list scrolls to them (InfeedScrollListener) or the one before ends.
    InfeedAdSlotTracker.reset(InfeedAdSlotManager.Screen.EXPLORE)

    // A module's rows, its children's included: a container's children and a poll's ranking rows
    // (each a DATA child with a poll row, an ad slot, both or neither) follow their parent.
    fun addRows(module: KitchenSinkData, rows: ArrayList<Group>) {
        when (module.dataType) {
            KitchenSinkDataType.CONTAINER -> {
                for (child in module.items.orEmpty()) {
                    addRows(child, rows)
                }
            }
            KitchenSinkDataType.DATA -> {
                if (module.url.isNotEmpty()) {
                    rows.add(KitchenSinkListItem(context, module, isDarkMode, null, position++, null, module.gtmModule))
                }
                if (module.pollModuleRowFragment != null) {
                    rows.add(HubRowItem(4, module, onPollRowClick, isDarkMode))
                }
                val ad = module.googleAd
                if (ad != null && !ad.adId.isNullOrBlank()) {
                    rows.add(adRow(context, ad, isDarkMode, perfAdsData, traceSink, adapter, InfeedAdSlotManager.Screen.EXPLORE))
                }
            }
            KitchenSinkDataType.SPORTS_POLL_MODULE -> {
                // The week spinner shows only while no voter is chosen; its label ("Week 5") is
                // searched by its number.
                rows.add(
                    SportsPollTopItem(
                        isDarkMode, module, { week: Any? -> onWeekLabelSelected(week as String) },
                        { voter: Any? -> onVoterSelected(voter as String) }, selectedWeek, selectedVoter, null,
                        module.gtmModule
                    )
                )
                for (child in module.items.orEmpty()) {
                    addRows(child, rows)
                }
            }
            KitchenSinkDataType.VIDEO -> {
                videoRow(context, module, isDarkMode, analytics, videoScreenHolder, bookmarkListener)?.let { rows.add(it) }
            }
            KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD, KitchenSinkDataType.NATIVO_AD -> {
                adSlotRow(context, module, isDarkMode, perfAdsData, traceSink, adapter, InfeedAdSlotManager.Screen.EXPLORE)?.let { rows.add(it) }
            }
            else -> {}
        }
    }

    for (module in modules) {
        if (module !is KitchenSinkData) continue
        val rows = ArrayList<Group>()
        addRows(module, rows)
        if (rows.isEmpty()) continue
        adapter.addAll(rows)
        adapter.add(DividerAndFooterItem(isDarkMode, 1))
    }
    InfeedAdSlotTracker.prefetchNext(InfeedAdSlotManager.Screen.EXPLORE)
    if (hostActivity != null) {
        onRendered()
    }
}

/**
 * An ad slot module's row, one of [screen]'s in-feed ad slots: a Google or PubMatic banner ([adRow])
 * or, for a Nativo slot, a [NativoNativeAdItem]; none for a slot without its ad unit or section.
 */
internal fun adSlotRow(
    context: Context,
    module: KitchenSinkData,
    isDarkMode: Boolean,
    perfAdsData: PerfAdsData,
    traceSink: TraceSink,
    adapter: GroupAdapter<*>,
    screen: InfeedAdSlotManager.Screen,
): Group? {
    val ad = module.googleAd
    if (module.dataType == KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD && ad != null && !ad.adId.isNullOrBlank()) {
        return adRow(context, ad, isDarkMode, perfAdsData, traceSink, adapter, screen)
    }
    val nativo = module.nativoAd
    val sectionUrl = nativo?.androidSectionUrl ?: nativo?.sectionUrl
    if (module.dataType != KitchenSinkDataType.NATIVO_AD || sectionUrl.isNullOrBlank()) return null
    val theme = if (isDarkMode) ColorTheme.NIGHT else ColorTheme.DAY
    val listener = RowRemovingListener(adapter, screen)
    val row = NativoNativeAdItem(context, sectionUrl, theme, perfAdsData, traceSink, listener)
    listener.row = row
    InfeedAdSlotTracker.addAd(row, screen)
    return row
}

/** A story of its own (a promo without a list style or sponsor), which a feed shows as a plain story row. */
fun isPlainStory(module: KitchenSinkData): Boolean =
    module.dataType == KitchenSinkDataType.DATA && module.items == null && module.url.isNotEmpty() && module.listStyle == ListStyle.Default && module.sponsored.isNullOrEmpty()

/**
 * A video playlist module's row: a tapped video publishes the playlist to the screen's video state
 * and opens the vertical videos through [navigator] (the host's navigation). None for an empty
 * playlist.
 */
fun videoRow(
    context: Context,
    module: KitchenSinkData,
    isDarkMode: Boolean,
    analytics: AnalyticsDispatcher?,
    videoScreenHolder: VideoScreenHolder,
    navigator: NavigationHelper?,
): Group? {
    val playlist = module.videoList?.convertToVideoPlaylistModel(module.pageData)
    if (playlist == null || playlist.playlist.isEmpty()) return null
    val onVideoClick = PlaylistVideoClick(videoScreenHolder, playlist, module.gtmModule, analytics, context, navigator)
    return VideoPlaylistItem(context, playlist, isDarkMode, null, module.gtmModule, onVideoClick)
}

/**
 * The rows of a feed module that is more than a plain story, by its data type and, for a list or a
 * promo, its list style (the feeds' switches over KitchenSinkDataType and ListStyle): a video
 * playlist's row ([videoRow]), a gallery's (article4/GalleryItem, its photos opening full screen),
 * and for a list (a DATA module with its own stories, or the trending list) or a styled promo, the
 * module's header (List3HeaderItem: its title, description and link; a promo's header is its
 * module title, and a sponsored promo's sponsor line, article4/ArticleImageOrSponsorItem, follows it) followed by its stories in the rows of its list style: the breaking-news list's
 * lead and bullets, list B's article rows, list D's (and the lead promo's) main promo and narrow
 * rows, list E's header story and bullets, the trending bullets, the feature promo, the
 * today-in-history promo, a live blog's promo, local news rows (or, on the home feed, [locationPrompt]'s
 * prompt to set a location up while there are none); the other styles (H, the right rails, the hub peek,
 * the carousels, Default) plain story rows. A tapped story opens through [mainActivity] among the
 * module's stories, its module tracked on the top news screen ([analytics]). A video playlist has
 * its title's header; an iframe, a rich-text module, a poll (a container's column's) and the page's
 * sponsor have the rows an article and Explore give them. Other kinds (plain stories, containers,
 * ads, HTML embeds) are the caller's and give no row here; a team module has no row of its own in
 * the app, and gives none.
 */
fun moduleRows(
    context: Context,
    module: KitchenSinkData,
    isDarkMode: Boolean,
    mainActivity: MainActivity?,
    analytics: AnalyticsDispatcher,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    videoScreenHolder: VideoScreenHolder,
    locationPrompt: EventStoreAdapter? = null,
): List<Group> {
    val rows = ArrayList<Group>()
    when (module.dataType) {
        KitchenSinkDataType.VIDEO -> {
            videoRow(context, module, isDarkMode, analytics, videoScreenHolder, mainActivity)?.let { row ->
                // The playlist's title heads it, as a promo's module title does.
                val title = module.videoList?.title.orEmpty()
                if (mainActivity != null && title.isNotBlank()) {
                    rows.add(List3HeaderItem(mainActivity, KitchenSinkData(title = title, gtmModule = module.gtmModule), isDarkMode, NavigationCallback(mainActivity, 1),
                        NavigationCallback(mainActivity, 0), { _: FrameLayout -> }, null, module.gtmModule))
                }
                rows.add(row)
            }
            return rows
        }
        KitchenSinkDataType.IFRAME -> {
            // The embed's frame, as an article shows its own (article2/ArticleViewExtensions).
            module.iframe?.let { rows.add(EmbedOrTopicItem(isDarkMode, it, null, module.gtmModule)) }
            return rows
        }
        KitchenSinkDataType.RICH_TEXT_MODULE -> {
            // The module's text in the article's HTML-string rows; a link in it opens in the app.
            for (text in module.richTextModuleList.orEmpty().groupHtmlStrings().filterIsInstance<ArticleHtmlLinkContainer>()) {
                rows.add(ArticleHtmlStringItem(isDarkMode, text, { link: Any? -> mainActivity?.openArticle(link as Article, null, null, false) }, null, false, { _: Any? -> }))
            }
            return rows
        }
        KitchenSinkDataType.SPORTS_POLL_MODULE -> {
            // A poll in a container's column: its header, then its ranking rows, as renderPage shows them (no week or voter chosen).
            rows.add(SportsPollTopItem(isDarkMode, module, { _: Any? -> }, { _: Any? -> }, "", "", null, module.gtmModule))
            module.items.orEmpty().filter { it.pollModuleRowFragment != null }.forEach { rows.add(HubRowItem(4, it, { _: Any? -> }, isDarkMode)) }
            return rows
        }
        KitchenSinkDataType.SPONSORED -> {
            // The page's sponsor: its line, image and "what is this"; a tap follows its link in the app.
            if (!module.sponsored.isNullOrEmpty()) {
                rows.add(ArticleImageOrSponsorItem(context, module, isDarkMode, AdClickListener { url -> mainActivity?.handleDeepLink(Uri.parse(url), true) }))
            }
            return rows
        }
        KitchenSinkDataType.GALLERY -> {
            val gallery = module.galleryModule as? ArticleGallery
            if (gallery != null && mainActivity != null) {
                rows.add(GalleryItem(isDarkMode, gallery, true, mainActivity, fragmentManager, lifecycle, mainActivity))
            }
            return rows
        }
        KitchenSinkDataType.DATA, KitchenSinkDataType.TRENDING -> {}
        else -> return rows
    }
    val isList = module.items != null || module.dataType == KitchenSinkDataType.TRENDING
    val stories: List<KitchenSinkData> = (if (isList) module.items.orEmpty() else listOf(module)).filter { it.url.isNotEmpty() }
    val style = module.listStyle
    val theme = if (isDarkMode) ColorTheme.NIGHT else ColorTheme.DAY
    val onStory = ArticleCallback(module, analytics, mainActivity, stories)
    val onArticle = ArticleListener(module, analytics, mainActivity)
    val header = if (isList) module else KitchenSinkData(title = module.moduleTitle, gtmModule = module.gtmModule)
    if (mainActivity != null && (header.title.isNotBlank() || header.titleIcon != null)) {
        // The header's link opens a section page as a section, anything else as an article.
        // A carousel's stories scroll sideways in the header's bottom container; the header is all of its rows.
        val content: (FrameLayout) -> Unit = if (style in CAROUSELS) carousel(mainActivity, module, stories, theme, analytics) else { _ -> }
        rows.add(List3HeaderItem(mainActivity, header, isDarkMode, NavigationCallback(mainActivity, 1), NavigationCallback(mainActivity, 0), content, null, module.gtmModule))
        if (style in CAROUSELS) return rows
    }
    // A sponsored promo's sponsor line under its header, as the page's sponsor shows.
    if (!module.sponsored.isNullOrEmpty()) rows.add(ArticleImageOrSponsorItem(context, module, isDarkMode, AdClickListener { url -> mainActivity?.handleDeepLink(Uri.parse(url), true) }))
    val plainClick = ListItemClickHandler(mainActivity, stories.toImmutableList())
    if (style == ListStyle.LocalNewsItemStream && stories.isEmpty() && locationPrompt != null) {
        // Local news without a location yet: the prompt to set one up (on the home feed, which asks for it).
        rows.add(PromptHeaderItem(context, locationPrompt))
    }
    stories.forEachIndexed { index, story ->
        val row: Group = when {
            module.dataType == KitchenSinkDataType.TRENDING || style == ListStyle.PageListTrending || style == ListStyle.PagePromoModuleFromListNRN ->
                BulletTextItem(context, story.title, story.publishedTime, story.url, story.type, isDarkMode, story.graphqlQueryType, ArticleClickListener2 { FeedRowClickAction.open(onStory, it) },
                    module.breakingNewsEyebrowEnabled, story.liveEvent, !module.hideDate, story.liveEvent, story.pageDisplayDateEnum, story.displayReadingTime, story.readingTime)
            style == ListStyle.BreakingNewsList && index == 0 ->
                BreakingPromoItem(context, story.itemId, !module.hideSubTitle, module.hideDescription, story.title, story.description, story.apImage, story.publishedTime, story.eyebrow,
                    story.sublistTitle, story.url, isDarkMode, story.graphqlQueryType, story.type, onStory, !module.hideImages, null, module.gtmModule, story.liveEvent,
                    story.pageDisplayDateEnum, story.displayReadingTime, story.readingTime, !module.breakingNewsEyebrowEnabled, module.breakingNewsEyebrowEnabled, story.liveEvent)
            style == ListStyle.BreakingNewsList ->
                BreakingListItem(context, story.itemId, story.title, story.publishedTime, story.url, story.primaryMediaType, isDarkMode, story.graphqlQueryType, story.type, onStory,
                    false, story.pageDisplayDateEnum, story.displayReadingTime, story.readingTime, story.liveEvent, module.breakingNewsEyebrowEnabled, false)
            style == ListStyle.PageListStandardB ->
                KitchenSinkArticleItem(context, story, isDarkMode, index, null, module.gtmModule, onArticle, module.hideDate, story.liveEvent, index == 0)
            (style == ListStyle.PagePromoModuleA || style == ListStyle.PageListStandardD || style == ListStyle.PageListStandardDNoCrop) && index == 0 && FeedStyles.isLiveBlog(FeedStyles.pageTypeFromRaw(story.type)) ->
                LiveBlogPromoItem(context, story, story.sublistTitle, module.hideDescription, isDarkMode, module.hideDate, story.liveEvent, module.breakingNewsEyebrowEnabled,
                    story.publishedTime, story.pageDisplayDateEnum, onArticle, !module.hideImages, null, module.gtmModule)
            (style == ListStyle.PagePromoModuleA || style == ListStyle.PageListStandardD || style == ListStyle.PageListStandardDNoCrop) && index == 0 ->
                MainPromoItem(context, story.itemId, story.title, story.description, story.apImage, story.url, story.primaryMediaType, theme, story.graphqlQueryType, story.type,
                    story.publishedTime, onStory, null, module.gtmModule, index, !module.hideDate, story.displayReadingTime, story.readingTime, story.pageDisplayDateEnum)
            style == ListStyle.PageListStandardD || style == ListStyle.PageListStandardDNoCrop ->
                NarrowArticleItem(context, story.itemId, story.title, story.publishedTime, story.url, story.apImage, isDarkMode, story.graphqlQueryType, story.type, onStory, index,
                    null, module.gtmModule, !module.hideDate, story.pageDisplayDateEnum, story.displayReadingTime, story.readingTime)
            style == ListStyle.PageListStandardE && index == 0 ->
                ListHeaderItem(context, story.itemId, story.title, story.description, story.publishedTime, story.apImage, story.eyebrow, story.url, story.type, isDarkMode, onStory,
                    module.breakingNewsEyebrowEnabled, story.liveEvent, story.liveEvent, module.hideDescription, !module.hideImages, null, module.gtmModule, false,
                    story.pageDisplayDateEnum, story.displayReadingTime, story.readingTime, false)
            style == ListStyle.PageListStandardE ->
                BulletTextItem(context, story.title, story.publishedTime, story.url, story.type, isDarkMode, story.graphqlQueryType, ArticleClickListener2 { FeedRowClickAction.open(onStory, it) },
                    module.breakingNewsEyebrowEnabled, story.liveEvent, !module.hideDate, story.liveEvent, story.pageDisplayDateEnum, story.displayReadingTime, story.readingTime)
            style == ListStyle.PagePromoModuleFromListE ->
                FeaturePromoItem(context, story.itemId, story.title, story.description, story.publishedTime, story.apImage, story.url, story.primaryMediaType, story.eyebrow,
                    story.ctaButtonText, story.ctaUrl, isDarkMode, story.graphqlQueryType, story.type, onArticle, !module.hideImages, null, module.gtmModule)
            style == ListStyle.LocalNewsItemStream && mainActivity != null ->
                LocalNewsListItem(mainActivity, story.title, story.apImage, story.url, story.graphqlQueryType, story.type, ListItemClickHandler(mainActivity, module), true, null, module.gtmModule, 0)
            style == ListStyle.PagePromoModuleFromListETIH ->
                TodayInHistoryItem(context, story.itemId, story.title, story.tihDay, story.tihMonth, story.apImage, story.url, isDarkMode, story.graphqlQueryType, story.type,
                    onArticle, null, module.gtmModule)
            else -> KitchenSinkListItem(context, story, isDarkMode, plainClick, index, null, module.gtmModule)
        }
        rows.add(row)
    }
    return rows
}

/** The carousel list styles, whose stories scroll sideways under the list's header. */
private val CAROUSELS = setOf(ListStyle.PageListCarouselA, ListStyle.PageListCarouselB, ListStyle.PageListCarouselF)

/**
 * Fills a carousel header's bottom container with the list's stories, side by side (a horizontal
 * list of carousel promos, listitems/PromoItem); a tapped one opens through [mainActivity] among
 * the list's stories, its module tracked on the top news screen.
 */
private fun carousel(
    mainActivity: MainActivity,
    module: KitchenSinkData,
    stories: List<KitchenSinkData>,
    theme: ColorTheme,
    analytics: AnalyticsDispatcher,
): (FrameLayout) -> Unit = { container ->
    val list = RecyclerView(container.context)
    list.layoutManager = LinearLayoutManager(container.context, RecyclerView.HORIZONTAL, false)
    val carouselAdapter = GroupieAdapter()
    list.adapter = carouselAdapter
    val all = stories.toImmutableList()
    carouselAdapter.addAll(stories.map { story ->
        PromoItem(mainActivity, story.copy(hideDate = module.hideDate), theme, ScreenClickListener(module, analytics, story, mainActivity, story, all))
    })
    container.addView(list)
}

/** A banner row for a Google ad slot, or PubMatic's for an "OpenWrap" one, among [screen]'s in-feed ad slots; an unfilled slot's row goes away. */
private fun adRow(
    context: Context,
    ad: GoogleDfPAdModel,
    isDarkMode: Boolean,
    perfAdsData: PerfAdsData,
    traceSink: TraceSink,
    adapter: GroupAdapter<*>,
    screen: InfeedAdSlotManager.Screen,
): Group {
    val listener = RowRemovingListener(adapter, screen)
    val row: Group = if (ad.adModuleType == "OpenWrap") {
        PubmaticBannerItem(context, ad, isDarkMode, perfAdsData, traceSink, listener, null, null)
    } else {
        GoogleAdListItem(context, ad, isDarkMode, perfAdsData, traceSink, listener, null)
    }
    listener.row = row
    InfeedAdSlotTracker.addAd(row as AdListItem, screen)
    return row
}

/**
 * Takes an ad row out of the list when its ad is hidden or dismissed, so an empty slot leaves no
 * gap; each slot's end, shown or not, is told to [screen]'s in-feed ad slots, which then ask the next.
 */
private class RowRemovingListener(private val adapter: GroupAdapter<*>, private val screen: InfeedAdSlotManager.Screen) : AdContainerListener {
    var row: Group? = null

    override fun onDismiss() = removeRow()

    override fun onHide() = removeRow()

    override fun onSelect() = InfeedAdSlotTracker.onAdShown(screen)

    override fun onShow() = InfeedAdSlotTracker.onAdShown(screen)

    private fun removeRow() {
        val current = row ?: return
        row = null
        adapter.remove(current)
        InfeedAdSlotTracker.onAdShown(screen)
    }
}
