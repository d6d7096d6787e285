package net.sydalor.android.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The dialog that asks whether the app may use the user's activity for personalised ads: a
 * title, a message and an allow and a refuse button, each running the caller's action.
 */
class TrackingDialog(context: Context) : AlertDialog(context) {

    /**
     * Sets the allow button. [variant] is the number the caller passes along with it; the
     * dialog has one button style, so it does not change anything here.
     */
    fun setPositiveButton(text: String, onClick: () -> Unit, variant: Int) {
        setButton(DialogInterface.BUTTON_POSITIVE, text) { _, _ -> onClick() }
    }

    /** Sets the refuse button. */
    fun setNegativeButton(text: String, onClick: () -> Unit) {
        setButton(DialogInterface.BUTTON_NEGATIVE, text) { _, _ -> onClick() }
    }
}
