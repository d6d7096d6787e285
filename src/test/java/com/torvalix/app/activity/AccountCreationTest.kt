package com.torvalix.app.activity

import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.disabled
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.ComposeWindows.shownText

/**
 * From the app's start the reader opens the sign-in sheet (as the explore tab's sign-in
 * opens it), creates an account with an email, the code the account service emailed and a
 * password, signs out from my account, signs in again and my account shows the account; on the
 * way an empty email leaves the continue button off, the code screen names the email once and a
 * wrong password gets the sheet's error.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountCreationTest : AccountServerTest() {
    companion object {
        private const val EMAIL = "new.reader@example.com"
        private const val PASSWORD = "Secret-pw1"
    }

    @Test
    fun createsAnAccountSignsOutAndSignsInAgain() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            activity.showLoginRegister()
            idle()
            click("Create account")
            assertTrue(shownText().contains("Create your free account"))
            // An empty email: the code keeps the continue button off.
            setText("Email", "")
            assertTrue("continue is off for an empty email", disabled("Continue with email"))
            setText("Email", EMAIL)
            click("Continue with email")
            // The code screen; the reader declines the notification access and the code is sent.
            click("Not now")
            assertTrue("the code screen reads as words: " + shownText(), shownText().contains("Check your email"))
            assertTrue("the code screen tells the code was sent and shows the email once: " + shownText(),
                shownText().contains("We sent a code to") && shownText().split(EMAIL).size == 2)
            setText("Code", accounts.sentCode(EMAIL)!!)
            click("Verify")
            assertTrue("the password screen reads as words: " + shownText(), shownText().contains("Create a password") && shownText().contains("At least 8 characters"))
            setText("Password", PASSWORD)
            click("I agree to the terms of use")
            click("Create my account")
            assertEquals(1, accounts.accountCount())
            assertEquals(true, activity.mainViewModel.isProState.value)

            activity.showLoginRegister()
            idle()
            assertTrue(shownText().contains("My account\n") && shownText().contains(EMAIL))
            click("Sign out")
            assertEquals(false, activity.mainViewModel.isProState.value)

            setText("Email", EMAIL)
            click("Continue with email")
            setText("Password", "Wrong-pw2")
            click("Sign in")
            assertTrue("a wrong password gets the sheet's error", shownText().contains("The email or password is wrong."))
            assertEquals(false, activity.mainViewModel.isProState.value)
            setText("Password", PASSWORD)
            click("Sign in")
            assertEquals(true, activity.mainViewModel.isProState.value)

            activity.showLoginRegister()
            idle()
            assertTrue("my account shows the account", shownText().contains("My account\n") && shownText().contains(EMAIL))
        } finally {
            content.stop()
        }
    }
}
