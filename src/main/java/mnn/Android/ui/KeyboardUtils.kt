/*
 * Shows or hides the soft keyboard through InputMethodManager, fetching the service on each call.
 */
package mnn.Android.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    fun showKeyboard(activity: Activity, view: View) {
        // showSoftInput acts on the focused view, so focus is requested first.
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard however it was shown; any view attached to the window gives a
        // usable token.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
