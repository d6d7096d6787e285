package mnn.Android.ads

import android.view.View
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.util.InfeedAdSlotManager
import mnn.Android.R
import mnn.Android.ads.InfeedAdsTest.Companion.checkSlots
import mnn.Android.ads.InfeedAdsTest.Companion.withAdsServer
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A section page's in-feed ad slots, from the app's start with consent given: the reader opens the
 * Sections tab and the Harbour section, whose Google, OpenWrap and Nativo slots are each asked in
 * turn as the list scrolls, and their unfilled rows go (InfeedAdsTest's page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InfeedAdsSectionTest : AppStartTest() {
    @Test
    fun sectionPageAsksEachSlotInTurn() {
        withAdsServer {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            for (i in 0 until 60) {
                if ("Harbour" in ComposeWindows.composeTextsWith(activity.window.decorView, "Harbour")) break
                ComposeWindows.settle()
            }
            ComposeWindows.click("Harbour")
            checkSlots(activity, InfeedAdSlotManager.Screen.SECTION_DETAIL, "harbour")
        }
    }
}
