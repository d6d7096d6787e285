/*
 * Runs one page load for TopNewsViewModel. It first decides whether a page load time trace is
 * timed, then either fetches through loader.fetchNewsPage or, on a refresh of a first load that
 * already has a cached list, re-emits that list. onComplete runs only after a fetch returns
 * normally. Any failure records the trace when it is timed and emits QueryStateIdle.
 */
package net.sydalor.android.topnews

import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import kotlinx.coroutines.Job
import net.sydalor.android.coroutine3.AdLiteChecker
import net.sydalor.android.logging.LogTree
import net.sydalor.android.result.QueryStateIdle
import net.sydalor.android.state.QueryStateSuccess
import net.sydalor.android.pages.AdSession

class PageDataLoadAction(
    private val isFirstLoad: Boolean,
    private val isRefresh: Boolean,
    private val loader: TopNewsViewModel,
    private val path: String,
    private val hasAdsEnabled: () -> Boolean,
    private val week: String?,
    private val voter: String?,
    private val edition: String?,
    private val hasAdLiteEntitlement: Boolean?,
    private val requestContext: Job,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        val notifier = loader.scope
        val stateMgmt = loader.topNewsBook
        val perfTracker = loader.performanceTracker
        // True only for a first load that is not a refresh, or that is a refresh with an empty
        // cached list. For example, a first-load refresh with 5 cached items gives false.
        val isData = isFirstLoad && (!isRefresh || stateMgmt.topNewsList().list.isEmpty())
        var isInit = true              // whether the page load time trace is started and stopped
        // Later loads keep isInit true, so they are always traced, while a first load is traced
        // only when isData holds.
        if (isFirstLoad) isInit = isData
        try {
            if (isInit) {
                // "/" maps to TOP_NEWS, "/search" maps to EXPLORE, any other non-blank path maps
                // to SECTION_PAGE, and a blank path falls back to TOP_NEWS.
                val pageType = when {
                    path == "/" -> ScreenTypeAdsPlacement.TOP_NEWS
                    path == "/search" -> ScreenTypeAdsPlacement.EXPLORE
                    path.isNotBlank() && path != "/" -> ScreenTypeAdsPlacement.SECTION_PAGE
                    else -> ScreenTypeAdsPlacement.TOP_NEWS
                }

                val isAdLiteVar = AdLiteChecker.isAdLiteEnabled()
                perfTracker.startTrace(
                    name = "page_data_load_time",
                    placement = pageType,
                    adLiteVar = isAdLiteVar,
                    name2 = path
                )
            }
            if (!isFirstLoad) {
                LogTree.debug()
                // Later loads always fetch with the last flag false, whatever the cache holds.
                loader.fetchNewsPage(path, week, voter, edition, hasAdLiteEntitlement, isInit, requestContext, false)
                onComplete()
            } else {
                val books = stateMgmt.topNewsList()
                // The list is read again here. For a first load this is true exactly when isData
                // is false.
                val flag = isRefresh && books.list.isNotEmpty()
                if (flag) {
                    // Without ads enabled, the cached branch emits nothing at all.
                    if (hasAdsEnabled()) {
                        val listData = books.list
                        LogTree.debug()
                        notifier.emit(QueryStateSuccess(listData))
                    }
                    if (isInit) {
                        LogTree.debug()
                        val traceSuffix = AdSession.sessionCounter.toString()
                        perfTracker.recordInlineAds(
                            name = "page_data_load_time",
                            name2 = "true",
                            metricSuffix = traceSuffix
                        )
                    }
                } else {
                    LogTree.debug()
                    // The last flag is true only for the home path "/".
                    loader.fetchNewsPage(path, week, voter, edition, hasAdLiteEntitlement, isInit, requestContext, path == "/")
                    onComplete()
                }
            }
        } catch (err: Throwable) {
            LogTree.error()
            // The failed load is recorded under the same trace name, suffixed with the current ad
            // session counter, before the screen is reset to idle.
            if (isInit) {
                val traceSuffix = AdSession.sessionCounter.toString()
                perfTracker.recordInlineAds(
                    name = "page_data_load_time",
                    name2 = "true",
                    metricSuffix = traceSuffix
                )
            }
            notifier.emit(QueryStateIdle)
        }
    }
}
