package net.sydalor.android.authstate

import net.sydalor.android.ui.state.UiState2

/**
 * The screen that asks the user to confirm the email sent to [email]; [emailVerified] says whether
 * the address is already confirmed (the verification mail then sends the user on to sign in).
 */
data class VerifyEmailUiState(
    val email: String,
    val emailVerified: Boolean,
) : UiState2
