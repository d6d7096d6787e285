package net.sydalor.android.authstate

import net.sydalor.android.ui.state.AuthEvent

/**
 * The sign-in state while a request runs: the sheet shows its loading screen and the state before
 * it is kept in currentState, so a failure can restore it.
 */
object Loading : AuthEvent()
