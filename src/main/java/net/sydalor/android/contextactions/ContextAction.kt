package net.sydalor.android.contextactions

import android.content.Context
import net.sydalor.android.ui4.WidgetFetchSchedule

/** Work on the application context that the start-up hands to a background thread; [kind] picks it. */
class ContextAction(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Once the terms were accepted: the home widget's periodic news fetch (kept if it is
            // already scheduled).
            6 -> WidgetFetchSchedule.schedulePeriodicWidgetFetch(context)
        }
    }
}
