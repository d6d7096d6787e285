/*
 * Publishes tracking events for one impression and, once the view counts as displayed, calls the
 * callback and sets the shared flag that dispatchWillDisplay may later reset.
 */
package net.sydalor.android.visibility

import kotlin.jvm.internal.Ref
import net.sydalor.android.events.EventCallback
import net.sydalor.android.events.ImpressionEvent
import net.sydalor.android.tracking.ImpressionTrackEvent
import net.sydalor.android.tracking.ViewAlreadyDisplayedTrackEvent
import net.sydalor.android.tracking.ViewDisplayedTrackEvent
import net.sydalor.android.tracking.ViewTracker

internal suspend fun dispatchImpression(
    session: ViewSession,
    event: ImpressionEvent,
    alreadyDisplayed: Ref.ObjectRef<Boolean>,
    callback: EventCallback
) {
    val tracker = session.tracker as ViewTracker
    tracker.trackEvents.publish(ImpressionTrackEvent(event))

    // If the flag is already true, the callback runs even for an invisible event, while a hidden,
    // never-displayed event returns without a callback or a flag change.
    when {
        alreadyDisplayed.element -> tracker.trackEvents.publish(ViewAlreadyDisplayedTrackEvent)
        event.isVisible -> tracker.trackEvents.publish(ViewDisplayedTrackEvent)
        else -> return
    }
    callback.onImpression(event)
    alreadyDisplayed.element = true
}
