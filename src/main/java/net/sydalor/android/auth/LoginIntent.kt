package net.sydalor.android.auth

/**
 * A request to the main screen to open the sign-in flow; [extras] carry the "source" that asked
 * for it.
 */
sealed class LoginIntent(val extras: Map<String, Any?>)

/** Shows the sign-in screen. */
class ShowLoginIntent(extras: Map<String, Any?>) : LoginIntent(extras)

/** Signs the user in, then shows the content that asked for it. */
class LoginAndShowIntent(extras: Map<String, Any?>) : LoginIntent(extras)
