package net.sydalor.android.account2

import androidx.compose.ui.focus.FocusManager
import net.sydalor.android.ui.state.CreatePasswordUiState
import net.sydalor.android.ui.state.UserNameUiState

/**
 * Branches 7 to 9 of callbacks2/DispatchingLambda, split out of the merged class: the sign-in
 * screens' submit buttons clear the focus (closing the keyboard), then hand the screen state on
 * (7 create account, 8 the username screen's error, 9 its skip).
 */
class FocusClearAction(
    val capturedFirst: Any?,
    val branch: Int,
    val capturedSecond: Any?,
    val capturedThird: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (branch) {
        7 -> {
            val dialog = capturedFirst as FocusManager
            val accept = capturedSecond as (CreatePasswordUiState) -> Any?
            val popup = capturedThird as CreatePasswordUiState

            dialog.clearFocus(true)
            accept.invoke(popup)
            Unit
        }

        8 -> {
            val self = capturedFirst as FocusManager
            val onReturn = capturedSecond as (UserNameUiState) -> Any?
            val arg = capturedThird as UserNameUiState

            self.clearFocus(true)
            onReturn.invoke(arg)
            Unit
        }

        9 -> {
            val customDialog = capturedFirst as FocusManager
            val onResult = capturedSecond as ((UserNameUiState) -> Any?)?
            val value = capturedThird as UserNameUiState

            customDialog.clearFocus(true)
            // With no callback, the dialog is only closed.
            onResult?.invoke(value)
            Unit
        }

        else -> throw IllegalStateException("branch $branch")
    }
}
