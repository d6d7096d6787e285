package net.sydalor.android.pageloader

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.fanout.gatedTrackers
import net.sydalor.android.preferences.PreferenceTracker
import net.sydalor.android.prefs.DefaultLocation

/**
 * The theme setting (system, light or dark), once the main screen has set its theme at the
 * start, goes to each gated tracker that keeps display preferences (start-up step 16).
 */
class AnalyticsTask(
    @JvmField val dispatcher: AnalyticsDispatcher,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val theme = DefaultLocation.getTheme().name
        for (tracker in gatedTrackers(dispatcher)) {
            if (tracker is PreferenceTracker) {
                tracker.trackThemeChange(theme)
            }
        }
    }
}
