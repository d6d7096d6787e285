/*
 * Loads one home feed page and publishes its state. load fetches top news, then queries page
 * modules. When no section tag is set, or no module or module item is a local news section, it
 * publishes a SuccessResult built from the modules. Otherwise it fetches local news data and
 * passes it with the modules to processTopNews. After either branch a final action runs on the IO
 * dispatcher, and any throwable ends with QueryStateIdle being published.
 */
package net.sydalor.android.topnews

import com.torvalix.app.core.common.model.connection.ConnectionState
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.TopNewsList
import net.sydalor.android.actions.SuspendActionRunner
import net.sydalor.android.appconfig.AutoStartHelper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.networkstate.NetworkSnapshot
import net.sydalor.android.coroutine3.AdLiteChecker
import net.sydalor.android.continuations2.SuspendTaskRunner
import net.sydalor.android.config3.EnvironmentConfig
import net.sydalor.android.jwpoverlay.SuspendWork
import net.sydalor.android.logging.LogTree
import net.sydalor.android.pageloader.PageQueryLoader
import net.sydalor.android.result.QueryStateIdle
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.adtracing.AdTraceRecorder
import net.sydalor.android.pages.AdSession

class HomeFeedLoader(
    private val repository: TopNewsViewModel,
    private val regionCode: String,
    private val languageCode: String,
    private val editionName: String,
    private val sectionTag: String?,
    private val parentJob: Job?,
    private val loadTopNews: Boolean,
    private val analyticsEnabled: Boolean,
    private val premiumState: Boolean?
) {
    /**
     * Every call goes through the same sequence: top news, then modules, then one of two branches,
     * then the final IO action.
     */
    suspend fun load() {
        val scope = repository.scope
        val topNewsBook = repository.topNewsBook
        val performanceTracker = repository.performanceTracker
        try {
            // Only the emptiness of this list is used later, both for the update button flag and
            // for attaching a network snapshot.
            val topNews = topNewsBook.fetchTopNews()
            val sectionsEnabled = AdLiteChecker.isAdLiteEnabled()
            val newsRepository = repository.newsRepository
            val modules = withContext(
                newsRepository.scope,
                PageQueryLoader(regionCode, languageCode, editionName, sectionsEnabled, newsRepository, null, 10)
            )
            // True when a module, or any item inside one, is a local news section
            val hasItems = modules.any { data ->
                repository.isLocalNewsSection(data) || data.items?.any { repository.isLocalNewsSection(it) } == true
            }
            // A non-null sectionTag alone is not enough for the local branch. With tag "x" but no
            // local news section in modules, this branch runs and the tag is ignored.
            if (sectionTag == null || !hasItems) {
                val sections = CollectionUtils.toItemCollection(modules)
                if (!repository.initialized && parentJob != null) {
                    parentJob.a(null)
                }
                val logger = LogTree.logger
                val os = arrayOf<Any>()
                LogTree.debug(*os)
                // The flag is true only when the repository is already initialized and top news is
                // non-empty. For example, initialized with 3 items gives true, and not initialized
                // gives false.
                var c3 = SuccessResult(sections, shouldShowUpdateButton = repository.initialized && !topNews.list.isEmpty())
                // The rebuilt result copies the flag from c3. Because the list is empty here, that
                // flag is always false, so only the GOOD network snapshot is added.
                if (topNews.list.isEmpty()) {
                    val a3 = NetworkSnapshot(ConnectionState.GOOD)
                    val c4 = c3.shouldShowUpdateButton
                    c3 = SuccessResult(sections, a3, c4)
                }
                scope.j(c3)
                // When enabled, the same sections are also stored as a TopNewsList through
                // topNewsBook on its dispatcher.
                if (loadTopNews) {
                    val topNewsList = TopNewsList(sections)
                    withContext(
                        topNewsBook.dispatcher,
                        SuspendWork(topNewsList, topNewsBook, null, 6)
                    )
                }
                // This branch records has_local_news as 0. The local branch records 1, so the
                // metric shows which path produced the page.
                if (analyticsEnabled) {
                    val l1 = modules.size.toLong()
                    (performanceTracker as AdTraceRecorder).addMetric(l1, "page_data_load_time", "module_count")
                    (performanceTracker as AdTraceRecorder).addMetric(0L, "page_data_load_time", "has_local_news")
                    val logger2 = LogTree.logger
                    val os2 = arrayOf<Any>()
                    LogTree.debug(*os2)
                    val sessionCount = AdSession.sessionCounter.toString()
                    (performanceTracker as AdTraceRecorder).recordInlineAds("page_data_load_time", "true", sessionCount)
                }
            } else {
                val localNewsRepository = repository.localNewsRepository
                val config = EnvironmentConfig.config
                val appConfig = AutoStartHelper.appConfig()
                val moduleUuid = appConfig?.localNewsModuleUUID
                val localData = withContext(
                    localNewsRepository.dispatcher,
                    SuspendTaskRunner(moduleUuid, sectionTag, sectionsEnabled, null, 8)
                )
                // The modules are copied into a new ArrayList before they are handed to
                // processTopNews.
                repository.processTopNews(localData, ArrayList<KitchenSinkData>(modules), parentJob)
                if (analyticsEnabled) {
                    val l1 = modules.size.toLong()
                    (performanceTracker as AdTraceRecorder).addMetric(l1, "page_data_load_time", "module_count")
                    (performanceTracker as AdTraceRecorder).addMetric(1L, "page_data_load_time", "has_local_news")
                    val logger = LogTree.logger
                    val os = arrayOf<Any>()
                    LogTree.debug(*os)
                    val sessionCount = AdSession.sessionCounter.toString()
                    (performanceTracker as AdTraceRecorder).recordInlineAds("page_data_load_time", "true", sessionCount)
                }
            }
            val ioDispatcher = Dispatchers.Default
            val resources = Dispatchers.IO
            // This runs only if neither branch threw, because an exception skips straight to the
            // catch block.
            withContext(
                resources,
                SuspendActionRunner(3, premiumState, null, sectionsEnabled)
            )
        } catch (throwable: Throwable) {
            val logger = LogTree.logger
            throwable.message
            val os = arrayOf<Any>()
            LogTree.error(*os)
            // Failures still record the same inline ads entry with "true" and the current session
            // counter.
            if (analyticsEnabled) {
                LogTree.debug()
                val sessionCount = AdSession.sessionCounter.toString()
                (performanceTracker as AdTraceRecorder).recordInlineAds("page_data_load_time", "true", sessionCount)
            }
            scope.j(QueryStateIdle)
        }
    }
}
