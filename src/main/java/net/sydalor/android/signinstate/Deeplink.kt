package net.sydalor.android.signinstate

import net.sydalor.android.ui.state.AuthEvent

/**
 * The sign-in state opened from a deep link: the sheet shows its deep-link screen, whose only
 * action closes the sheet.
 */
object Deeplink : AuthEvent()
