package net.sydalor.android.url

import android.util.Patterns

/**
 * True when the string is a web address (Android's WEB_URL pattern), as image URLs are checked
 * before they are loaded.
 */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
