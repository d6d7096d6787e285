package net.sydalor.android.jwpoverlay

import androidx.lifecycle.LifecycleOwner
import com.jwplayer.pub.api.JWPlayer
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The overlay's activity-scoped job ([observeResumed]): each time the owner is resumed the overlay
 * listens to the player's play and pause events, and stops when the owner drops below resumed.
 * The completion argument is kept for the caller's form and is not read.
 */
class OverlayResumedJob(
    private val lifecycleOwner: LifecycleOwner,
    private val overlay: FullScreenVerticalVideoJwpOverlay,
    private val player: JWPlayer,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        observeResumed(lifecycleOwner, overlay, player)
    }
}
