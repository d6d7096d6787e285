package net.sydalor.android.rate

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.MainActivity
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The start reads the environments file from the web host (here the local content
 * server); a file that names a newer version than the installed 6.4 brings the Update / Later
 * prompt with its message. Later closes it; on the next start Update opens the store address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UpdatePromptTest : AppStartTest() {
    @Test
    fun aNewerVersionBringsTheUpdatePrompt() {
        val store = "https://portal.example/app/latest"
        val server = LocalContentServer(mapOf<String, Any>("/app/environments.json" to mapOf("android" to
            mapOf("version" to "7.0", "upgradeMessage" to "Version 7 is here", "appStoreUrl" to store))))
        server.start()
        try {
            val first = StartApp.launchMain()
            val later = prompt()
            later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            ComposeWindows.idle()
            assertFalse("Later closes the prompt", later.isShowing)
            assertEquals("and opens nothing", null, shadowOf(first).nextStartedActivity)

            // The next start (terms accepted): the prompt again; Update opens the store.
            val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ComposeWindows.idle()
            assertEquals("Update opens the store address", store, shadowOf(second).nextStartedActivity?.dataString)
        } finally {
            server.stop()
        }
    }

    private fun prompt(): AlertDialog {
        val dialog = ComposeWindows.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        assertTrue("the update prompt shows", dialog != null)
        val message = dialog!!.findViewById<TextView>(android.R.id.message)?.text.toString()
        assertEquals("with the file's message", "Version 7 is here", message)
        return dialog
    }
}
