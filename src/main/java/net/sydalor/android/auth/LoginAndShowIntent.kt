package net.sydalor.android.auth

/** A request to sign in and then go on to what was asked for; [extras]' "source" says from where. */
class LoginAndShowIntent(extras: Map<String, Any?>) : LoginIntent(extras)
