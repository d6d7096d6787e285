/*
 * Forwards a float preference to a Manager, and builds one Task per frame for a Store while the
 * calling scope stays active.
 */
package net.sydalor.android.sync2

import com.lansano.otpublishers.headless.Internal.Preferences.d
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.state3.ComposerUtils
import net.sydalor.android.animation.Config
import net.sydalor.android.animation.FloatUtils
import net.sydalor.android.animation.Manager
import net.sydalor.android.animation.Store
import net.sydalor.android.animation.Task

/**
 * The cast throws ClassCastException if c_3 is not a Manager.
 */
suspend fun d.syncPreference(value: Float, config: Config) {
    (c_3 as Manager).setPreference(value, config)
}
suspend fun CoroutineScope.syncStore(store: Store) {
    // Read once, so every Task gets the same scale.
    var value = FloatUtils.frameScale(context())
    // One task per frame for as long as the scope is active
    while (isActive) {
        val task = Task(store, value)
        ComposerUtils.frameClock(coroutineContext).awaitFrame(task)
    }
}
