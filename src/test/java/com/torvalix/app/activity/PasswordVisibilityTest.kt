package com.torvalix.app.activity

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import net.sydalor.android.contentserver.LocalContentServer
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
import com.torvalix.app.activity.ComposeWindows.nodes
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.ComposeWindows.shownText

/**
 * From the app's start the reader opens the sign-in sheet, gives the email of an
 * account and types the password: the field hides it until its eye icon is tapped, then shows it,
 * and the sign-in goes on with it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PasswordVisibilityTest : AccountServerTest() {
    companion object {
        private const val EMAIL = "reader@example.com"
        private const val PASSWORD = "Secret-pw1"
    }

    @Test
    fun theEyeIconShowsThePassword() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openSignIn(EMAIL, PASSWORD)
            setText("Password", PASSWORD)
            assertFalse("the password is hidden", shownText().contains(PASSWORD))

            val eye = nodes().first {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Show or hide the password") == true
            }
            eye.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            assertTrue("the eye icon shows the password", shownText().contains(PASSWORD))

            click("Sign in")
            assertEquals(true, activity.mainViewModel.isProState.value)
        } finally {
            content.stop()
        }
    }
}
