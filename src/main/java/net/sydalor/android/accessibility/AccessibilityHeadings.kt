package net.sydalor.android.accessibility

import android.view.View
import androidx.core.view.ViewCompat

/** Marks the consent screens' section titles as headings for screen readers. */
object AccessibilityHeadings {
    @JvmStatic
    fun setHeading(view: View, heading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, heading)
    }
}
