package net.sydalor.android.signinstate

import net.sydalor.android.ui.state.AuthEvent

/**
 * The sign-in state when no account matches the e-mail given: the sheet offers to sign in again or
 * to create an account.
 */
object NoAccountFound : AuthEvent()
