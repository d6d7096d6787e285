package mnn.Android.ui.controls

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click coming within a second of the previous one.
 */
abstract class OnSingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(view: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000) return
        lastClickTime = now
        onSingleClick(v)
    }
}
