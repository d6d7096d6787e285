package mnn.Android.comments

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorvolia.src.server.LocalCommentsServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalix.app.activity.AccountServerTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.nodes
import com.torvalix.app.activity.ComposeWindows.textOf
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import mnn.Android.R
import mnn.Android.start.StartApp
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.bridge.UserSession
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.comments11.NativeComments
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf


/**
 * Writing on an article's comments from the app's start: the local comments service, a
 * reader with a user name who signs in, opens the first story's comments list and writes there.
 */
abstract class CommentsSheetTest : AccountServerTest() {
    companion object {
        private const val PASSWORD = "Secret-pw1"
        private const val FEED_HEADLINE = "Harbour bridge reopens after repairs"
        private const val STORY_BODY = "The harbour bridge opened to traffic again on Thursday after two years of repairs."

        /** Started before the application is made: the comments SDK starts with the app. */
        @JvmStatic
        protected val comments = LocalCommentsServer()

        @JvmStatic
        @BeforeClass
        fun startCommentsServer() {
            comments.start()
            System.setProperty(LocalCommentsServer.PROPERTY, comments.url())
            // Retrofit answers on the main thread on Android only: a comments callback that
            // touches the list's views off it races the fragment's view creation.
            System.setProperty("java.vm.name", "Dalvik")
        }

        @JvmStatic
        @AfterClass
        fun stopCommentsServer() {
            comments.stop()
            System.clearProperty(LocalCommentsServer.PROPERTY)
        }
    }

    /** Another reader's comment on the story, posted to the comments service; answers its uuid. */
    protected fun otherReaderPosts(text: String): String {
        val post = URL(comments.url() + "site/" + container() + "/comments").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer " + comments.signIn("writer@example.com")[1])
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write("{\"content\":\"$text\"}".toByteArray()) }
        assertEquals(200, post.responseCode)
        return comments.comments(container()).first { it.content == text }.uuid
    }

    protected fun container() = comments.container("harbour-bridge-comments").get("content_container_uuid").asString

    /** Waits until the sheet's list shows [text]. */
    protected fun waitInList(activity: MainActivity, text: String): View? {
        for (i in 0 until 40) {
            CommentsTest.pump(100)
            CommentsTest.relayout(activity)
            Thread.sleep(50)
            find(activity.window.decorView, text)?.let { return it }
        }
        return null
    }

    /** Signs the reader in (an account with a user name), opens the first story and its comments list. */
    protected fun openComments(email: String): MainActivity {
        val cookie = post(accounts.url() + "blaize/register", null,
            "{\"identifiers\":{\"email_address\":\"$email\"},\"validators\":{\"password\":\"$PASSWORD\"}}")
        post(accounts.url() + "blaize/profile", cookie, "{\"username\":\"Harbour reader\"}")
        val activity = StartApp.launchMain() as MainActivity
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("android_commenting_native" to true))
        activity.showLoginRegister()
        idle()
        setText("Email", email)
        click("Continue with email")
        setText("Password", PASSWORD)
        click("Sign in")
        waitUntil { UserSession.getInstance().user != null }
        val root = activity.window.decorView
        var row: View? = StartApp.waitFor(root, FEED_HEADLINE)
        assertNotNull("the home feed shows no first story; shown: " + texts(root), row)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertNotNull("the article screen shows no body", StartApp.waitFor(root, STORY_BODY))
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

    protected fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Posts [body] as JSON with the session [cookie]; answers the session cookie the service sets. */
    protected fun post(url: String, cookie: String?, body: String): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (cookie != null) connection.setRequestProperty("Cookie", cookie)
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection.getHeaderField("Set-Cookie")?.substringBefore(';')
    }

    protected fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** Opens the first story and its comments list, signed out; the list's write card is shown. */
    protected fun openCommentsSignedOut(): MainActivity {
        val activity = StartApp.launchMain() as MainActivity
        val root = activity.window.decorView
        var row: View? = StartApp.waitFor(root, FEED_HEADLINE)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertNotNull("the article screen shows no body", StartApp.waitFor(root, STORY_BODY))
        activity.findViewById<View>(R.id.native_comments_icon).performClick()
        CommentsTest.pump(300)
        waitForWriteCard(activity)
        return activity
    }

    protected fun waitForWriteCard(activity: MainActivity) {
        for (i in 0 until 40) {
            if (activity.findViewById<View>(R.id.preview_comments_write_holder)?.isShown == true) break
            CommentsTest.pump(100)
            Thread.sleep(50)
        }
    }

    /** Runs the looper task by task a while (the comments list's typing pulse never lets it idle), letting the account calls come back. */
    protected fun settle() = repeat(30) { CommentsTest.pump(50); Thread.sleep(20) }

    private fun node(text: String, action: SemanticsPropertyKey<*>): SemanticsNode {
        var n: SemanticsNode? = nodes().first { textOf(it) == text }
        while (n != null && n.config.getOrNull(action) == null) n = n.parent
        return n!!
    }

    protected fun tap(text: String) {
        // A link inside a longer text is a child node of its own.
        val link = nodes().firstOrNull { textOf(it) != text && textOf(it).contains(text) && nodes().none { n -> textOf(n) == text } }
            ?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        (link ?: node(text, SemanticsActions.OnClick)).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    protected fun type(label: String, value: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }
}
