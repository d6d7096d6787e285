package net.sydalor.android.auth

/** Show the sign-in sheet. */
class ShowLoginIntent(extras: Map<String, Any?>) : LoginIntent(extras)
