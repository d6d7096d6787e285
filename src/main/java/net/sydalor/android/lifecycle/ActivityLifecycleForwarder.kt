/*
 * Routes activity lifecycle events according to the mode set by whichever constructor was used. In
 * mode 0, creation of any activity goes to the tracker, and a pause tears down the client's
 * plugins and empties the shared event queue, creating the shared event manager first if none
 * exists yet. In mode 1, resuming or destroying the one stored activity triggers a refresh on the
 * config builder, and other activities are ignored. Start, stop and save-state callbacks do
 * nothing in either mode.
 */
package net.sydalor.android.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import net.sydalor.android.bridge.ElriFenClient
import net.sydalor.android.drm.DrmConfigBuilder
import net.sydalor.android.eventhub.EventManagerHolder
import net.sydalor.android.eventmanager.EventManagerImpl
import net.sydalor.android.events.EventHolder
import net.sydalor.android.logging.ClientLogger
import net.sydalor.android.tracking.ActivityTracker

/**
 * Lifecycle callbacks with two modes:
 * 0 forwards to an [ActivityTracker] and a [ElriFenClient],
 * 1 notifies a [DrmConfigBuilder] about one specific activity.
 */
class ActivityLifecycleForwarder : Application.ActivityLifecycleCallbacks {
    /**
     * 0 means target is an ActivityTracker and listener a ElriFenClient. 1 means target is an
     * Activity and listener a DrmConfigBuilder. Every callback casts by this value.
     */
    @JvmField
    val mode: Int

    /**
     * Holds the tracker in mode 0 or the watched activity in mode 1; the casts in the callbacks
     * rely on the constructor keeping this pairing with mode.
     */
    @JvmField
    val target: Any

    /**
     * Holds the client in mode 0 or the config builder in mode 1, cast the same way as target.
     */
    @JvmField
    val listener: Any

    constructor(tracker: ActivityTracker, client: ElriFenClient) {
        mode = 0
        target = tracker
        listener = client
    }

    constructor(configBuilder: DrmConfigBuilder, activity: Activity) {
        mode = 1
        target = activity
        listener = configBuilder
    }

    private fun ignoreCreate(activity: Activity, bundle: Bundle?) {}

    private fun ignoreStart(activity: Activity) {}

    private fun ignoreSaveState(activity: Activity, bundle: Bundle?) {}

    private fun ignoreStop(activity: Activity) {}

    private fun ignoreDestroy(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (mode) {
            // Every created activity is passed on, with no filtering by type; in mode 1 creation
            // is ignored.
            0 -> (target as ActivityTracker).trackActivity(activity)
            else -> return
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> return
            else -> {
                // Identity comparison, so only the exact instance given to the constructor
                // triggers a refresh, not a new instance of the same activity class.
                if (activity === target as Activity) {
                    (listener as DrmConfigBuilder).refresh()
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                ((listener as ElriFenClient).logger as ClientLogger)
                    .debug("onActivityPaused: destroying plugins and clearing EventQueue")
                (listener as ElriFenClient).destroyPlugins()
                // Creates the shared event manager on first use so the clear below always has an
                // instance; later callers see the same one.
                if (EventManagerHolder.instance == null) {
                    EventManagerHolder.instance = EventManagerImpl(6)
                }
                val eventManager = EventManagerHolder.instance!! as EventManagerImpl
                (eventManager.logger as ClientLogger).debug("clearEvents")
                val eventQueue = eventManager.eventQueue as EventHolder
                // Locks on the queue object itself, so the clear does not interleave with other
                // code synchronizing on the same queue.
                synchronized(eventQueue) {
                    eventQueue.events.clear()
                }
            }
            else -> return
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> return
            else -> {
                // Same identity check as on destroy, so both resuming and destroying the watched
                // activity refresh the builder.
                if (activity === target as Activity) {
                    (listener as DrmConfigBuilder).refresh()
                }
            }
        }
    }

    /**
     * No-op in both modes.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
