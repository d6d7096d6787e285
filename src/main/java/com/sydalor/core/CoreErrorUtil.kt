/*
 * Hooks SDK error reporting into the app's process. A lifecycle observer posts stashed errors
 * whenever the process stops. An uncaught exception handler reports a crash as fatal when one of
 * its top stack frames lies in the SDK package, then passes the crash on to the previously
 * installed handler.
 */
package com.sydalor.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.min

object CoreErrorUtil {
    val sdkPackageName = "net.sydalor.sdk"

    class NativoErrorLifecycleListener: DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            MainScope().launch {
                CoreErrorReporting.postErrorLogs()
            }
        }
    }

    class NtvReportException() : Thread.UncaughtExceptionHandler {

        // Previous default uncaught exception handler, always called once the crash has been checked
        var defaultHandler: Thread.UncaughtExceptionHandler? = null

        override fun uncaughtException(t: Thread, e: Throwable) {
            val stackTrace = e.stackTrace.toList()
            try {
                if (CoreSettings.isAutoPrefetchEnabled()) {
                    // only check the top 11 or fewer elements of the stack trace
                    val endCounter =  min(stackTrace.size - 1, 10)
                    for (counter in 0..endCounter) {
                        val line = stackTrace[counter].toString()
                        if (line.startsWith(sdkPackageName)) {
                            // One matching frame is enough, and the break stops the same crash
                            // from being reported twice.
                            CoreErrorReporting.reportFatal(e)
                            break
                        }
                    }
                }
            } catch (t: Throwable) {
                Log.error("Failed to log crash stack trace", t)
            }
            defaultHandler?.uncaughtException(t, e)
        }
    }
}
