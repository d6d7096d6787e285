package net.sydalor.android.targeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import net.sydalor.android.adliteconfig.AdLiteConfig

/** The user id part of an ad request's targeting (GoogleAdListItem, DfpAdConfigListener). */
object UserIdTargeting {

    /**
     * Gives the request the session's user id (the tracking id the account API gave) as its
     * publisher-provided id; a session without one sends none.
     */
    @JvmStatic
    fun applyStoredUserId(builder: AdManagerAdRequest.Builder) {
        val storedUserId = AdLiteConfig.trackingId ?: return
        builder.setPublisherProvidedId(storedUserId)
    }
}
