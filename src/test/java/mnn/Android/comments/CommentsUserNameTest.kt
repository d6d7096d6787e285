package mnn.Android.comments

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.torvalix.app.activity.ComposeWindows.nodes
import com.torvalix.app.activity.ComposeWindows.textOf
import com.torvalix.app.activity.ComposeWindows.shownText
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import mnn.Android.R
import mnn.Android.start.StartApp
import mnn.Android.start.StartApp.texts
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.comments11.NativeNewComment
import net.sydalor.android.session.UserSession
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.overrides.FeatureFlagOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new reader creates an account from the first story's comments (the write card's
 * sign-in, with the emailed code), is asked for a user name at the first comment, gives one (the
 * account service keeps it), and the posted comment shows under that name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsUserNameTest : CommentsSheetTest() {
    companion object {
        private const val EMAIL = "first.comment@example.com"
        private const val PASSWORD = "Secret-pw1"
        private const val NAME = "Bridge watcher"
        private const val COMMENT = "Finally, the bridge is back."
    }

    @Test
    fun aNewReaderGivesAUserNameAtTheFirstCommentAndCommentsUnderIt() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            // The remote flags, turned on as a debug build's user does on the overrides screen.
            for (flag in listOf(FirebaseFeatureFlag.AndroidRegistrationGate, FirebaseFeatureFlag.AndroidCommentingNative, FirebaseFeatureFlag.AndroidUserName))
                FeatureFlagOverrides.set(flag, FeatureFlagOverrideState.OverrideToTrue)
            val activity = openCommentsSignedOut()
            val root = activity.window.decorView
            val sheet = ViewModelProvider(activity)[CommentsController::class.java]

            // The signed-out reader's write card opens the sign-in sheet: a new account, with the emailed code.
            activity.findViewById<View>(R.id.preview_comments_write_holder).performClick()
            settle()
            tap("Create account")
            type("Email", EMAIL)
            tap("Continue with email")
            tap("Not now")
            type("Code", accounts.sentCode(EMAIL)!!)
            tap("Verify")
            type("Password", PASSWORD)
            tap("I agree to the terms of use")
            tap("Create my account")
            assertEquals(1, accounts.accountCount())
            assertEquals(true, activity.mainViewModel.isProState.value)

            // The first comment: the account has no user name, so the write card asks for one.
            waitForWriteCard(activity)
            activity.findViewById<View>(R.id.preview_comments_write_holder).performClick()
            settle()
            assertTrue("the write card asks for no user name: " + shownText(), shownText().contains("Choose a user name"))
            type("User name", NAME)
            tap("Set username")
            assertEquals(NAME, UserSession.profile?.username)

            // Now the write card opens the new-comment screen, and the comment shows under the name.
            waitForWriteCard(activity)
            activity.findViewById<View>(R.id.preview_comments_write_holder).performClick()
            CommentsTest.pump(100)
            assertTrue("the write card opens no new-comment screen", sheet.coordinator.navigation.value is NativeNewComment)
            activity.findViewById<EditText>(R.id.new_comment_text).setText(COMMENT)
            CommentsTest.pump(20)
            clickable(activity.findViewById(R.id.new_comment_post_holder))!!.performClick()
            for (i in 0 until 100) {
                if (comments.comments(container()).isNotEmpty()) break
                CommentsTest.pump(20)
                Thread.sleep(20)
            }
            assertEquals(COMMENT, comments.comments(container()).single().content)
            activity.onBackPressedDispatcher.onBackPressed()
            assertNotNull("the list shows no posted comment; shown: " + texts(root), waitInList(activity, COMMENT))
            assertNotNull("the comment shows under no user name; shown: " + texts(root), waitInList(activity, NAME))
        } finally {
            content.stop()
        }
    }
}
