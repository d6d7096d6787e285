package net.sydalor.android.authstate

import net.sydalor.android.ui.state.AuthEvent
import net.sydalor.android.ui.state.HasAuthData

/**
 * An auth event for an account that exists but whose email is not yet confirmed.
 */
data class VerifyEmail(
    @JvmField val data: VerifyEmailUiState,
) : AuthEvent(), HasAuthData {
    override fun getData(): VerifyEmailUiState = data
}
