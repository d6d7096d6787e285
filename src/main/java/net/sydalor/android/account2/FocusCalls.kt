@file:JvmName("FocusCalls")

package net.sydalor.android.account2

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus for the Java callers (its no-argument form is hidden from Java). */
fun requestFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
