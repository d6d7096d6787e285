package mnn.Android.comments

import android.os.Looper
import com.dorvolia.src.server.LocalCommentsServer
import com.torvalix.app.activity.AccountServerTest
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.setText
import net.sydalor.android.bridge.UserSession
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.requests.CreateCommentRequest
import net.sydalor.android.viafoura3.DorvoLia
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 12, the comments SDK's session: the app starts the SDK, which bootstraps against the
 * comments service (the local comments server); the reader signs in to the app with the password,
 * and the app hands the account's session to the SDK's cookie login: the SDK's session then holds
 * that reader, and a comment it posts carries the reader as its author.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsSessionTest : AccountServerTest() {
    companion object {
        private const val EMAIL = "reader@example.com"
        private const val PASSWORD = "Secret-pw1"

        /** Started before the application is made: the SDK starts with the app. */
        private val comments = LocalCommentsServer()

        @JvmStatic
        @BeforeClass
        fun startCommentsServer() {
            comments.start()
            System.setProperty(LocalCommentsServer.PROPERTY, comments.url())
        }

        @JvmStatic
        @AfterClass
        fun stopCommentsServer() {
            comments.stop()
            System.clearProperty(LocalCommentsServer.PROPERTY)
        }
    }

    @Test
    fun theCommentsSessionHoldsTheSignedInReader() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openSignIn(EMAIL, PASSWORD)
            waitFor { DorvoLia.sessionManager.bootstrapConfig != null }
            val session = UserSession.getInstance()
            assertFalse(session.isLoggedIn)

            setText("Password", PASSWORD)
            click("Sign in")
            assertEquals(true, activity.mainViewModel.isProState.value)
            waitFor { session.user != null }
            assertEquals(EMAIL, session.user.email)
            assertEquals(session.user.uuid, session.userId)

            val posted = DorvoLia.liveCommentsRepository.service.createComment(DorvoLia.appKey, "harbour-bridge-comments",
                CreateCommentRequest("Good to have it back.", null), null).execute().body()!!
            assertEquals(session.user.uuid, posted.actorUuid)
        } finally {
            content.stop()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }
}
