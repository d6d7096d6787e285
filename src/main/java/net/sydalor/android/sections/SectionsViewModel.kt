package net.sydalor.android.sections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import net.sydalor.android.queryclient.QueryCall
import com.apollographql.apollo.api.Optional
import com.torvalix.app.core.common.section.SectionTopicV2
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.graphql.PageNavigationQuery
import net.sydalor.android.logging.LogTree
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.schema.NavigationModelInput

/**
 * The sections tab's state: the sections from the page navigation, merged into the order the user
 * saved (SectionTopicMerger keeps it under "save_section_topics_v2"), and the version line the
 * tab shows at its foot.
 */
class SectionsViewModel(
    val repo: SectionTopicMerger,
    val analyticsManager: AnalyticsDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow<SectionsUiState>(SectionsLoading)
    @JvmField
    val state: StateFlow<SectionsUiState> = _state

    private val _preferences = MutableStateFlow<String?>(null)

    /** The version line; the start-up collector reapplies the screen's look when it changes. */
    val preferencesFlow: StateFlow<String?> = _preferences

    fun showVersionInfo(versionInfo: String) {
        _preferences.value = versionInfo
    }

    /** The location code the loaded sections were asked for. */
    private var loadedGeoCode: String? = null

    /**
     * Loads the sections of the navigation configApiKey names, for the user's location code when
     * one is stored. Sections already loaded for the same location code are not fetched again
     * unless forceRefresh is set; they are shown in the order stored now, which the section edit
     * screen may have changed meanwhile.
     */
    fun loadSections(configApiKey: String, userGeoCode: String?, forceRefresh: Boolean) {
        val current = _state.value
        if (current is SectionsLoaded) {
            if (!forceRefresh && current.sections.isNotEmpty() && userGeoCode == loadedGeoCode) {
                viewModelScope.launch {
                    val stored = withContext(Dispatchers.IO) { ordered(readStoredMap()) }
                    val shown = _state.value
                    if (stored.isNotEmpty() && shown is SectionsLoaded) _state.value = shown.copy(sections = stored)
                }
                return
            }
            _state.value = current.copy(isRefreshing = true)
        }
        loadedGeoCode = userGeoCode
        viewModelScope.launch {
            val sections = withContext(Dispatchers.IO) { fetchSections(configApiKey, userGeoCode, forceRefresh) }
            _state.value = SectionsLoaded(sections)
        }
    }

    private suspend fun fetchSections(configApiKey: String, userGeoCode: String?, forceRefresh: Boolean): List<SectionTopicV2> {
        val stored = readStoredMap()
        try {
            val response = QueryCall(
                ConfigHolder.queryExecutor,
                PageNavigationQuery(
                    Optional.Present(NavigationModelInput(Optional.Present(configApiKey))),
                    if (userGeoCode == null) Optional.Absent else Optional.Present(userGeoCode)
                )
            ).execute()
            if (response.data != null) {
                val visible = SectionTopicMerger.filterVisibleSections(repo, response)
                SectionTopicMerger.syncSectionTopics(repo, stored, forceRefresh, visible)
            }
        } catch (e: Exception) {
            LogTree.tag("SectionsViewModel")
            LogTree.error(e)
        }
        return ordered(stored)
    }

    private fun readStoredMap(): HashMap<Int, SectionTopicV2> = try {
        Paper.book().read<HashMap<Int, SectionTopicV2>>("save_section_topics_v2") ?: HashMap()
    } catch (e: Exception) {
        LogTree.tag("SectionsViewModel")
        LogTree.error(e)
        HashMap()
    }

    private fun ordered(map: HashMap<Int, SectionTopicV2>): List<SectionTopicV2> =
        map.keys.sorted().mapNotNull { map[it] }
}
