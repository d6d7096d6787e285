package net.sydalor.android.snackbarspans

import android.text.style.ClickableSpan
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The action word at the end of a top snackbar's message (kind 0: the failure bar's OK, kind 1:
 * the network bar's retry). A tap dismisses the bar, then runs the action.
 */
class SnackbarActionSpan(
    private val bar: Snackbar,
    private val onClicked: () -> Unit,
    val kind: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        bar.dismiss()
        onClicked()
    }
}
