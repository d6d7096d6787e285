/*
 * Checks that the home header's bell opens the notification settings dialog. The click is checked
 * twice: first through MainActivity's showNotificationsFlag, read at once, then through the
 * dialog's text, which waitFor polls for in the Compose windows.
 */
package com.torvalix.app.ui.topstories

import android.view.View
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.MainActivity
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home feed header's notifications icon opens the notification settings dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HeaderNotificationsTest : AppStartTest() {
    @Test
    fun theBellOpensTheNotificationDialog() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            val bell = activity.findViewById<View>(R.id.alerts_shortcut)
            assertTrue("the header shows its notifications icon", bell.isShown)
            bell.performClick()
            // Read before any idling, so it holds the value the click sets directly on the
            // activity.
            assertTrue(activity.showNotificationsFlag.value)
            // waitFor yields null unless the shown text comes to contain the dialog's label.
            val shown = ComposeWindows.waitFor { ComposeWindows.shownText().takeIf { "Notifications on/off" in it } }
            assertNotNull("the notification dialog shows; shown: " + ComposeWindows.shownText() + " flag " + activity.showNotificationsFlag.value, shown)
        } finally {
            content.stop()
        }
    }
}
