package mnn.Android.api

import android.content.Context

/**
 * Setting that points the app at another server than the one of its resources, for instance the
 * replacement server on this machine. When a base URL is set (stored here, or given as the system
 * property `mnn.Android.server_url` before the app starts), the API is read from `<base>api/` and
 * the storage from `<base>storage/`; with none set, the resources apply.
 */
object ServerSetting {

    private const val PREFERENCES = "server_setting"
    private const val KEY_BASE_URL = "base_url"
    private const val PROPERTY_BASE_URL = "mnn.Android.server_url"

    fun baseUrl(context: Context): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null)
            ?: System.getProperty(PROPERTY_BASE_URL)

    fun serviceUrl(context: Context): String? = baseUrl(context)?.let { it + "api/" }

    fun storageUrl(context: Context): String? = baseUrl(context)?.let { it + "storage/" }

    /**
     * Stores the base URL (ending in '/'); null removes it. Takes effect for the repository created
     * after this call.
     */
    fun setBaseUrl(context: Context, baseUrl: String?) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(KEY_BASE_URL, baseUrl)
            .commit()
    }
}
