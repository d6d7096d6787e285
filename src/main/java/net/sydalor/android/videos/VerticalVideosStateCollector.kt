package net.sydalor.android.videos

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.video.vertical.VerticalVideosFragment

class VerticalVideosStateCollector(private val fragment: VerticalVideosFragment) {

    // Collecting a state flow never completes; this suspends until the caller's scope is cancelled.
    suspend fun collectVideoState() {
        fragment.videoState.stateFlow.collect { state -> fragment.onVideoStateChange(state) }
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
