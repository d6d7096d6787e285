package net.sydalor.android.prefs

import android.content.SharedPreferences

/** Reads the consent choices the consent SDK keeps on the device (group id -> 1 given / 0 withheld). */
object ConsentPreferences {
    /** The stored consent map's text from the profile's store, else from the fallback store; null when none is stored. */
    @JvmStatic
    fun readConsentStatus(preferences: SharedPreferences, fallback: SharedPreferences): String? =
        preferences.getString("OT_CMP_CONSENT_STATUS_MAP", null)
            ?: fallback.getString("OT_CMP_CONSENT_STATUS_MAP", null)
}
