/*
 * Keeps a "visitor" cookie for one fixed ads origin in line with the device advertising identifier
 * and records consent in the "ntvconsent" preference. managePrivacyConsentCookie reads the cookie
 * and identifier, stores true or false, and rewrites the cookie when the two differ.
 * clearCookiesIfNeeded later uses that stored preference to decide whether to wipe the store.
 * Cookie read and clear failures are wrapped in CoreCompositeError and stashed, not thrown, so
 * callers see null or a no-op.
 */
package com.sydalor.core

import io.ktor.http.CookieEncoding
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import net.sydalor.android.i60.j
import net.sydalor.android.op0.h
import net.sydalor.android.hsdpprewarm.u
import net.sydalor.android.yp0.a

object CoreSessionManager {
    var delegate: CoreSessionDelegate? by AtomicReference<CoreSessionDelegate?>(null)
    private val cookieStorage = CoreCookieStorage()
    /**
     * When true, the next clearCookiesIfNeeded call clears the store and resets the flag.
     */
    private var needsClearCookies: Boolean by j(false)
    private val advertiserIdentifierManager = AdvertiserIdentifierManager()

    suspend fun setAdvertiserIdCookie(advertiserId: String) {
        Log.debug("Setting Advertiser Id: $advertiserId")

        val cookie = h(
            "visitor",
            advertiserId,
            CookieEncoding.RAW,
            expires = a.b(
                Calendar.getInstance(a.a, Locale.ROOT),
                a.b(Calendar.getInstance(a.a, Locale.ROOT), null).j + 1000L * 60 * 60 * 24 * 365
            ),
            domain = null,
            path = "/",
            secure = true
        )

        cookieStorage.addCookie(u.i("https://ads.example"), cookie)
    }

    private suspend fun getValueForCookie(name: String): String? {
        return try {
            val cookies = cookieStorage.getCookies(u.i("https://ads.example"))
            // Returns the value of the first cookie with a matching name, or null if none matches.
            cookies.firstOrNull { it.a == name }?.b
        } catch (e: Throwable) {
            val error = CoreCompositeError(e, "Failed to get cookie $name")
            // An equal error already in the stash is not added again; null is returned either way.
            if (CoreErrorReporting.errorStash.contains(error)) return null
            CoreErrorReporting.stashError(error)
            null
        }
    }

    private suspend fun clearCookies() {
        try {
            cookieStorage.clear()
        } catch (e: Throwable) {
            val error = CoreCompositeError(e, "Failed to clear cookies")
            CoreErrorReporting.stashError(error)
            Log.debug("Failed to clear cookies")
        }
    }

    internal suspend fun clearCookiesIfNeeded() {
        if (needsClearCookies) {
            // Reset before clearing, so one request causes only one clear even if clearing fails.
            needsClearCookies = false
            clearCookies()
            return
        }

        val currentVisitorCookieValue = getValueForCookie("visitor")
        val currentAdvertiserId = advertiserIdentifierManager.getAdvertisingIdentifier()

        // The preference is compared as the string "true" because managePrivacyConsentCookie
        // stores Boolean.toString(). A missing cookie (null) with a non-null identifier counts as
        // a mismatch and clears the store.
        if (CoreUtil.getPreference("ntvconsent") == "true" && currentVisitorCookieValue != currentAdvertiserId) {
            clearCookies()
        }
    }

    suspend fun managePrivacyConsentCookie() {
        try {
            val cookieValue = getValueForCookie("visitor")
            // A zeroed visitor cookie means no consent
            if (cookieValue == "000000") {
                CoreUtil.putPreference("ntvconsent", false.toString())
                return
            }

            val currentAdvertiserIdentifier = advertiserIdentifierManager.getAdvertisingIdentifier()
            // A null identifier or this fixed all-zero value also records no consent and leaves
            // the cookie untouched.
            if (currentAdvertiserIdentifier == null || currentAdvertiserIdentifier == "00000000-0000-0000-0000-000000000000") {
                CoreUtil.putPreference("ntvconsent", false.toString())
                return
            }

            CoreUtil.putPreference("ntvconsent", true.toString())

            // A missing cookie (null) always differs here, so the first run with consent writes
            // the cookie.
            if (currentAdvertiserIdentifier != cookieValue) {
                setAdvertiserIdCookie(currentAdvertiserIdentifier)
            }
        } catch (error: Throwable) {
            val nativoError = CoreCompositeError(error, "Failed to managePrivacyConsentCookie")
            if (!CoreErrorReporting.errorStash.contains(nativoError)) {
                CoreErrorReporting.stashError(nativoError)
            }
        }

    }
}
