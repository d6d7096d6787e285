package net.sydalor.android.dispatch8

import com.apollographql.apollo.api.Optional
import com.google.firebase.perf.FirebasePerformance
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.sydalor.android.coroutine3.AdLiteChecker
import net.sydalor.android.graphql.AppConfig
import net.sydalor.android.graphql.LocalNewsQuery
import net.sydalor.android.graphql.PageListModuleHolder
import net.sydalor.android.kitchensink.PageListModuleMapper
import net.sydalor.android.localnews.InitError
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.queryclient.QueryCall

/**
 * The local news repository: wraps one dispatcher, on which the local news of the reader's
 * selected location is fetched.
 */
class DispatcherHolder(@JvmField val dispatcher: CoroutineDispatcher) {

    /**
     * The local news module of the saved location, for the configured local news module id (from
     * the stored app config); null when no location is selected, so the page keeps its own.
     */
    suspend fun getSelectedLocalNews(): KitchenSinkData? {
        val locationKey = InitError.getLocation()?.code ?: return null
        val moduleId = try {
            Paper.book().read<AppConfig>("app_config")?.localNewsModuleUUID
        } catch (e: Exception) {
            null
        }
        val adLite = AdLiteChecker.isAdLiteEnabled()
        return withContext(dispatcher) { fetchLocalNews(moduleId, locationKey, adLite) }
    }

    suspend fun fetchLocalNews(
        adId: String?,
        userAgent: String?,
        adMute: Boolean?,
    ): KitchenSinkData? {
        val trace = FirebasePerformance.getInstance().newTrace("local_news_query_trace")
        // Returns null on any failure, so callers treat errors the same as an empty result.
        return try {
            trace.start()
            val client = ConfigHolder.apolloClient
            val absent = Optional.Absent
            val query = LocalNewsQuery(
                if (adId == null) absent else Optional.Present(adId),
                if (userAgent != null) Optional.Present(userAgent) else absent,
                Optional.Present(adMute),
            )
            val response = QueryCall(client, query).execute()
            // The trace is stopped on both the success and failure paths so every started trace is
            // closed.
            trace.stop()
            PageListModuleMapper.toKitchenSinkData((response.data as PageListModuleHolder?)?.pageListModule?.pageListModuleFragment)
        } catch (e: Exception) {
            trace.stop()
            net.sydalor.android.logging.LogTree.a.I("LocalNewsRepo")
            net.sydalor.android.logging.LogTree.o()
            null
        }
    }
}
