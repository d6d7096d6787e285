/*
 * Starts the app on a local content server with sample content, opens the settings tab, clicks two
 * information-request rows by label, and checks the address of the activity each click started.
 */
package com.torvalix.app.ui.preferences

import android.view.View
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start fetches the app's CMS configuration from the content API; the settings'
 * information-request links then open the addresses it names, not the built-in placeholders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PrivacyRequestLinksTest : AppStartTest() {
    @Test
    fun theRequestLinksOpenTheConfiguredAddresses() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            ComposeWindows.idle()
            ComposeWindows.click("Request your information")
            // nextStartedActivity removes the intent it returns, so the next check sees only the
            // second click's intent; if none was started, the null fails the comparison.
            assertEquals("https://portal.example/privacy/request-information", shadowOf(activity).nextStartedActivity?.dataString)
            ComposeWindows.click("Do not sell or share my information")
            assertEquals("https://portal.example/privacy/opt-out-of-sharing", shadowOf(activity).nextStartedActivity?.dataString)
        } finally {
            // Stopped in finally so a failed check does not leave the server running.
            server.stop()
        }
    }
}
