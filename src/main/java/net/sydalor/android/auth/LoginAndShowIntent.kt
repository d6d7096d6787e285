package net.sydalor.android.auth

/** Sign in, then go on to what the user had asked for. */
class LoginAndShowIntent(extras: Map<String, Any?>) : LoginIntent(extras)
