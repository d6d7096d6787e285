/*
 * Runs the whole consent path under Robolectric with native graphics at a fixed phone screen size.
 * The path covers stored preference-centre data, the app's settings, the centre's buttons and
 * switches, the restart dialog and a second start of the application. The SDK's shared preferences
 * are seeded before the app starts, and sample content is served from a local server that is
 * stopped in finally. The SDK's status for group 4 is checked after each choice. The helpers open
 * the centre from settings, find a group row by name, find visible text in any window and pump the
 * main looper.
 */
package com.lansano.otpublishers.headless.cmp

import mnn.Android.start.AppStartTest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.GroupViewHolder
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.j
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.application.MyApplication
import io.paperdb.Paper
import java.time.Duration
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start the reader opens Settings -> Your privacy choices; the consent
 * SDK's preference centre shows the purpose groups of the data the SDK keeps on the device. The
 * reader allows all, opens it again, turns targeting off and confirms; the app asks for a restart,
 * and the new process reads that choice: targeting refused, performance given.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConsentChoiceTest : AppStartTest() {
    @Test
    fun targetingTurnedOffIsWhatTheAppReads() {
        val app = RuntimeEnvironment.getApplication()
        // Seeded before launch so the centre has its data without any download.
        storeConsentData(app)
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            idle()

            // The centre's main text comes from the summary title seeded in storeConsentData.
            var centre = openPrivacyChoices(activity)
            assertEquals("the preference centre shows the data's title", "Privacy Preference Center", centre.mainText.text.toString())
            centre.btnAllowAll.performClick()
            idle()
            val sdk = OTPublishersHeadlessSDK(app)
            // Group id 4 is the one seeded as Targeting Cookies, so its status follows that row.
            assertEquals("allow all gives targeting", 1, sdk.getConsentStatusForGroupId("4"))

            // The centre is opened afresh so the switch shows the state of the saved choice.
            centre = openPrivacyChoices(activity)
            val targeting = row(centre, "Targeting Cookies")
            assertTrue("targeting shows as given", targeting.consentSwitch.isChecked)
            targeting.consentSwitch.performClick()
            idle()
            centre.btnConfirmChoices.performClick()
            idle()
            assertEquals("the choice is saved", 0, sdk.getConsentStatusForGroupId("4"))

            // The app says the choice takes effect after a restart, and restarts on OK.
            assertNotNull("the restart dialog is shown", windowText(app.getString(R.string.restart_required_to_update_user_settings)))
            // The OK button is found by its text in whichever window shows it; !! fails the test
            // if it is missing.
            windowText(app.getString(R.string.ok))!!.performClick()
            idle()
            // The activity the OK click started is taken from the application's shadow and reused
            // below as the relaunch intent.
            val relaunch = shadowOf(app).nextStartedActivity
            assertNotNull("the app starts its launcher again", relaunch)

            // The new process: the start reads the consent choices.
            net.sydalor.android.parsely.ParselyLogger.pendingTask = null
            (app as MyApplication).onCreate()
            Robolectric.buildActivity(MainActivity::class.java, relaunch).setup()
            idle()
            // Paper's default book holds what the start read: targeting refused by the switch, and
            // performance given by the earlier allow all.
            assertEquals("the app reads targeting as refused", "0", Paper.book().read<String>("targeting"))
            assertEquals("the app reads performance as given", "1", Paper.book().read<String>("performance"))
        } finally {
            content.stop()
        }
    }

    /** The preference centre's data as the consent SDK keeps it on the device once downloaded. */
    private fun storeConsentData(context: Context) {
        // Wraps a string as the object with a "text" key that the data uses for each label.
        val text = { t: String -> JSONObject().put("text", t) }
        val pcData = JSONObject().put("pcUIData", JSONObject()
            .put("general", JSONObject().put("backgroundColor", "#FFFFFF").put("consentText", "Consent")
                .put("showOTLogo", false))
            .put("summary", JSONObject().put("title", text("Privacy Preference Center"))
                .put("description", text("Choose which purposes may use your data.")))
            .put("purposeTree", JSONObject().put("styling", JSONObject()
                .put("headerTitle", text("Manage Consent Preferences"))
                .put("itemTitle", JSONObject().put("textColor", "#000000").put("fontSize", "16"))))
            .put("buttons", JSONObject().put("acceptAll", text("Allow All")).put("rejectAll", text("Reject All"))
                .put("savePreferencesButton", text("Confirm My Choices"))))
        val groups = JSONArray()
            .put(group("1", "Strictly Necessary Cookies", -1))
            .put(group("2", "Performance Cookies", 0))
            .put(group("3", "Functional Cookies", 0))
            .put(group("4", "Targeting Cookies", 0))
            .put(group("8", "Social Media Cookies", 0))
        // commit writes synchronously, so the data is stored before the app or SDK reads it; the
        // file name and keys match those PreferenceCentreDataTest seeds.
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .edit()
            .putString("OT_CMP_PC_DATA", pcData.toString())
            .putString("OT_CMP_PC_GROUPS", groups.toString())
            .putString("OT_CMP_VENDOR_DATA", JSONObject().put("vendors", JSONArray()).toString())
            .commit()
    }

    private fun group(id: String, name: String, toggleStatus: Int) =
        JSONObject().put("groupId", id).put("groupName", name).put("consentToggleStatus", toggleStatus)

    /**
     * Clicks the settings entry by its text and pumps the looper, then requires the fragment
     * tagged OT_PC to be added and to have a view.
     */
    private fun openPrivacyChoices(activity: MainActivity): j {
        ComposeWindows.click(activity.getString(R.string.settings_privacy_choices))
        idle()
        val centre = activity.supportFragmentManager.findFragmentByTag("OT_PC") as j?
        assertNotNull("the preference centre is shown", centre)
        assertTrue("the preference centre is shown", centre!!.isAdded && centre.view != null)
        return centre
    }

    private fun row(centre: j, name: String): GroupViewHolder {
        val list = centre.recyclerView
        // Rows that are not laid out have no view holder and are skipped, so a group below the
        // visible area would not be found.
        for (i in 0 until list.adapter!!.itemCount) {
            val holder = list.findViewHolderForAdapterPosition(i) as GroupViewHolder?
            if (holder != null && holder.groupName.text.toString() == name) return holder
        }
        // The failure message lists the names of the attached rows, to show what the centre did
        // display.
        throw AssertionError("$name is listed; rows: " + (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as GroupViewHolder).groupName.text
        })
    }

    private fun windowText(text: String): View? {
        // WindowManagerGlobal's hidden mViews field holds the root view of each window added,
        // dialogs included; it is read by reflection and copied so the search does not walk the
        // live list.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = ArrayList(field.get(global.getMethod("getInstance").invoke(null)) as List<View>)
        fun find(view: View): View? {
            // Only shown text that matches exactly counts, and the first match in window order is
            // returned.
            if (view is TextView && view.isShown && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return windows.firstNotNullOfOrNull { find(it) }
    }

    private fun idle() {
        // Twenty rounds advance the main looper by 50 ms each, 1000 ms of looper time in all. A 5
        // ms real sleep between rounds lets work on other threads post back.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }
}
