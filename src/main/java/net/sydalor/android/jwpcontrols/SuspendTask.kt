package net.sydalor.android.jwpcontrols

import com.jwplayer.pub.view.StandInPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.jwplayerpool.copy

// Suspend blocks of the player controls; the variant selects the one that runs. The completion
// argument is kept for the callers' four-argument form and is not read.
class SuspendTask(
    private val receiver: Any?,
    private val target: Any?,
    private val completion: Continuation<*>?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // The pool's ads job, launched by PlayerPool.play: once the pooled player plays its
            // content, the item's ad counts as done, so a later setup attaches no ads again. The
            // pool cancels the job on pause, release and reconfigure, before the ad is done.
            24 -> {
                val pool = receiver as PlayerPool
                val key = target as String
                while (scope.isActive) {
                    val player = pool.getPlayer(key) ?: return
                    if ((player as StandInPlayer).playerState.playing) {
                        pool.getPlayerState(key)?.let {
                            pool.putState(key, it.copy(adCompletedOrSkipped = true))
                        }
                        return
                    }
                    delay(AD_CHECK_MS)
                }
            }
            else -> throw IllegalStateException("no suspend block for variant $variant")
        }
    }

    companion object {
        private const val AD_CHECK_MS = 500L
    }
}
