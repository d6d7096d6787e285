package com.torvalix.app.ui.topstories

import android.view.View
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.ui.topstories.FeedModulesTest.Companion.checkModules
import com.torvalix.app.ui.topstories.FeedModulesTest.Companion.withServer
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A section page, from the app's start: the reader opens the Sections tab and the Harbour section,
 * whose page holds a module of each kind (FeedModulesTest's page); each shows as its rows under its
 * header, and a tapped story opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SectionModulesTest : AppStartTest() {
    @Test
    fun sectionPageShowsEachModule() {
        withServer {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            for (i in 0 until 60) {
                if ("Harbour" in ComposeWindows.composeTextsWith(activity.window.decorView, "Harbour")) break
                ComposeWindows.settle()
            }
            ComposeWindows.click("Harbour")
            checkModules(activity, tapAll = false)
        }
    }
}
