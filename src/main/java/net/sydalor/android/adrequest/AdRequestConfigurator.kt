package net.sydalor.android.adrequest

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.logging.LogTree

/**
 * The defaults every Ad Manager request gets before its own keys: the stored user id, the
 * session's tracking id, goes in as the publisher-provided id. Without one only a log call happens
 * and the builder is left untouched.
 */
object AdRequestConfigurator {
    @JvmStatic
    fun configure(builder: AdManagerAdRequest.Builder) {
        val storedUserId = AdLiteConfig.trackingId
        LogTree.log()
        if (storedUserId == null) return
        builder.setPublisherProvidedId(storedUserId)
    }
}
