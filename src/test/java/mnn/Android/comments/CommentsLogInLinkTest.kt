/*
 * Forces the native-commenting flag on and opens a story's comments signed out. It checks that
 * "Sign up" and "Log in" are shown and taps the nearest clickable ancestor of "Log in". The
 * activity's isLoginVisible value must then be true.
 */
package mnn.Android.comments

import android.view.View
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.overrides.FeatureFlagOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A signed-out reader's comments list offers "Log in" and "Sign up" under its write card; "Log in"
 * opens the sign-in sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsLogInLinkTest : CommentsSheetTest() {
    @Test
    fun theListsLogInLinkOpensSignIn() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            // Set before the comments are opened, so the screen they open into is built with the
            // flag on.
            FeatureFlagOverrides.set(FirebaseFeatureFlag.AndroidCommentingNative, FeatureFlagOverrideState.OverrideToTrue)
            val activity: MainActivity = openCommentsSignedOut()
            val root = activity.window.decorView
            assertNotNull("the list offers no sign-up; shown: " + texts(root), find(root, "Sign up"))
            var link: View? = find(root, "Log in")
            assertNotNull("the list offers no log-in; shown: " + texts(root), link)
            // The link's text may carry no listener, so the climb stops at the first ancestor that
            // has one; none leaves null and the !! throws.
            while (link != null && !link.hasOnClickListeners()) link = link.parent as? View
            link!!.performClick()
            settle()
            // The activity's isLoginVisible value turning true after the tap is what counts as
            // sign-in being asked for.
            assertEquals("Log in does not ask for sign-in", true, activity.isLoginVisible.value)
        } finally {
            content.stop()
        }
    }
}
