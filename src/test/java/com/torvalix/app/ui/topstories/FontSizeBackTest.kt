/*
 * Checks that the toolbar's back arrow leaves the Font size screen and returns to the settings
 * list. Against a sample-content server it opens Settings, taps Font size, then reads which
 * fragment is on top in the nav host before and after the back tap.
 */
package com.torvalix.app.ui.topstories

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start the reader opens Settings -> Font size, then taps the screen's back arrow:
 * the settings list shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FontSizeBackTest : AppStartTest() {
    @Test
    fun theBackArrowLeavesTheFontSizeScreen() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain() as FragmentActivity
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            // Idling lets the settings tab's navigation finish before the Compose text "Font size"
            // is searched.
            ComposeWindows.idle()
            ComposeWindows.click("Font size")
            assertTrue("the font size screen is shown", current(activity) is FontSizeFragment)

            val back = activity.findViewById<View>(R.id.navigation_icon)
            assertTrue("the back arrow is shown", back.isShown)
            back.performClick()
            ComposeWindows.idle()
            assertTrue("the settings list is shown again", current(activity) is PreferencesFragment)
        } finally {
            server.stop()
        }
    }

    /**
     * The nav host's child manager holds the navigation fragments; the last one is the top of the
     * stack, and none gives null, which fails the is checks.
     */
    private fun current(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.lastOrNull()
}
