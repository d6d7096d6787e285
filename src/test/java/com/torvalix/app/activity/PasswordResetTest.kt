package com.torvalix.app.activity

import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.ComposeWindows.shownText

/**
 * From the app's start the reader opens the sign-in sheet, gives the email of an
 * account, taps "Forgot password", gets the reset code the account service emails, sets a new
 * password with it, and signs in with the new password.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PasswordResetTest : AccountServerTest() {
    companion object {
        private const val EMAIL = "reader@example.com"
        private const val PASSWORD = "Secret-pw1"
        private const val NEW_PASSWORD = "Other-pw22"
    }

    @Test
    fun resetsThePasswordWithTheEmailedCode() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openSignIn(EMAIL, PASSWORD)
            click("Forgot password")
            click("Continue")
            // The code form; the reader declines the notification access and the code is sent.
            click("Not now")
            setText("Code", accounts.sentCode(EMAIL)!!)
            setText("New password", NEW_PASSWORD)
            click("Reset password")
            assertFalse("the code is taken", shownText().contains("Invalid code"))
            // The sheet goes back to the password sign-in: the new password signs in.
            setText("Password", NEW_PASSWORD)
            click("Sign in")
            assertEquals(true, activity.mainViewModel.isProState.value)
        } finally {
            content.stop()
        }
    }
}
