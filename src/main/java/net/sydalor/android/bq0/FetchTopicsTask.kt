package net.sydalor.android.bq0

import net.sydalor.android.queryclient.QueryCall
import com.apollographql.apollo.api.Optional
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.graphql.PageNavigationQuery
import net.sydalor.android.logging.LogTree
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.schema.NavigationModelInput
import net.sydalor.android.sections.SectionTopicMerger
import net.sydalor.android.sections.TopicsViewModel

/**
 * Fetches the section navigation named by id (name, when given, is the location key), folds the
 * server sections into the cached map through the view model's merger (forceRefresh puts the
 * server order back) and publishes the map. A failed fetch publishes the cached map unchanged.
 */
class FetchTopicsTask(
    val viewModel: TopicsViewModel,
    val id: String,
    val name: String?,
    val forceRefresh: Boolean,
    val cachedTopics: HashMap<String, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = QueryCall(
                ConfigHolder.queryExecutor,
                PageNavigationQuery(
                    Optional.Present(NavigationModelInput(Optional.Present(id))),
                    if (name == null) Optional.Absent else Optional.Present(name)
                )
            ).execute()
            if (response.data != null) {
                val sections = SectionTopicMerger.filterVisibleSections(viewModel.repo, response)
                @Suppress("UNCHECKED_CAST")
                SectionTopicMerger.syncSectionTopics(viewModel.repo, cachedTopics as HashMap<Any?, Any?>, forceRefresh, sections)
            }
        } catch (e: Exception) {
            LogTree.tag("TopicsViewModel")
            LogTree.error(e)
        }
        viewModel.topics.postValue(cachedTopics)
    }
}
