package net.sydalor.android.url

import android.util.Patterns

/**
 * True when the whole string is a web address (scheme optional), as Android's WEB_URL pattern reads it.
 */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
