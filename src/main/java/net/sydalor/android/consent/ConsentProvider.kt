package net.sydalor.android.consent

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The consent strings that the consent SDK stores for ad and embed partners (the IAB TCF and GPP
 * keys of the default preferences), for the embeds that pass them on, such as Dianomi's. Read at
 * each use, so a choice changed in the consent screens applies to the next embed built.
 */
class ConsentProvider(private val context: Context) {
    val consent: ConsentStrings
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return ConsentStrings(
                preferences.getString("IABTCF_TCString", null),
                preferences.getString("IABGPP_HDR_GppString", null),
            )
        }
}
