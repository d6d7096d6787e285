package net.sydalor.android.auth

/**
 * A request from a screen for the sign-in flow; [extras] carries where it came from ("source").
 * The main screen handles each kind.
 */
sealed class LoginIntent(val extras: Map<String, Any?>)
