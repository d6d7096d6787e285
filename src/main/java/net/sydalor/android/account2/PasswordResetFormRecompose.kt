/*
 * Keeps one passwordResetForm call's arguments so Compose can repeat that call with a new composer
 * when the form's scope restarts.
 */
package net.sydalor.android.account2

import androidx.compose.runtime.Composer
import net.sydalor.android.references.UnaryReference
import net.sydalor.android.state3.ComposerUtils
import net.sydalor.android.ui.state.ResetPasswordUiState

/** The restart of the reset-password form (AccountScreenKt.passwordResetForm) with its last arguments. */
class PasswordResetFormRecompose(
    private val state: ResetPasswordUiState, private val backgroundColor: Long,
    private val onCodeChange: Function1<*, *>, private val onEmailChange: Function1<*, *>,
    private val onSubmit: Function0<*>, private val onOtpTrackingEvent: UnaryReference?,
    private val onAuthTrackingEvent: UnaryReference?, private val onOtpValidationTrackingEvent: UnaryReference?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored. For example, a stored changed of 6 becomes 7 before
     * updateChangedFlags. The backgroundColor Long and the nullable references pass through
     * unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) = AccountScreenKt.passwordResetForm(
        state, backgroundColor, onCodeChange, onEmailChange, onSubmit, onOtpTrackingEvent, onAuthTrackingEvent,
        onOtpValidationTrackingEvent, composer, ComposerUtils.updateChangedFlags(changed or 1),
    )
}
