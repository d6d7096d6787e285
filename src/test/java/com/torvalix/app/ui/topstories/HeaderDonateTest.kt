package com.torvalix.app.ui.topstories

import android.view.View
import android.widget.TextView
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.overrides.FeatureFlagOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home feed header's donate button stays off while donations are off; forced on, as
 * a debug build's reader forces the flag on the feature-flag overrides screen, it shows with its
 * word when the reader comes back to the home tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HeaderDonateTest : AppStartTest() {
    @Test
    fun theDonateButtonShowsWhileDonationsAreOn() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain()
            assertFalse(activity.findViewById<View>(R.id.top_stories_donate).isShown)
            FeatureFlagOverrides.set(FirebaseFeatureFlag.AndroidDonation, FeatureFlagOverrideState.OverrideToTrue)
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            idle()
            activity.findViewById<View>(R.id.navigation_top_news).performClick()
            idle()
            val donate = activity.findViewById<TextView>(R.id.top_stories_donate)
            assertEquals(View.VISIBLE, donate.visibility)
            assertEquals("Donate now", donate.text.toString())
        } finally {
            content.stop()
        }
    }
}
