/*
 * Sends donation-prompt and account-state tags through TagTracker, but only while TagTracker
 * reports it is enabled. Article paths and their running count live in this object for the life of
 * the process, so each path is tagged once. The suspend checks wait a fixed delay before tagging.
 */
package net.sydalor.android.donation

import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.analytics.TagTracker
import net.sydalor.android.logging.LogTree

internal object DonationPromptTracker {
    var viewCount = 1

    /**
     * The number sent for the next first-time article; it starts at 1 and rises by one for each
     * new path.
     */
    private var registrationCount = 1

    // This is used to prevent Donation Prompt Events being sent twice
    private val registeredArticles: MutableList<String> = mutableListOf()

    fun trackScreenView(screenView: ScreenView) {
        if (TagTracker.isEnabled()) {
            TagTracker.getInstance().setTag("SCREEN VIEW", screenView.value)
        }
    }

    fun registerArticleView(articlePath: String) {
        LogTree.log("[Registration]", AdLiteConfig.enabled, articlePath, AdLiteConfig.isEnabled())
        if (!TagTracker.isEnabled()) {
            return
        }

        // A null or false AdLiteConfig.enabled selects the full event, and enabled true with
        // isEnabled() false selects lite. When both are true nothing is sent, and the method
        // returns before the path is recorded.
        val event = when {
            AdLiteConfig.enabled != true -> "ARTICLE VIEWS DONATION PROMPT FULL"
            !AdLiteConfig.isEnabled() -> "ARTICLE VIEWS DONATION PROMPT LITE"
            else -> null
        } ?: return

        // Example: paths a, b, a send tag values 1 and 2; the second a only logs a warning and
        // leaves the count at 3.
        if (!registeredArticles.contains(articlePath)) {
            registeredArticles.add(articlePath)
            LogTree.log("[Registration]", registrationCount, registeredArticles.joinToString(","))
            TagTracker.getInstance().setTag(event, registrationCount.toString())
            registrationCount++
        } else {
            LogTree.logWarning("[Registration]", registeredArticles.joinToString(","))
        }
    }

    suspend fun checkAuthentication() {
        if (TagTracker.isEnabled()) {
            kotlinx.coroutines.delay(6000)
            TagTracker.getInstance().setTag("AUTHENTICATION", "NOT AUTHENTICATED")
        }
    }

    suspend fun checkEntitlement() {
        TagTracker.isEnabled()
        LogTree.log()
        if (TagTracker.isEnabled()) {
            // The flag is set only after the 3-second wait; later calls then see it true and skip.
            if (!AdLiteConfig.adLiteEnabled) {
                kotlinx.coroutines.delay(3000)
                AdLiteConfig.adLiteEnabled = true
                TagTracker.getInstance().setTag("ENTITLEMENT", "ADLITE")
            }
        }
    }
}
