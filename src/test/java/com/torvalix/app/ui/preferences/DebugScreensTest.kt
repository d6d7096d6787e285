/*
 * Starts the app on a local content server holding sample content and sets the debuggable bit on
 * the running application's info. It then walks the settings tab into the admin menu, back out,
 * and into the feature-flag overrides, checking the top fragment through current each time.
 * Compose controls are reached two ways: ComposeWindows.click by label, and tap, which climbs from
 * the text's node to the nearest clickable ancestor, invokes it, then runs main-looper tasks. The
 * content server is stopped in finally whatever the outcome.
 */
package com.torvalix.app.ui.preferences

import mnn.Android.start.AppStartTest
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.ui.preferences.admin.ui.AdminMenuFragment
import com.torvalix.app.ui.preferences.featureflag.ui.FeatureFlagOverridesFragment
import java.time.Duration
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.flags.RemoteFlags
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * With the app debuggable (as a debug build is; the manifest here is not), the settings
 * tab shows the developer rows; the admin menu opens, and on the feature-flag overrides screen a
 * flag forced on is the value the app reads (both of its flag readers).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DebugScreensTest : AppStartTest() {
    @Test
    fun adminMenuOpensAndAnOverrideIsTheValueRead() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain() as FragmentActivity
            // Uses or to add FLAG_DEBUGGABLE while keeping the other bits; it is set after launch,
            // so only code that reads the flag later sees it.
            activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            ComposeWindows.idle()

            ComposeWindows.click("Admin menu")
            assertTrue("the admin menu is shown", current(activity) is AdminMenuFragment)
            assertTrue(ComposeWindows.shownText().contains("Reset onboarding"))
            // Back returns to the settings tab, where the next row is looked for.
            activity.onBackPressedDispatcher.onBackPressed()
            ComposeWindows.idle()

            ComposeWindows.click("Feature flag overrides")
            assertTrue("the overrides are shown", current(activity) is FeatureFlagOverridesFragment)
            assertFalse(FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidDonation))
            // The override menu is a popup: its frames are run a bounded number at a time.
            tap("AndroidDonation")
            tap("FORCED: True")
            assertTrue(FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidDonation))
            assertTrue(RemoteFlags.donationEnabled == true)
            assertTrue(ComposeWindows.shownText().contains("FORCED: True"))
        } finally {
            content.stop()
        }
    }

    private fun tap(text: String) {
        var n: SemanticsNode? = ComposeWindows.nodes().first { ComposeWindows.textOf(it) == text }
        // Climbs parents until a node carries OnClick; if none does, n ends null and the !! below
        // throws.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(400) {
            // Duration.ZERO means nothing is queued; otherwise one task runs, at most 400 in all,
            // so a popup that keeps scheduling frames cannot hold the test.
            if (looper.nextScheduledTaskTime == Duration.ZERO) return
            looper.runOneTask()
        }
    }

    /**
     * The !! fails if the nav host is absent; an empty child list gives null, which fails the is
     * checks instead of throwing.
     */
    private fun current(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.lastOrNull()
}
