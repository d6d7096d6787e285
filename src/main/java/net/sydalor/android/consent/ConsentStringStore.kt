package net.sydalor.android.consent

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The consent string that the consent SDK stores for the ad libraries (the IAB TCF key in the
 * default preferences); read again each time the SDK reports a successful start.
 */
class ConsentStringStore(private val context: Context) {
    @JvmField
    var current: String? = null

    fun read(): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null)
}
