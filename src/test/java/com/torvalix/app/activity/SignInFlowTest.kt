package com.torvalix.app.activity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.registration.RegistrationTrigger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.ComposeWindows.shownText

/**
 * The app starts as StartApp starts it; an article that requires a login opens the registration
 * gate (as the article screen calls it), and the user signs in there with an account the local
 * account server holds: the gate closes, the app's session is signed in, the held-back article
 * goes on, and the sheet opened again shows the account.
 */
@RunWith(RobolectricTestRunner::class)
// Another graphics mode than StartApp's keeps this start out of StartApp's sandbox: two starts of
// the app in one sandbox are two starts in one process, which the app refuses (Parse.ly's set-up).
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SignInFlowTest : AccountServerTest() {
    @Test
    fun signsInThroughTheRegistrationGate() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            register("reader@example.com", "Secret-pw1")
            val activity = StartApp.launchMain() as MainActivity
            // The remote flag that turns the gate on (its server here is the stand-in's defaults).
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("android_registration_gate" to true))
            assertEquals(false, activity.mainViewModel.isProState.value)

            var continued = false
            activity.setPendingCallback(activity.getTopStoriesFragment()!!, true, { RegistrationTrigger("Article") }) { continued = true }
            idle()
            assertTrue(activity.showRegistrationGate.value)
            assertTrue(shownText().contains("Sign in or register to continue"))

            setText("Email", "reader@example.com")
            click("Continue with email")
            setText("Password", "Secret-pw1")
            click("Sign in")

            assertEquals(true, activity.mainViewModel.isProState.value)
            assertFalse(activity.showRegistrationGate.value)
            assertTrue("the article held back by the gate goes on", continued)

            activity.showLoginRegister()
            idle()
            assertTrue(shownText().contains("reader@example.com"))
        } finally {
            content.stop()
        }
    }
}
