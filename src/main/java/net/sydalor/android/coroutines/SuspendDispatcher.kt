package net.sydalor.android.coroutines

import com.torvalix.app.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.mainactivity.BackPressCallback

/**
 * Collector of MainActivity's shared video state (kind 16): while a video screen is open, the back
 * button goes to [handler], which closes it; once it is closed, back works as before.
 */
class SuspendDispatcher(
    private val kind: Int,
    private val handler: BackPressCallback,
    private val activity: MainActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        check(kind == 16) { "no collector of kind $kind" }
        if (value != null) {
            // Added again on top, so it comes before the callbacks registered since; remove()
            // first keeps it from being registered twice.
            handler.remove()
            activity.onBackPressedDispatcher.addCallback(activity, handler)
            handler.isEnabled = true
        } else {
            handler.isEnabled = false
        }
    }
}
