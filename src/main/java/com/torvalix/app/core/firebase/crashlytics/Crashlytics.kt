package com.torvalix.app.core.firebase.crashlytics

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.lansano.otpublishers.headless.UI.extensions.DispatchRunnable
import net.sydalor.android.components.ComponentRegistry
import net.sydalor.android.crashlytics.CrashlyticsComponent
import net.sydalor.android.i60.RetryRunnable
import net.sydalor.android.logging.LogTree
import net.sydalor.android.tasks.Completer

/**
 * Kept under that name so code that looks this object up by name still finds it after shrinking.
 */
@Keep
object Crashlytics {

    /**
     * Resolved once, when the object is first used; if the component is not registered, that first
     * use throws.
     */
    private val crashlytics = ComponentRegistry.getInstance()
        .get(CrashlyticsComponent::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    fun init() {
        val arbiter = crashlytics.core.arbiter
        // Holding the arbiter lock keeps the flag changes and the preference write from
        // interleaving with another change to the same setting.
        synchronized(arbiter) {
            arbiter.usesManifestValue = false
            arbiter.collectionEnabled = true
            val editor = (arbiter.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            // apply() writes asynchronously, so a process death right after this call may lose the
            // stored value.
            editor.apply()
            // Resolve or reset the pending collection task to match the new setting
            synchronized(arbiter.taskLock) {
                // If collection is on, the pending task completes once; if off, a fresh task
                // replaces a resolved one so waiters block again.
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        (arbiter.enabledTask as Completer).complete(null)
                        arbiter.taskResolved = true
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.enabledTask = Completer()
                    arbiter.taskResolved = false
                }
            }
        }
    }

    fun log(message: String) {
        val core = crashlytics.core
        // Milliseconds since the core's start time, e.g. started at 1000, logged at 1500 gives
        // 500.
        val elapsed = System.currentTimeMillis() - core.startTime
        // Queued on the shared worker rather than run here, so the caller never blocks on the
        // write.
        core.workers.common.submit(RetryRunnable(core, elapsed, message, 0))
        LogTree.log()
    }

    fun nonFatal(throwable: Throwable) {
        val core = crashlytics.core
        core.workers.common.submit(DispatchRunnable(core, throwable))
    }
}
