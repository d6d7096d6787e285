package mnn.Android.comments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.comments11.NativeComments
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
 * With native commenting forced on (as a debug build's reader forces it on the
 * feature-flag overrides screen), the reader opens the Sports section from the Sections tab; its
 * page's comments icon opens the comments sheet on the section's comments container; back
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
// A tablet: the section page keeps its comments icon in the toolbar from 600dp on (on a phone it
// goes to the overflow menu).
@Config(qualifiers = "w800dp-h1280dp-xhdpi")
class SectionCommentsTest : CommentsSheetTest() {
    @Test
    fun theSectionCommentsIconOpensItsComments() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            FeatureFlagOverrides.set(FirebaseFeatureFlag.AndroidCommentingNative, FeatureFlagOverrideState.OverrideToTrue)
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            assertTrue("the Sections tab lists Sports", "Sports" in ComposeWindows.composeTextsWith(activity.window.decorView, "Sports"))
            ComposeWindows.click("Sports")
            val icon = ComposeWindows.waitFor { activity.findViewById<View>(R.id.native_comments_icon).takeIf { it.isShown && it.hasOnClickListeners() } }
            assertNotNull("the section page shows its comments icon", icon)
            icon!!.performClick()
            CommentsTest.pump(300)
            val sheet = ViewModelProvider(activity)[CommentsController::class.java]
            assertEquals("the comments sheet opens", true, sheet.isSheetOpen.value)
            assertEquals("sports-comments", sheet.commentsData.value?.containerId)
            for (i in 0 until 50) {
                if (sheet.coordinator.navigation.value is NativeComments) break
                CommentsTest.pump(20)
            }
            assertTrue("the sheet shows the comments list", sheet.coordinator.navigation.value is NativeComments)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.native_comments).visibility)
            // Back on the list (the way of the sheet's X too) closes the sheet and stays on the page.
            activity.onBackPressedDispatcher.onBackPressed()
            CommentsTest.pump(300)
            assertEquals("back closes the comments sheet", false, sheet.isSheetOpen.value)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.native_comments).visibility)
            assertTrue("back left the page", icon!!.isShown)
        } finally {
            content.stop()
        }
    }
}
