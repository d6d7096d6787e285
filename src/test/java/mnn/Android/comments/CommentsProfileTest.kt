/*
 * Checks that tapping the writer's name on a comment row sends an open-profile action carrying
 * that writer's uuid. Another reader posts first, and the sample content server runs only inside
 * the try. The comments list comes from the base class's openComments. The test then finds the
 * PreviewCommentsFragment in the fragment tree and swaps its view model's action listener for one
 * that records what the tap sends.
 */
package mnn.Android.comments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorvolia.src.model.local.VFActionType
import java.util.UUID
import mnn.Android.R
import mnn.Android.start.StartApp.texts
import net.sydalor.android.ads4.TypedHolder
import net.sydalor.android.comments3.PreviewCommentsFragment
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.viafour.ActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A row's name asks the host to open its writer's profile, with the writer's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsProfileTest : CommentsSheetTest() {
    companion object {
        private const val OTHER_COMMENT = "The footpath is wider now."
    }

    @Test
    fun aRowsNameOpensItsWritersProfile() {
        otherReaderPosts(OTHER_COMMENT)
        // signIn answers a list whose first entry is the id as text. It uses the same address
        // otherReaderPosts signs in with, and is parsed to a UUID so it compares with profileUuid.
        val writer = UUID.fromString(comments.signIn("writer@example.com")[0])
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments("profile.reader@example.com")
            assertNotNull("the list shows no comment; shown: " + texts(activity.window.decorView), waitInList(activity, OTHER_COMMENT))
            val opened = ArrayList<ActionData?>()
            val preview = preview(activity.supportFragmentManager)!!
            // Only open-profile actions are kept, so single() below fails on none as well as on
            // more than one.
            preview.viewModel.actionListener = TypedHolder { type, data -> if (type == VFActionType.openProfilePressed) opened.add(data) }
            activity.findViewById<View>(R.id.row_comment_user).performClick()
            assertEquals(writer, opened.single()?.profileUuid)
        } finally {
            content.stop()
        }
    }

    /**
     * Depth first: each fragment is checked before its own children, and the first match anywhere
     * wins; null when no fragment in the tree is one.
     */
    private fun preview(manager: FragmentManager): PreviewCommentsFragment? {
        for (fragment: Fragment in manager.fragments) {
            if (fragment is PreviewCommentsFragment) return fragment
            preview(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }
}
