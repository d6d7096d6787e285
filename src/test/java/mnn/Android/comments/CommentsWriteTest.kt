package mnn.Android.comments

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.dorvolia.src.server.LocalCommentsServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalix.app.activity.AccountServerTest
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType
import mnn.Android.R
import mnn.Android.start.StartApp
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.bridge.UserSession
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.comments11.NativeComments
import net.sydalor.android.comments11.NativeNewComment
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Issue 12, writing comments from the app's start: a reader with a user name signs in, opens the
 * first story's comments and writes on its comments list (the list's write card, a row's reply),
 * which opens the sheet's new-comment screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsWriteTest : AccountServerTest() {
    companion object {
        private const val EMAIL = "reader@example.com"
        private const val PASSWORD = "Secret-pw1"
        private const val COMMENT = "Glad the bridge is open again."
        private const val FEED_HEADLINE = "Harbour bridge reopens after repairs"
        private const val STORY_BODY = "The harbour bridge opened to traffic again on Thursday after two years of repairs."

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
    fun theWriteCardPostsACommentThatShows() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments()
            val root = activity.window.decorView
            val sheet = ViewModelProvider(activity)[CommentsController::class.java]
            activity.findViewById<View>(R.id.preview_comments_write_holder).performClick()
            CommentsTest.pump(100)
            val screen = sheet.coordinator.navigation.value
            assertTrue("the write card opens no new-comment screen: $screen", screen is NativeNewComment)
            assertEquals(ViaFouraCommentActionType.CREATE, (screen as NativeNewComment).comments.actionType)

            // An empty or blank comment is refused: its post button stays off.
            val text = activity.findViewById<EditText>(R.id.new_comment_text)
            val post = activity.findViewById<View>(R.id.new_comment_post_holder)
            assertFalse("an empty comment can be posted", post.isEnabled)
            text.setText("   ")
            CommentsTest.pump(20)
            assertFalse("a blank comment can be posted", post.isEnabled)
            text.setText(COMMENT)
            CommentsTest.pump(20)
            assertTrue(post.isEnabled)
            // The button's clicks are taken by its inner background view.
            clickable(post)!!.performClick()
            val container = comments.container("harbour-bridge-comments").get("content_container_uuid").asString
            for (i in 0 until 100) {
                if (comments.comments(container).isNotEmpty()) break
                CommentsTest.pump(20)
                Thread.sleep(20)
            }
            val kept = comments.comments(container).single()
            assertEquals(COMMENT, kept.content)
            assertEquals(UserSession.getInstance().user.uuid, kept.author)

            // Back on the new-comment screen returns to the list, which shows the comment.
            activity.onBackPressedDispatcher.onBackPressed()
            var shown: View? = null
            for (i in 0 until 40) {
                CommentsTest.pump(100)
                relayout(activity)
                Thread.sleep(50)
                shown = find(root, COMMENT)
                if (shown != null) break
            }
            assertTrue(sheet.coordinator.navigation.value is NativeComments)
            assertNotNull("the list shows no posted comment; shown: " + texts(root), shown)
        } finally {
            content.stop()
        }
    }

    /** Signs the reader in (an account with a user name), opens the first story and its comments list. */
    private fun openComments(): MainActivity {
        val cookie = post(accounts.url() + "blaize/register", null,
            "{\"identifiers\":{\"email_address\":\"$EMAIL\"},\"validators\":{\"password\":\"$PASSWORD\"}}")
        post(accounts.url() + "blaize/profile", cookie, "{\"username\":\"Harbour reader\"}")
        val activity = StartApp.launchMain() as MainActivity
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("android_commenting_native" to true))
        activity.showLoginRegister()
        idle()
        setText("Email", EMAIL)
        click("Continue with email")
        setText("Password", PASSWORD)
        click("Sign in")
        waitUntil { UserSession.getInstance().user != null }
        val root = activity.window.decorView
        var row: View? = waitForText(root, FEED_HEADLINE)
        assertNotNull("the home feed shows no first story; shown: " + texts(root), row)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertNotNull("the article screen shows no body", waitForText(root, STORY_BODY))
        activity.findViewById<View>(R.id.native_comments_icon).performClick()
        CommentsTest.pump(300)
        val sheet = ViewModelProvider(activity)[CommentsController::class.java]
        for (i in 0 until 50) {
            if (sheet.coordinator.navigation.value is NativeComments) break
            CommentsTest.pump(20)
        }
        for (i in 0 until 40) {
            if (activity.findViewById<View>(R.id.preview_comments_write_holder)?.isShown == true) break
            CommentsTest.pump(100)
            Thread.sleep(50)
        }
        return activity
    }

    /**
     * Asks the sheet's Compose views to lay out again: under Robolectric a fragment view put in the
     * sheet's AndroidView later is measured only when its Compose view lays out.
     */
    private fun relayout(activity: MainActivity) {
        activity.findViewById<View>(R.id.preview_comments_footer)?.let {
            var view: View? = it
            while (view != null) {
                view.requestLayout()
                view = view.parent as? View
            }
        }
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Posts [body] as JSON with the session [cookie]; answers the session cookie the service sets. */
    private fun post(url: String, cookie: String?, body: String): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (cookie != null) connection.setRequestProperty("Cookie", cookie)
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection.getHeaderField("Set-Cookie")?.substringBefore(';')
    }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    private fun waitForText(root: View, text: String): View? {
        for (i in 0 until 200) {
            find(root, text)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return null
    }
}
