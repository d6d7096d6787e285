package mnn.Android.ads

import android.view.View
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
 * The Explore tab's in-feed ad slots, from the app's start with consent given: the reader opens
 * Explore (twice, the home feed between), whose page's Google, OpenWrap and Nativo slots are each
 * asked in turn as the list scrolls, and their unfilled rows go (InfeedAdsTest's page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InfeedAdsExploreTest : AppStartTest() {
    @Test
    fun exploreAsksEachSlotInTurn() {
        withAdsServer {
            val activity = StartApp.launchMain()
            // Explore, then the home feed, then Explore again: the page shown anew has its own slots.
            activity.findViewById<View>(R.id.navigation_explore).performClick()
            StartApp.waitFor(activity.window.decorView, "First explore story")
            activity.findViewById<View>(R.id.navigation_top_news).performClick()
            StartApp.waitFor(activity.window.decorView, "First home story")
            activity.findViewById<View>(R.id.navigation_explore).performClick()
            checkSlots(activity, InfeedAdSlotManager.Screen.EXPLORE, "explore")
        }
    }
}
