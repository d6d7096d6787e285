package net.sydalor.android.article4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.sydalor.android.viewholder.BindingViewHolder

/**
 * The lead video row's detach job (LeadMediaItem's case 10 of the undeclared SuspendWork): a
 * moment after the row leaves the window (a reattach cancels the job before then), the pooled JW
 * player of [videoKey] is released (PlayerPool.releasePlayer: stopped and muted, its position
 * kept), unless the row is back in the window or its overlay is taking the player to full screen
 * (awaitingPlayback). The completion argument is kept for the caller's form and is not read.
 */
class LeadMediaDetachTask(
    private val videoKey: String?,
    private val viewHolder: BindingViewHolder,
    private val item: LeadMediaItem,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(DETACH_DELAY_MS)
        val key = videoKey ?: return
        if (viewHolder.itemView.isAttachedToWindow) return
        val pool = item.requirePlayerStore()
        val state = pool.getPlayerState(key) ?: return
        if (state.customJwpOverlay?.awaitingPlayback == true) return
        pool.releasePlayer(key)
    }

    private companion object {
        const val DETACH_DELAY_MS = 500L
    }
}
