/*
 * Publishes a will-display tracking event, then resets or recomputes the display flag that
 * dispatchImpression reads.
 */
package net.sydalor.android.visibility

import kotlin.jvm.internal.Ref
import net.sydalor.android.events.EventCallback
import net.sydalor.android.events.WillDisplayEvent
import net.sydalor.android.tracking.ViewTracker
import net.sydalor.android.tracking.WillDisplayTrackEvent

internal suspend fun dispatchWillDisplay(
    session: ViewSession,
    event: WillDisplayEvent,
    alreadyDisplayed: Ref.ObjectRef<Boolean>,
    callback: EventCallback
) {
    val tracker = session.tracker as ViewTracker
    tracker.trackEvents.publish(WillDisplayTrackEvent(event))
    // Skip is checked before needsDelay, and a skipped event clears the flag so the next visible
    // impression counts as a fresh display; an event that is neither leaves the flag as it is.
    when {
        event.isSkipped -> alreadyDisplayed.element = false
        event.needsDelay -> {
            // Cleared first, then replaced by the answer of the visibility check once it resumes.
            alreadyDisplayed.element = false
            alreadyDisplayed.element = callback.visibility.provider.isVisible()
        }
    }
}
