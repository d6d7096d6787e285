/*
 * Starts the app on a local content server with sample content, opens the settings tab, and taps
 * the location switch through its Compose semantics. It then checks that the activity's last
 * permission request asks for exactly fine location. It also checks that the installed package
 * lists that permission.
 */
package com.torvalix.app.ui.preferences

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the settings tab, the local-news location switch asks for the location permission,
 * which the manifest declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LocationPermissionTest : AppStartTest() {
    @Test
    fun theLocationSwitchAsksForTheDeclaredPermission() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        // The server is stopped in finally so a failed assertion does not leave it running.
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            ComposeWindows.idle()
            // The switch follows its label.
            val label = ComposeWindows.nodes().first { ComposeWindows.textOf(it) == "Local news from my location" }
            val rows = label.parent!!.children
            // Skips the label and every sibling before it, then takes the first sibling with a
            // toggle state; first throws if none follows.
            val switch = rows.drop(rows.indexOf(label) + 1).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            switch.config[SemanticsActions.OnClick].action!!.invoke()
            ComposeWindows.idle()

            // Holds only the most recent request, and is null when none was made.
            val asked = shadowOf(activity).lastRequestedPermission
            assertNotNull("the switch asks for no permission", asked)
            assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions)
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // entries.
            val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            assertTrue("the manifest declares no location permission", declared.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        } finally {
            content.stop()
        }
    }
}
