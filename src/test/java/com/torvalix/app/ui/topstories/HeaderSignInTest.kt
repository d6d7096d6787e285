/*
 * Follows the home header through sign-in and sign-out. register sets up the credentials the test
 * later enters on the sign-in sheet; the Sign in view and the account icon are looked up once and
 * rechecked after each step. The sheet is driven by its Compose texts, and isProState reports the
 * signed-in state straight after the sign-in tap.
 */
package com.torvalix.app.ui.topstories

import android.view.View
import android.widget.TextView
import com.torvalix.app.activity.AccountServerTest
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.ComposeWindows.shownText
import com.torvalix.app.activity.MainActivity
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home feed's header shows Sign in to a signed-out reader; it opens the
 * sign-in sheet, where the reader signs in; then the header's account icon stands in its place and
 * opens my account; after sign-out there, Sign in shows again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HeaderSignInTest : AccountServerTest() {
    @Test
    fun signInAndTheAccountIconOpenTheSheet() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            register("reader@example.com", "Secret-pw1")
            val activity = StartApp.launchMain() as MainActivity
            // Both views are fetched once, so each later check reads the same view instances as
            // the header's state changes.
            val signIn = activity.findViewById<TextView>(R.id.top_stories_sign_in)
            // The account icon carries the top_stories_sign_out id.
            val account = activity.findViewById<View>(R.id.top_stories_sign_out)
            assertTrue("Sign in shows while signed out", signIn.isShown && signIn.text.toString() == "Sign in")
            signIn.performClick()
            idle()
            setText("Email", "reader@example.com")
            click("Continue with email")
            setText("Password", "Secret-pw1")
            click("Sign in")
            // Read before idling, so the state is already true when the Sign in tap returns.
            assertEquals(true, activity.mainViewModel.isProState.value)
            idle()
            // Idling first lets the header react, so the icon is shown and Sign in hidden.
            assertTrue("the account icon shows while signed in", account.isShown && !signIn.isShown)

            account.performClick()
            idle()
            // The trailing newline makes "My account" match as a whole shown line, not as part of
            // a longer text.
            assertTrue("the account icon opens my account", shownText().contains("My account\n") && shownText().contains("reader@example.com"))
            click("Sign out")
            idle()
            // All three conditions are needed: Sign in shown with its word, and the account icon
            // hidden.
            assertTrue("Sign in shows again after sign-out", signIn.isShown && signIn.text.toString() == "Sign in" && !account.isShown)
        } finally {
            content.stop()
        }
    }
}
