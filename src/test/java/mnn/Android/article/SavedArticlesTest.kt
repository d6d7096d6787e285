package mnn.Android.article

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.network.gcp.replacement.LocalGcpServer
import java.time.Duration
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Saved articles: from the app's start the reader signs in (the saved stories are the
 * account's: the app keeps them with the account-data API, here its local replacement), opens
 * the feed's first story and taps its toolbar's save icon; the snackbar's "See all" opens saved
 * articles, which show the story. Back on the story, the icon removes it again; the next story,
 * saved in its turn, is then the only one saved articles show, and tapping it there opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SavedArticlesTest : com.torvalix.app.activity.AccountServerTest() {
    companion object {
        private const val EMAIL = "reader@example.com"
        private const val PASSWORD = "Secret-pw1"
        private const val FEED_HEADLINE = "Harbour bridge reopens after repairs"
        private const val STORY_HEADLINE = "Harbour bridge reopens after two years of repairs"
        private const val NEXT_HEADLINE = "Rovers win the season opener"

        /** Started before the application is made (as the account server): the app builds its APIs at its start. */
        private val accountData = LocalGcpServer()

        @JvmStatic
        @BeforeClass
        fun startAccountData() {
            accountData.start()
            System.setProperty("gcp.service.url", accountData.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopAccountData() = accountData.stop()
    }

    @Test
    fun aSavedStoryShowsInSavedArticlesUntilRemoved() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openSignIn(EMAIL, PASSWORD)
            setText("Password", PASSWORD)
            click("Sign in")
            assertEquals(true, activity.mainViewModel.isProState.value)

            val root = activity.window.decorView
            var row: View? = StartApp.waitFor(root, FEED_HEADLINE)
            assertNotNull("the home feed shows no first story; shown: " + StartApp.texts(root), row)
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            assertNotNull("the story did not open", StartApp.waitFor(root, STORY_HEADLINE))

            // Save the story; the snackbar's "See all" opens saved articles.
            activity.findViewById<View>(R.id.menu_two).performClick()
            idle()
            assertEquals(listOf(STORY_HEADLINE), seeAll(activity))

            // Back on the story, the same icon removes it; the next story is saved instead.
            (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            idle()
            assertNotNull("back did not return to the story", StartApp.waitFor(root, STORY_HEADLINE))
            activity.findViewById<View>(R.id.menu_two).performClick()
            idle()
            val pager = findPager(root)!!
            pager.setCurrentItem(pager.currentItem + 1, false)
            assertNotNull("the next story did not open", StartApp.waitFor(root, NEXT_HEADLINE))
            idle()
            activity.findViewById<View>(R.id.menu_two).performClick()
            idle()
            assertEquals(listOf(NEXT_HEADLINE), seeAll(activity))

            // Tapped in saved articles, the story opens.
            assertNull("the story still shows over saved articles", StartApp.find(root, NEXT_HEADLINE))
            click(NEXT_HEADLINE)
            assertNotNull("the saved story did not open", StartApp.waitFor(root, NEXT_HEADLINE))
        } finally {
            content.stop()
        }
    }

    /** Taps the bookmark snackbar's "See all" and reads the saved stories listed. */
    private fun seeAll(activity: Activity): List<String> {
        val seeAll = activity.findViewById<View>(R.id.seeAllTv)
        assertNotNull("saving showed no snackbar", seeAll)
        seeAll.performClick()
        idle()
        val list = activity.findViewById<View>(R.id.bookmarks_compose)
        assertNotNull("saved articles did not open", list)
        // The list is the account's, read back after the save reached it.
        var out = emptyList<String>()
        var tries = 0
        while (out.isEmpty() && tries++ < 10) {
            out = ComposeWindows.composeTexts(list)
            if (out.isEmpty()) idle()
        }
        assertFalse("saved articles list nothing", out.isEmpty())
        return out
    }

    private fun findPager(view: View): ViewPager2? {
        if (view is ViewPager2 && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPager(view.getChildAt(i))?.let { return it }
        return null
    }
}
