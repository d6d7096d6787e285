package net.sydalor.android.ads4

import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import net.sydalor.android.codec.StringCodec
import net.sydalor.android.logging.LogTree
import net.sydalor.android.preferences.DefaultSettingsParser
import java.util.concurrent.ConcurrentHashMap

/**
 * The account's cookie store that CookieSessionManager keeps its session cookies in: values are
 * cached in memory, and the "cookies" value is also kept, encoded, in the Paper book under that
 * key. All access goes through one lock. (The obfuscated build had merged this class into
 * [TypedHolder] as its kind 21.)
 */
class CookieStore(storedValues: DefaultSettingsParser) {

    private val cache = ConcurrentHashMap<String?, String>()
    private val lock = Mutex()

    suspend fun removeCached(key: String?): String? {
        // The lock keeps the cache and stored value from being changed by a concurrent lookup or
        // store in the middle of the removal.
        lock.lock()
        try {
            clearStored(key)
            return cache.remove(key)
        } finally {
            // Released in finally so an exception from clearing storage still frees the lock.
            lock.unlock()
        }
    }

    suspend fun lookupCached(key: String?): String? {
        lock.lock()
        try {
            // A cached value is returned without touching storage; only misses reach the IO
            // dispatcher.
            val cached = cache[key]
            if (cached != null) return cached
            // Only the cookie value is loaded from storage on a cache miss.
            val raw = (if (key == "cookies") {
                withContext(Dispatchers.IO) { readStoredCookies() }
            } else {
                null
            }) as String?
            if (raw == null) return null
            // A value that fails to decode is treated as absent and is not cached, so the next
            // lookup tries storage again.
            val decoded = runCatching { StringCodec.decode(raw) }.getOrNull() as String?
            if (decoded != null) cache[key] = decoded
            return decoded
        } finally {
            lock.unlock()
        }
    }

    suspend fun storeValue(key: String?, value: String?) {
        lock.lock()
        try {
            LogTree.debug()
            // Null or blank values are treated as a delete, clearing both stored and cached
            // copies.
            if (value != null && !value.isBlank()) {
                val encoded = StringCodec.encode(value)
                if (key == "cookies") {
                    // Only the cookie value is written to storage; other keys live in the
                    // in-memory cache alone.
                    withContext(Dispatchers.IO) { writeStoredCookies(encoded) }
                }
                // The cache keeps the plain value, while storage holds the encoded form that
                // lookupCached decodes.
                cache[key] = value
            } else {
                clearStored(key)
                cache.remove(key)
            }
        } finally {
            lock.unlock()
        }
    }

    // An absent or unreadable entry gives the empty string.
    private fun readStoredCookies(): String {
        var cookies = ""
        try {
            val storedCookies = Paper.book().read<String>("cookies")
            if (storedCookies != null) {
                cookies = storedCookies
            }
        } catch (th: Throwable) {
            LogTree.logger.logError()
        }
        return cookies
    }

    // A failed write is logged; the stored value stays what it was.
    private fun writeStoredCookies(encoded: String) {
        try {
            Paper.book().write("cookies", encoded)
        } catch (th: Throwable) {
            LogTree.logger.logError()
        }
    }

    // Only the cookie value is ever stored, so only it has a stored copy to drop.
    private fun clearStored(key: String?) {
        if (key != "cookies") return
        try {
            Paper.book().delete("cookies")
        } catch (th: Throwable) {
            LogTree.logger.logError()
        }
    }
}
