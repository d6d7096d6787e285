/*
 * Ktor cookie storage that keeps cookies in the Android CookieManager, so requests see the same
 * cookies the manager holds. get reads the manager's cookie string for a URL, parses it, and
 * caches the parsed list per host under the string's hash, re-parsing only when the string
 * changes. addCookie writes directly to the manager. clear drops the cache for the ad server host
 * and then removes every stored cookie.
 */
package com.sydalor.core

import android.webkit.CookieManager
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import io.ktor.http.Url
import io.ktor.http.parseServerSetCookieHeader
import io.ktor.http.renderSetCookieHeader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoreCookieStorage : CookiesStorage {
    private val cookieManager = CookieManager.getInstance()
    /**
     * Both maps are keyed by request host and are written together in get.
     */
    private val hashByName = mutableMapOf<String, Int?>()
    private val cookiesByName = mutableMapOf<String, List<Cookie>>()


    override suspend fun get(requestUrl: Url): List<Cookie> {
        val domain = requestUrl.host
        // When the manager has no cookies for the URL, get returns an empty list without touching
        // the cache.
        val cookieString = cookieManager.getCookie(requestUrl.toString()) ?: return emptyList()
        val newHash = cookieString.hashCode()
        val cachedHash = hashByName[domain]
        val cachedList = cookiesByName[domain]
        // Equal hashes are taken to mean an unchanged string, so two different strings with the
        // same hash would return the older list.
        return if (cachedHash == null || newHash != cachedHash) {
            // The manager returns pairs joined by "; " (e.g. "a=1; b=2"), and each pair is parsed
            // on its own as a Set-Cookie header.
            val cookieHeaders = cookieString.split("; ").map { parseServerSetCookieHeader(it) }
            val cookieEncodingSet = hashSetOf(';', ',', '\"')
            val parsedCookies = cookieHeaders.map { cookie ->
                 if (cookie.encoding != CookieEncoding.RAW) return@map cookie

                for (ch in cookie.value) {
                    // A raw value containing whitespace, a control character below 0x20, ';', ','
                    // or '"' is switched to URI encoding; for example "a b" changes, while "abc"
                    // stays raw.
                    if (!ch.isWhitespace() && (ch.code >= 0x20) && !cookieEncodingSet.contains(ch)) {
                        continue
                    }

                    return@map cookie.copy(encoding = CookieEncoding.URI_ENCODING) // Replace the cookie encoding and proceed
                }

                cookie // The cookie has not character that needed to be encoded
            }
            hashByName[domain] = newHash
            cookiesByName[domain] = parsedCookies
            parsedCookies
        } else {
            cachedList ?: return emptyList()
        }

    }

    public suspend fun clear() = suspendCoroutine { continuation ->
        val urlString = "https://adserver.example"
        val domain = Url(urlString).host
        // The cached list and the stored hash both go, so the next get re-parses the cookie
        // string.
        cookiesByName.remove(domain)
        hashByName.remove(domain)
        CoroutineScope(Dispatchers.Main).launch {
            // removeAllCookies clears every cookie in the manager, not only this host's; its
            // callback resumes clear once the removal has been reported.
            cookieManager.removeAllCookies { success ->
                Log.debug("Reset cookies: $success")
                continuation.resume(Unit)
            }
        }
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        val cookieString: String = renderSetCookieHeader(cookie)

        // The cache is left alone; the changed cookie string gives a new hash, so the next get
        // re-parses it.
        cookieManager.setCookie(requestUrl.toString(), cookieString)
    }

    /**
     * Nothing to release: the manager is the shared instance returned by getInstance.
     */
    override fun close() {

    }
}
