package net.sydalor.android.memory

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The application's session tracker: times each stay of the app in the foreground, from the
 * process coming to the front until it goes to the back. Created once at start-up.
 */
class MemoryTimer : DefaultLifecycleObserver {
    /** Uptime when the current foreground session began; 0 while in the background. */
    @JvmField
    var sessionStart = 0L

    /** Length of the last finished foreground session, in milliseconds. */
    @JvmField
    var lastSessionMillis = 0L

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        sessionStart = SystemClock.uptimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (sessionStart != 0L) {
            lastSessionMillis = SystemClock.uptimeMillis() - sessionStart
            sessionStart = 0L
        }
    }
}
