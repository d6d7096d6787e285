/*
 * Wraps a click listener so each click runs the wrapped listener first and then logs the bound
 * codeless event for two weakly held views, with every throwable handed to CrashGuard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package net.sydalor.android.tasks3

import android.view.View
import java.lang.ref.WeakReference
import com.facebook.appevents.codeless.internal.EventBinding
import net.sydalor.android.crash.CrashGuard
import com.facebook.appevents.codeless.CodelessLoggingEventListener as CodelessEventLogger

/**
 * Click listener that first calls the wrapped listener and then logs the bound event
 * while both referenced views are still alive.
 */
class CodelessClickListener : View.OnClickListener {

    lateinit var siblingViewRef: WeakReference<View>

    lateinit var hostViewRef: WeakReference<View>

    @JvmField
    var wrappedListener: View.OnClickListener? = null

    @JvmField
    var active = false

    @JvmField
    var eventBinding: EventBinding? = null

    override fun onClick(view: View) {
        if (!CrashGuard.isCrashing(this)) {
            try {
                // Runs before the view check, so the wrapped click behaviour happens even when
                // logging is skipped.
                wrappedListener?.onClick(view)

                val sibling = siblingViewRef.get()
                val hostView = hostViewRef.get()

                // Either view may have been garbage collected; then nothing is logged and no error
                // is raised.
                if (sibling == null || hostView == null) return

                CodelessEventLogger.logEvent(eventBinding as EventBinding, sibling, hostView)
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(this, th)
            }
        }
    }
}
