package net.sydalor.android.auth

/** A request for the sign-in sheet; the main screen shows it, with [extras]' "source". */
class ShowLoginIntent(extras: Map<String, Any?>) : LoginIntent(extras)
