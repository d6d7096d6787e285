package net.sydalor.android.util3

/**
 * The account session's cookie in a cookie header. (The obfuscated build had merged this into the
 * static helpers of [CookieParser].)
 */
object SessionCookies {

    /** Value of the blaize_session cookie in a cookie header, or null when absent. */
    @JvmStatic
    fun extractSessionCookie(cookieHeader: String?): String? {
        if (cookieHeader != null && !cookieHeader.isBlank()) {
            val cookie = cookieHeader.split(',', ';').firstOrNull {
                it.trim().startsWith("blaize_session=")
            }
            if (cookie != null) {
                return cookie.substringAfter("blaize_session=", cookie).substringBefore(';').trim()
            }
            return null
        }
        return null
    }
}
