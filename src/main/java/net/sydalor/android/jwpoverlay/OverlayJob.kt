package net.sydalor.android.jwpoverlay

import androidx.lifecycle.LifecycleOwner
import com.jwplayer.pub.api.JWPlayer
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The overlay's controls-hiding job, bound to the player session: once the overlay's playback
 * timer has been silent for 3 seconds, the controls hide while the owner is resumed and the player
 * plays ([collectPlaybackTimer]). The completion argument is kept for the caller's form and is not
 * read.
 */
class OverlayJob(
    private val overlay: FullScreenVerticalVideoJwpOverlay,
    private val lifecycleOwner: LifecycleOwner,
    private val player: JWPlayer,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collectPlaybackTimer(lifecycleOwner, overlay, player)
    }
}
