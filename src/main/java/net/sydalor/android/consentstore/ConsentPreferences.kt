package net.sydalor.android.consentstore

import io.paperdb.Paper
import net.sydalor.android.logging.LogTree

/**
 * The consent status of each OneTrust group, stored in the Paper book under its key
 * ("performance", "functional", "targeting", "social_media"), where the trackers read it back.
 */
object ConsentPreferences {
    @JvmStatic
    fun put(key: String, value: String) {
        // A failed write is logged; the stored value stays what it was.
        try {
            Paper.book().write(key, value)
        } catch (e: Exception) {
            LogTree.a.I("OneTrustConsentBook")
            LogTree.o(e)
        }
    }
}
