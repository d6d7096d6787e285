package net.sydalor.android.video

import com.torvalix.app.core.common.model.video.VideoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The video player's state shared by every screen of the application: the player screen's state,
 * the playlist a feed card opened, and the video now playing. Work on it runs in [scope], the
 * application's own scope, so it outlives the screens.
 */
class VideoScreenHolder(@JvmField val scope: CoroutineScope) {
    /** The player screen's state; null while no video screen was opened. */
    @JvmField
    val state = MutableStateFlow<Any?>(null)

    @JvmField
    val stateFlow: StateFlow<Any?> = state.asStateFlow()

    /** The playlist the last tapped video card belongs to. */
    @JvmField
    val playlistFlow = MutableStateFlow<List<VideoModel>>(emptyList())

    /** The video now playing; null when none is. */
    @JvmField
    val currentVideo = MutableStateFlow<VideoModel?>(null)
}
