package com.torvalix.app.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.torvalix.app.core.network.registration.zephr.server.LocalAccountServer
import java.time.Duration
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 10: from the app's start the reader opens the sign-in sheet (as the explore tab's sign-in
 * opens it), creates an account with an email, the code the account service emailed and a
 * password, signs out from my account, signs in again and my account shows the account; on the
 * way an empty email leaves the continue button off and a wrong password gets the sheet's error.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountCreationTest {
    companion object {
        /** Started before the application is made: the app builds its account API at its start. */
        private val accounts = LocalAccountServer()
        private const val EMAIL = "new.reader@example.com"
        private const val PASSWORD = "Secret-pw1"

        @JvmStatic
        @BeforeClass
        fun startAccountServer() {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                println("Uncaught in " + thread.name + ":")
                e.printStackTrace(System.out)
            }
            net.sydalor.android.parsely.ParselyLogger.pendingTask = null
            accounts.start()
        }

        @JvmStatic
        @AfterClass
        fun stopAccountServer() = accounts.stop()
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
            assertTrue(shownText().contains("Create account title"))
            // An empty email: the code keeps the continue button off.
            setText("Email", "")
            assertTrue("continue is off for an empty email", disabled("Continue with email"))
            setText("Email", EMAIL)
            click("Continue with email")
            // The code screen; the reader declines the notification access and the code is sent.
            click("Not now")
            setText("Code", accounts.sentCode(EMAIL)!!)
            click("Otp verify")
            setText("Password", PASSWORD)
            click("Pw creation agree to terms of use")
            click("Create account button")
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
            assertTrue("a wrong password gets the sheet's error", shownText().contains("Invalid email or pw"))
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

    /** Runs the main looper for a while, letting the account calls of the IO threads come back. */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The semantics nodes of every Compose view of every window (the sheet is a dialog window). */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = ArrayList(field.get(global.getMethod("getInstance").invoke(null)) as List<View>)
        val roots = ArrayList<ViewRootForTest>()
        fun find(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        windows.forEach { find(it) }
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n)
            n.children.forEach { walk(it) }
        }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun textOf(n: SemanticsNode) =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("|") ?: "") + (n.config.getOrNull(SemanticsProperties.EditableText) ?: "")

    /** Whether the control labelled [text] is off. */
    private fun disabled(text: String): Boolean {
        var n: SemanticsNode? = nodes().first { textOf(it) == text }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n!!.config.getOrNull(SemanticsProperties.Disabled) != null
    }

    private fun shownText() = nodes().joinToString("\n") { textOf(it) }

    private fun click(text: String) {
        // A link inside a longer text is a child node of its own.
        nodes().firstOrNull { textOf(it) != text && textOf(it).contains(text) && nodes().none { n -> textOf(n) == text } }
            ?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); idle(); return }
        var n: SemanticsNode? = nodes().first { textOf(it) == text }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertTrue("$text can be tapped", n!!.config.getOrNull(SemanticsProperties.Disabled) == null)
        n.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field labelled [label]. */
    private fun setText(label: String, value: String) {
        var n: SemanticsNode? = nodes().first { textOf(it) == label }
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
