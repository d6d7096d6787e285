@file:JvmName("PageRenderer")

package net.sydalor.android.explore

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.ui.bindable.nativo.NativoNativeAdItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.article4.HubRowItem
import net.sydalor.android.bookmarksui.BookmarksViewModel
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.listitems.AdContainerListener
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
    val theme = if (isDarkMode) ColorTheme.NIGHT else ColorTheme.DAY
    var position = 0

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
                    rows.add(adRow(context, ad, isDarkMode, perfAdsData, traceSink, adapter))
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
                val playlist = module.videoList?.convertToVideoPlaylistModel(module.pageData)
                if (playlist != null && playlist.playlist.isNotEmpty()) {
                    // A tapped video publishes the playlist to the screen's video state and opens
                    // the vertical videos through the host's navigation.
                    val onVideoClick = PlaylistVideoClick(videoScreenHolder, playlist, module.gtmModule, analytics, context, bookmarkListener)
                    rows.add(VideoPlaylistItem(context, playlist, isDarkMode, null, module.gtmModule, onVideoClick))
                }
            }
            KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD -> {
                val ad = module.googleAd
                if (ad != null && !ad.adId.isNullOrBlank()) {
                    rows.add(adRow(context, ad, isDarkMode, perfAdsData, traceSink, adapter))
                }
            }
            KitchenSinkDataType.NATIVO_AD -> {
                val nativo = module.nativoAd
                val sectionUrl = nativo?.androidSectionUrl ?: nativo?.sectionUrl
                if (!sectionUrl.isNullOrBlank()) {
                    val listener = RowRemovingListener(adapter)
                    val row = NativoNativeAdItem(context, sectionUrl, theme, perfAdsData, traceSink, listener)
                    listener.row = row
                    rows.add(row)
                }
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
    if (hostActivity != null) {
        onRendered()
    }
}

/** A banner row for a Google ad slot, or PubMatic's for an "OpenWrap" one; an unfilled slot's row goes away. */
private fun adRow(
    context: Context,
    ad: GoogleDfPAdModel,
    isDarkMode: Boolean,
    perfAdsData: PerfAdsData,
    traceSink: TraceSink,
    adapter: GroupieAdapter,
): Group {
    val listener = RowRemovingListener(adapter)
    val row: Group = if (ad.adModuleType == "OpenWrap") {
        PubmaticBannerItem(context, ad, isDarkMode, perfAdsData, traceSink, listener, null, null)
    } else {
        GoogleAdListItem(context, ad, isDarkMode, perfAdsData, traceSink, listener, null)
    }
    listener.row = row
    return row
}

/** Takes an ad row out of the list when its ad is hidden or dismissed, so an empty slot leaves no gap. */
private class RowRemovingListener(private val adapter: GroupieAdapter) : AdContainerListener {
    var row: Group? = null

    override fun onDismiss() = removeRow()

    override fun onHide() = removeRow()

    override fun onSelect() {}

    override fun onShow() {}

    private fun removeRow() {
        val current = row ?: return
        row = null
        adapter.remove(current)
    }
}
