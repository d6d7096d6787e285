/*
 * Keeps one cookie string in a cache under the key "cookies" and copies it into the WebView
 * CookieManager and AdLiteConfig. It also holds two in-memory copies: the raw cookie header and
 * the session id parsed from it. saveCookies and saveSessionCookie write to every one of these
 * places while holding the mutex. clearCookies, or a blank id passed to saveSessionCookie, removes
 * the cached value and nulls both memory copies. fetchCookies answers from memory first and falls
 * back to the cache.
 */
package net.sydalor.android.continuations

import android.webkit.CookieManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sydalor.android.ads4.CookieStore
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.util3.SessionCookies
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.logging.LogTree
import net.sydalor.android.wrapper.TargetWrapper
import net.sydalor.android.preferences.DefaultSettingsParser

class CookieSessionManager(
    private val sessionStore: TargetWrapper,
) {
    /**
     * Cache that holds the raw cookie string under the key "cookies".
     */
    private val storage = CookieStore(DefaultSettingsParser(21))

    @Volatile
    private var cookieHeader: String? = null

    @Volatile
    private var sessionToken: String? = null
    /**
     * Serialises the three writers and getSessionId; fetchCookies takes no lock of its own.
     */
    private val mutex = Mutex()

    suspend fun fetchCookies(): String? {
        // When a header is already held, this returns it without touching the cache or
        // CookieManager.
        cookieHeader?.let { return it }
        val stored = storage.lookupCached("cookies") as String?
        if (stored != null) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(AppEnvironment.webUrl(), stored)
            AdLiteConfig.sessionToken = stored
            AdLiteConfig.sessionId = SessionCookies.extractSessionCookie(stored) ?: ""
            LogTree.log()
        }
        // A miss with nothing stored leaves the header null, so the next call reads the cache
        // again.
        cookieHeader = stored
        // The www host is set on every miss, but the web host only when a stored value was found.
        CookieManager.getInstance().setCookie(AppEnvironment.wwwUrl(), stored)
        sessionToken = SessionCookies.extractSessionCookie(stored)
        return stored
    }

    suspend fun saveCookies(rawCookies: String?) {
        mutex.withLock {
            // Null or blank input returns without changing any state, so the earlier cookies stay
            // in place.
            if (rawCookies.isNullOrBlank()) {
                return
            }
            LogTree.log()
            storage.storeValue("cookies", rawCookies)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(AppEnvironment.webUrl(), rawCookies)
            AdLiteConfig.sessionToken = rawCookies
            AdLiteConfig.sessionId = SessionCookies.extractSessionCookie(rawCookies) ?: ""
            LogTree.log()
            cookieHeader = rawCookies
            val sid = SessionCookies.extractSessionCookie(rawCookies)
            // Sign-in runs only when a session cookie can be parsed, but sessionToken is still
            // overwritten, with null if nothing was parsed.
            if (sid != null) {
                sessionStore.signInViaFoura(sid)
            }
            sessionToken = sid
        }
    }

    suspend fun saveSessionCookie(sessionId: String?) {
        mutex.withLock {
            // A null or blank id acts like clearCookies.
            if (sessionId.isNullOrBlank()) {
                storage.removeCached("cookies")
                cookieHeader = null
                sessionToken = null
                return
            }
            sessionStore.signInViaFoura(sessionId)
            // For the id "abc" the stored cookie is "blaize_session=abc", and sessionToken keeps
            // the given id rather than one parsed back out of the cookie.
            val cookie = "blaize_session=$sessionId"
            storage.storeValue("cookies", cookie)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(AppEnvironment.webUrl(), cookie)
            AdLiteConfig.sessionToken = cookie
            AdLiteConfig.sessionId = SessionCookies.extractSessionCookie(cookie) ?: ""
            LogTree.log()
            cookieHeader = cookie
            sessionToken = sessionId
        }
    }

    suspend fun clearCookies() {
        mutex.withLock {
            storage.removeCached("cookies")
            cookieHeader = null
            sessionToken = null
        }
    }

    // On a cache miss this loads the stored cookies, caches the id parsed from them and returns that id.
    suspend fun getSessionId(): String? =
        mutex.withLock {
            sessionToken
                ?: SessionCookies.extractSessionCookie(fetchCookies()).also { sid ->
                    sessionToken = sid
                }
        }
}
