package mnn.Android

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import mnn.Android.extensions.logD

/**
 * Class for determine if application currently is in foreground.
 */
object ApplicationState {

    private val listeners = arrayListOf<ApplicationStateListener>()
    private var currentState: State? = null
    /**
     * Entries are ordered bottom to top. A null entry keeps the place of an activity that is being
     * recreated after a configuration change, and onCreate refills it using the saved index.
     */
    private val visibleActivities = arrayListOf<WeakReference<Activity>?>()
    /**
     * Slot index of an activity whose entry onStop cleared for recreation, kept until its state is saved.
     */
    private val recreatingIndices = WeakHashMap<Activity, Int>()

    enum class State {
        BACKGROUND,
        FOREGROUND
    }

    interface ApplicationStateListener {
        fun onApplicationInForeground()
        fun onApplicationInBackground()
        fun onCurrentVisibleActivity(activity: Activity)
    }

    fun addListener(listener: ApplicationStateListener) {
        listeners.add(listener)

        // If active state already previously occurred
        currentState?.let {
            if (it == State.FOREGROUND) {
                listener.onApplicationInForeground()
            } else {
                listener.onApplicationInBackground()
            }
        }
    }

    fun removeListener(listener: ApplicationStateListener) {
        listeners.remove(listener)
    }

    fun getState() = currentState ?: State.BACKGROUND

    /**
     * Listeners are iterated over a copy, so a callback may add or remove listeners without
     * breaking the loop.
     */
    private fun getListenersSnapshot(): List<ApplicationStateListener> {
        val listeners = arrayListOf<ApplicationStateListener>()
        listeners.addAll(this.listeners)
        return listeners.toList()
    }

    private fun indexOfActivity(activity: Activity): Int =
        visibleActivities.indexOfFirst {
            // Null slots and collected references never match, so the result is -1 for them.
            activity == it?.get()
        }

    private fun containsActivity(activity: Activity): Boolean =
        indexOfActivity(activity) >= 0

    /**
     * Returns null when the top slot is a placeholder or its activity has been collected.
     */
    fun getActivityOnTop(): Activity? = visibleActivities.lastOrNull()?.get()

    private fun notifyCurrentVisibleActivity() {
        getActivityOnTop()?.let { activity ->
            logD("ApplicationState :: current visible activity :: $activity")
            getListenersSnapshot().forEach {
                it.onCurrentVisibleActivity(activity)
            }
        }
    }

    fun onPause(activity: Activity) {
        // Do nothing
    }

    fun onResume(activity: Activity) {
        // Do nothing
    }

    fun onStop(activity: Activity) {
        // Stop called
        indexOfActivity(activity).takeIf { it >= 0}?.let {
            when (activity.isChangingConfigurations) {
                true -> {
                    // On activity re-crate like screen orientation change, don't remove weak reference to activity, just clear
                    visibleActivities[it] = null
                    recreatingIndices[activity] = it
                }
                false -> {
                    // Activity is really going to stop, remove if from active activities
                    visibleActivities.removeAt(it)
                    // After removal, index equal to size means the removed entry was the top one.
                    // The index must also be above 0, so that an entry is still left to be
                    // reported as the new top.
                    if (it > 0 && it == visibleActivities.size) {
                        // On top most active activity manually notify active activities listeners about current visible activity
                        notifyCurrentVisibleActivity()
                    }
                }
            }
        }

        // Stop called for last activity in appBackStack
        if (currentState != State.BACKGROUND && visibleActivities.size == 0 &&
            !activity.isChangingConfigurations && (!activity.isFinishing || activity.isTaskRoot)) {

            currentState = State.BACKGROUND
            logD("ApplicationState :: app in background")

            getListenersSnapshot().forEach {
                it.onApplicationInBackground()
            }
        }
    }

    fun onStart(activity: Activity) {
        // Start called for first activity in appBackStack
        if (currentState != State.FOREGROUND) {
            currentState = State.FOREGROUND
            logD("ApplicationState :: app in foreground")

            getListenersSnapshot().forEach {
                it.onApplicationInForeground()
            }
        }
        // Start called on new, not yet in stack activity
        if (!containsActivity(activity)) {
            visibleActivities.add(WeakReference(activity))
            notifyCurrentVisibleActivity()
        }
    }

    fun onSaveInstance(activity: Activity, outState: Bundle) {
        // Stores -1 when the activity is not tracked. The range check in onCreate then ignores it.
        val activityIndex = indexOfActivity(activity).takeIf { it >= 0 }
            ?: recreatingIndices.remove(activity) ?: -1
        outState.putInt(ARG_VISIBLE_INDEX, activityIndex)
    }

    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val index = it.getInt(ARG_VISIBLE_INDEX, -1)
            // Only a slot that onStop left as null is refilled, so a stale index cannot overwrite
            // a live entry.
            if (index in (0 until visibleActivities.size) && visibleActivities[index] == null) {
                visibleActivities[index] = WeakReference(activity)
                notifyCurrentVisibleActivity()
            }
        }
    }

    private const val ARG_VISIBLE_INDEX = "ApplicationState.visibleIndex"
}
