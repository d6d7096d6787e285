/*
 * Decides whether ad-lite mode is on: a config flag that is explicitly false, or the AndroidAdLite
 * feature flag being off, makes the answer false. Otherwise the config's gate decides.
 */
package net.sydalor.android.coroutine3

import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.adliteconfig.AdLiteKey
import net.sydalor.android.flags.AdLiteSettings
import net.sydalor.android.featureflags.FeatureFlags

object AdLiteChecker {
    suspend fun isAdLiteEnabled(): Boolean {
        // Only an explicit false returns early. A null or true value goes on to the later checks.
        if (AdLiteConfig.enabled == false) return false
        if (!AdLiteSettings.enableSplashScreen) {
            // Waits at most [timeout] before going on
            withTimeoutOrNull(timeout, a1(2, null, 5) as suspend CoroutineScope.() -> Any?)
        }
        return when  {
            (!FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidAdLite)) -> false
            else -> {
                // This runs before resolveGate, and its return value is not used. The result comes
                // from resolveGate alone.
                AdLiteConfig.instance.check(key = AdLiteKey.KEY)
                AdLiteConfig.resolveGate()
            }
        }
    }
    /**
     * This caps the optional wait at three seconds. On timeout the wait returns null, and that
     * result is ignored.
     */
    val timeout: Duration = 3.toDuration(DurationUnit.SECONDS)
}
