package net.sydalor.android.platform

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.adliteconfig.AdLiteKey

/**
 * The follow-up job of a home feed load (SuspendActionRunner's kind 3, on the IO dispatcher): it
 * runs when the reader holds the AdLite entitlement but the feed was loaded with AdLite off, and
 * asks the entitlement service again so that the AdLite gate of the next load reflects the
 * entitlement.
 */
object AppJobs {

    @JvmStatic
    fun execute() {
        AdLiteConfig.instance.check(AdLiteKey.KEY)
    }
}
