/*
 * Holds a process-wide application context and uses it to read and write strings in the default
 * shared preferences and to look up the host app's version name and an SDK version string.
 * appContext must be set before these calls; until then reads return null, writes log an error,
 * and the version lookups return null or their fallback.
 */
package com.sydalor.core

import android.content.Context
import androidx.preference.PreferenceManager

object CoreUtil {

    /**
     * Every method here reads this, and JvmField exposes it to Java as a plain static field.
     */
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun getPreference(key: String?): String? {
        // Any failure, including a null context or a non-string value stored under key, yields
        // null instead of throwing.
        return try {
            val sp = PreferenceManager.getDefaultSharedPreferences(appContext!!)
            sp.getString(key, null)
        } catch (uoe: Throwable) {
            null
        }
    }

    @JvmStatic
    fun putPreference(key: String?, value: String?) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(appContext!!)
            // apply commits asynchronously, so only exceptions raised while building the edit are
            // logged here.
            sp.edit().putString(key, value).apply()
        } catch (uoe: Throwable) {
            Log.error("Failed to set key: $key.", uoe)
        }
    }

    /**
     * Returns the version name of the host app.
     */
    @JvmStatic
    fun getAppVersion(): String? {
        return try {
            // A null context or package manager yields null; "1.0.0" is returned only when the
            // lookup throws.
            appContext?.run { packageManager?.getPackageInfo(packageName, 0) }?.versionName
        } catch (e: Throwable) {
            Log.error("getAppVersion()", e)
            "1.0.0"
        }
    }

    /**
     * Returns the current SDK version, read from resources.
     */
    @JvmStatic
    fun getSdkVersion(): String {
        // The "7.0.0" fallback applies only when appContext or the identifier lookup is null.
        return (appContext?.run { getString(resources?.getIdentifier("nativo_sdk_version", "string", packageName) ?: 0) }
            ?: "7.0.0")
    }

}
