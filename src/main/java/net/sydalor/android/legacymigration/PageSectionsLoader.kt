/*
 * Loads the navigation sections for a page through a GraphQL query and returns them keyed by their
 * position in the mapped list. The loader is a CoroutineScope whose context is IoDispatcher for
 * every variant value. The query sends the local news module UUID from the current config, or an
 * empty string when there is no config. A null response, a missing section store and any exception
 * all yield an empty map, so callers cannot tell a failure from a page with no sections.
 */
package net.sydalor.android.legacymigration

import com.torvalix.app.core.common.section.SectionTopicV2
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.logging.LogTree
import net.sydalor.android.graphql.PageNavigationQuery
import net.sydalor.android.listholder.ListHolder
import net.sydalor.android.network.ConfigHolder
import com.google.firebase.perf.FirebasePerformance
import net.sydalor.android.queryclient.QueryCall
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import net.sydalor.android.scheduling.IoDispatcher
import net.sydalor.android.schema.NavigationModelInput
import net.sydalor.android.sections.SectionTopicMapper
import net.sydalor.android.startup.AutoStartHelper

class PageSectionsLoader(val variant: Int) : CoroutineScope {

    /**
     * The when has only an else branch, so the variant never changes the dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = when (variant) {
            else -> IoDispatcher
        }

    suspend fun loadSectionsByIndex(): HashMap<Int, SectionTopicV2> {
        FirebasePerformance.getInstance()
        val trace = Trace.create("page_navigation_query_trace")

        try {
            trace.start()
            val resp = QueryCall(
                ConfigHolder.queryExecutor,
                PageNavigationQuery(
                    Present(NavigationModelInput(Present(AutoStartHelper.currentConfig()?.localNewsModuleUUID ?: ""))),
                    Absent
                )
            ).execute()
            trace.stop()
            if (resp.data != null) {
                // Starting from an empty ListHolder means a response without sectionTopicStore
                // gives an empty map and not an error.
                var sections = ListHolder()
                resp.data?.let {
                    it.sectionTopicStore?.let {
                        sections = SectionTopicMapper.toSectionTopics(it)
                    }
                }

                val map = HashMap<Int, SectionTopicV2>()

                // Keys are list positions: three mapped sections give keys 0, 1 and 2, each
                // holding the section at that index.
                sections.items.forEachIndexed { index, rawJsonModuleListsWithItems ->
                    map[index] =
                        rawJsonModuleListsWithItems
                }

                return map
            } else {
                return HashMap()
            }
        } catch (e: Exception) {
            // The trace is stopped here too, so a failed query still ends its timing before the
            // empty map is returned.
            trace.stop()
            LogTree.tag("MigrationRepo")
            LogTree.error()
            return HashMap()

        }


    }

}
