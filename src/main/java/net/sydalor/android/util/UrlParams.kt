package net.sydalor.android.util

/**
 * The URL with every "tab" query parameter removed; the other parameters and the fragment keep
 * their order. A URL without a query comes back unchanged.
 */
fun String.getUrlWithoutTabParam(): String {
    val hashIndex = indexOf('#')
    val beforeFragment = if (hashIndex >= 0) substring(0, hashIndex) else this
    val fragment = if (hashIndex >= 0) substring(hashIndex) else ""
    val queryIndex = beforeFragment.indexOf('?')
    if (queryIndex < 0) return this
    val base = beforeFragment.substring(0, queryIndex)
    val kept = beforeFragment.substring(queryIndex + 1)
        .split('&')
        .filter { it.isNotEmpty() && it.substringBefore('=') != "tab" }
    return (if (kept.isEmpty()) base else base + "?" + kept.joinToString("&")) + fragment
}
