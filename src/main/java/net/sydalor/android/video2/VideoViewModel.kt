package net.sydalor.android.video2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.video.VideoPlaylistModel
import kotlinx.coroutines.launch
import net.sydalor.android.result.QueryStateIdle
import net.sydalor.android.result.QueryStateLoading
import net.sydalor.android.result.Result
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.topnews.PageDataFetcher

/**
 * The videos screen's state: the playlist of the videos page ("/video"), the video shown and its
 * related videos, and where the player asked to go next.
 */
class VideoViewModel(private val repo: PageDataFetcher) : ViewModel() {

    /** Idle, loading, or the page's playlist as a VideoPlaylistModel. */
    val showLoading = MutableLiveData<Result>(QueryStateIdle)
    val videoDetails = MutableLiveData<Any?>()
    val relatedVideos = MutableLiveData<Any?>()
    val playerNavigation = MutableLiveData<Any?>()

    /** Loads the videos page again; a failed or empty answer leaves the screen idle. */
    fun refresh() {
        viewModelScope.launch {
            showLoading.value = QueryStateLoading
            val modules = try {
                repo.fetchPageData(VIDEOS_PATH)?.modules
            } catch (e: Exception) {
                net.sydalor.android.logging.LogTree.o()
                null
            }
            showLoading.value = if (modules == null) QueryStateIdle else SuccessResult(toPlaylist(modules), null, false)
        }
    }

    companion object {
        const val VIDEOS_PATH = "/video"

        /**
         * The page's video modules (a container's direct video children, or a bare video module)
         * as one playlist: the first module gives the id and flags, videos met twice (same page
         * URL) are kept once.
         */
        fun toPlaylist(modules: List<KitchenSinkData>): VideoPlaylistModel {
            val videoItems = modules.flatMap {
                when (it.dataType) {
                    KitchenSinkDataType.CONTAINER -> it.items?.filter { item -> item.dataType == KitchenSinkDataType.VIDEO }.orEmpty()
                    KitchenSinkDataType.VIDEO -> listOf(it)
                    else -> emptyList()
                }
            }
            val playlists = videoItems.mapNotNull { item -> item.videoList?.convertToVideoPlaylistModel(item.pageData) }
            val first = playlists.firstOrNull()
            return VideoPlaylistModel(
                first?.id ?: "",
                first?.muteOnStart ?: false,
                first?.autoStart ?: false,
                playlists.flatMap { it.playlist }.distinctBy { it.videoPageWebUrl?.trim() }
            )
        }
    }
}
