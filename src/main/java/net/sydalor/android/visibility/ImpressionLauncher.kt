/*
 * Runs each visibility dispatch in a job from launchJob and waits on it with join, so the caller
 * resumes only after the shared didDisplay flag has been updated.
 */
package net.sydalor.android.visibility

import kotlin.jvm.internal.Ref
import net.sydalor.android.concurrency.launchJob
import net.sydalor.android.events.EventCallback
import net.sydalor.android.events.ImpressionEvent
import net.sydalor.android.events.WillDisplayEvent

internal suspend fun ViewSession.handleImpressionEvent(
    event: ImpressionEvent,
    didDisplay: Ref.ObjectRef<Boolean>,
    callback: EventCallback
) {
    // The labeled this names the session receiver rather than any receiver that the launchJob
    // block may have.
    launchJob {
        dispatchImpression(this@handleImpressionEvent, event, didDisplay, callback)
    }.join()
}

internal suspend  fun ViewSession.handleWillDisplayEvent(
    event: WillDisplayEvent,
    didDisplay: Ref.ObjectRef<Boolean>,
    callback: EventCallback
) {
    launchJob {
        dispatchWillDisplay(this@handleWillDisplayEvent, event, didDisplay, callback)
    }.join()
}
