package net.sydalor.android.account2

import androidx.compose.ui.focus.FocusRequester

/**
 * The create-password screen's LaunchedEffect block: puts the focus in the password field once
 * when the screen enters composition. It never suspends, so it runs as a plain block of the
 * effect's coroutine. The kind tells call sites apart.
 */
class FocusRequestEffect(
    @JvmField val focusRequester: FocusRequester,
    continuation: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        focusRequester.requestFocus()
        return Unit
    }
}
