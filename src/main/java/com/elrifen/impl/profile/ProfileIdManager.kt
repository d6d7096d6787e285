/*
 * Keeps a profile id for each domain group and mirrors the current one into a BCSessionID cookie.
 * Construction loads the id map and the enabled flag from their files, and each change to either
 * is saved back at once. Lookups try the cookie first and fall back to the map, re-creating the
 * cookie from the map's value. The companion's helpers build the per-group key, parse cookie
 * headers and store other cookies.
 */
package com.elrifen.impl.profile

import android.content.Context

import com.elrifen.impl.configuration.Logger
import com.elrifen.impl.connection.CookieStorageManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

import net.sydalor.android.vd0.u

class ProfileIdManager(private val context: Context) {

    private val profileIdStorage: ProfileIdStorageImpl
    private val configuration: ProfileConfigurationImpl

    init {
        var fileName = "bc_profile_id"
        profileIdStorage = ProfileIdStorageImpl.createProfileIdStorage(fileName, context)

        fileName = "bc_profile_conf"
        configuration = ProfileConfigurationImpl.createConfiguration(fileName, context)
    }

    fun clearProfileId(hostname: String, domainGroup: String) {
        val domainGroupUrl = buildUrl(hostname, domainGroup)
        deleteCookie(BC_SESSION_ID)
        profileIdStorage.clearProfileId(domainGroupUrl)
        profileIdStorage.save("bc_profile_id", context)
    }

    fun getProfileId(hostname: String, domainGroup: String): String? {
        val domainGroupUrl = buildUrl(hostname, domainGroup)

        // The cookie wins over the map, which is consulted only when the cookie is absent; a hit
        // there is written back as the cookie, so the next call returns from here.
        var sessionCookie = CookieStorageManager.getCookie(BC_SESSION_ID)
        if (sessionCookie != null) return sessionCookie

        sessionCookie = profileIdStorage.getProfileId(domainGroupUrl)
        if (sessionCookie != null) {
            store(sessionCookie, hostname, domainGroup)
        }
        return sessionCookie
    }

    fun isEnabled(): Boolean {
        return configuration.isEnabled()
    }

    fun setEnabled(isEnabled: Boolean) {
        configuration.setEnabled(isEnabled)
        configuration.save("bc_profile_conf", context)
    }

    /**
     * A null id leaves the map unchanged, so the save writes only if an earlier change is still
     * pending, yet the cookie is still replaced.
     */
    fun setProfileId(profileId: String?, hostname: String, domainGroup: String) {
        if (profileId != null) {
            val domainGroupUrl = buildUrl(hostname, domainGroup)
            profileIdStorage.setProfileId(profileId, domainGroupUrl)
        }
        store(profileId, hostname, domainGroup)
        profileIdStorage.save("bc_profile_id", context)
    }

    companion object {
        private const val BC_SESSION_ID = "BCSessionID"
        private val logger = Logger.getInstance("PROFILE_ID")
        private val guardFlag = AtomicBoolean(false)
        /**
         * Key for the id map: host "h" and group "7" give "h/DG/7/rest/rpc/json".
         */
        private fun buildUrl(hostName: String, domainGroup: String): String {
            return "$hostName/DG/$domainGroup/rest/rpc/json"
        }

        fun deleteCookie(cookieName: String) {
            CookieStorageManager.deleteCookie(cookieName)
        }

        fun formatDate(date: Date): String {
            // Day and month names follow the default locale; the zone is set to UTC, so the zone
            // field prints UTC.
            val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz")
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
            return sdf.format(date)
        }

        fun getCookieValueFromHeader(name: String?, cookieHeader: String?): String? {
            if (name == null || cookieHeader == null) {
                return null
            }
            // The value is all after the first "=", so one with "=" in it, such as base64 padding,
            // is kept whole.
            for (cookie in cookieHeader.split(";".toRegex())) {
                // Entries without "=" are skipped, names and values are trimmed, and the first
                // match wins: for "a=1; BCSessionID = x=y" and the name BCSessionID the result is
                // "x=y".
                val kv =
                    cookie.split("=", limit = 2).toTypedArray()
                if (kv.size == 2) {
                    if (kv[0].trim { it <= ' ' } == name) {
                        return kv[1].trim { it <= ' ' }
                    }
                }
            }
            return null
        }

        fun handleAllCookies(cookies: List<String?>, hostName: String, domainGroupId: String) {
            // The url appears only in the log line; cookies are stored without it.
            val url = buildUrl(hostName, domainGroupId)
            cookies.forEach { cookie ->
                if (cookie != null && !u.g0(cookie, BC_SESSION_ID, false)) {
                    // Set the cookie. BC_SESSION_ID is handled separately:
                    CookieStorageManager.storeCookie(cookie)
                    logger.info("Set cookie '$cookie' for url: '$url'")
                }
            }
        }

        fun store(profileId: String?, hostname: String, domainGroupId: String) {
            val domainGroupUrl = buildUrl(hostname, domainGroupId)
            val cookie = "$BC_SESSION_ID=$profileId"
            logger.info("Set cookie '$cookie' for url: '$domainGroupUrl'")
            // Any existing session cookie is deleted before the new one is stored.
            deleteCookie(BC_SESSION_ID)
            CookieStorageManager.storeCookie(cookie)
        }

    }
}
