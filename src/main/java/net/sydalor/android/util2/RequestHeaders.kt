package net.sydalor.android.util2

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.logging.LogTree

/**
 * The headers the app sends with its own web pages (the My Account page's web view): basic
 * authorization, the app marker, the ad-lite setting and the light or dark mode. Split out of the
 * merged util2/CharUtils.
 */
class RequestHeaders {
    companion object {
        @JvmStatic
        fun buildRequestHeaders(isDarkMode: Boolean): Map<String, String> {
            // mapOf keeps insertion order, so the headers come out in the order listed.
            val headers: Map<String, String> =
                mapOf(
                    Pair("Authorization", "Basic ".plus(AppEnvironment.encodedValue())),
                    Pair("BSP-App", "android"),
                    Pair(
                        "BSP-adLite",
                        AdLiteConfig.isEnabled().toString()
                    ),
                    Pair(
                        "BSP-visualMode",
                        if (isDarkMode) "dark" else "light"
                    )
                )
            // The log line carries only the ad-lite value and the visual mode, not the
            // Authorization value.
            LogTree.debug("[Registration]", AdLiteConfig.isEnabled(), if (isDarkMode) "dark" else "light")
            return headers
        }
    }
}
