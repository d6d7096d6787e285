package com.torvalix.app.activity

import android.app.Activity
import com.torvalix.app.activity.ComposeWindows.shownText
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import mnn.Android.R
import mnn.Android.comments.CommentsSheetTest
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.overrides.FeatureFlagOverrides
import net.sydalor.android.signin2.SignInSheetAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in sheet (here the signed-out reader's comments write card opens it) starts
 * Google's sign-in screen for a result; its answer comes back to the launcher and reaches the
 * sheet, which shows that no one was signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GoogleSignInTest : CommentsSheetTest() {
    @Test
    fun googleSignInsAnswerReachesTheSheet() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            FeatureFlagOverrides.set(FirebaseFeatureFlag.AndroidCommentingNative, FeatureFlagOverrideState.OverrideToTrue)
            val activity = openCommentsSignedOut()
            activity.findViewById<android.view.View>(R.id.preview_comments_write_holder).performClick()
            settle()
            tap("Continue with Google")
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(SignInSheetAction.GOOGLE_SIGN_IN_REQUEST, started.requestCode)

            // Google's screen answers without an account.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
            settle()
            assertEquals(activity.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
            assertTrue("the sheet is gone: " + shownText(), shownText().contains("Continue with Google"))
        } finally {
            content.stop()
        }
    }
}
