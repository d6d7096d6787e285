package net.sydalor.android.videos

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.video.vertical.VerticalVideosFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The vertical videos' jobs, by kind: 0 collects the playlist a tapped video card published (the
 * screen's video state holder) into the screen,
 * any other kind collects videos each time the view is started. The completion argument is kept
 * for the callers' form and is not read.
 */
internal class VerticalVideosStateCollector(
    private val fragment: VerticalVideosFragment,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: VerticalVideosFragment) : this(fragment, null, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) collectVideoState() else awaitStarted()
    }

    // Collecting the playlist state never completes; this suspends until the caller's scope is
    // cancelled.
    suspend fun collectVideoState() {
        fragment.appConfig.playlistFlow.collect { playlist -> fragment.onVideoStateChange(playlist) }
    }

    /**
     * Collects videos each time the view reaches STARTED and cancels when it drops below, resuming
     * only after the view lifecycle is destroyed.
     */
    suspend fun awaitStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.collectVideos()
        }
    }
}
