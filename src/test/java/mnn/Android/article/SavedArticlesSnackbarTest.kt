/*
 * Signs in, opens the feed's first story, saves it with the toolbar's R.id.menu_two, pages the
 * shown ViewPager2 one story on and saves that story too. The uptime of each save is recorded. The
 * main looper's clock is then moved to 3300 ms after each save, and the children and alpha of
 * R.id.snackbar_container are read each time. The account-data server lives for the whole class,
 * and the content server lives only for the test.
 */
package mnn.Android.article

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.core.network.gcp.replacement.LocalGcpServer
import java.time.Duration
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * As SavedArticlesTest: the reader saves the feed's first story and, a second later, the
 * next one. The first snackbar goes at its time; the second one stays shown until its own time,
 * and then goes too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SavedArticlesSnackbarTest : com.torvalix.app.activity.AccountServerTest() {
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
            // Set in @BeforeClass, the address is in place before Robolectric makes the
            // application for the test method.
            System.setProperty("gcp.service.url", accountData.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopAccountData() = accountData.stop()
    }

    @Test
    fun aSecondSnackbarStaysUntilItsOwnTime() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openSignIn(EMAIL, PASSWORD)
            setText("Password", PASSWORD)
            click("Sign in")
            val root = activity.window.decorView
            var row: View? = StartApp.waitFor(root, FEED_HEADLINE)
            // Climbs from the headline's text view to the first ancestor with a click listener; if
            // none has one, row ends null and the !! below throws.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            assertNotNull("the story did not open", StartApp.waitFor(root, STORY_HEADLINE))

            activity.findViewById<View>(R.id.menu_two).performClick()
            // 3300 ms after this time covers the first bar's 2750 ms plus its 300 ms fade, with
            // 250 ms to spare.
            val firstAt = SystemClock.uptimeMillis()
            // Moving the looper clock 500 ms puts the second save at least 500 ms after the first,
            // the lower bound checked below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val pager = findPager(root)!!
            // Without smooth scrolling, the next page becomes current at once.
            pager.setCurrentItem(pager.currentItem + 1, false)
            assertNotNull("the next story did not open", StartApp.waitFor(root, NEXT_HEADLINE))
            activity.findViewById<View>(R.id.menu_two).performClick()
            val secondAt = SystemClock.uptimeMillis()
            // At the smallest gap, 500 ms, the check at firstAt + 3300 comes 2800 ms after the
            // second save.
            assertTrue("the second save came " + (secondAt - firstAt) + " ms after the first", secondAt - firstAt in 500..2500)

            // The first bar's time (2.75 s, then a 0.3 s fade) is over; the second one's is not.
            val container = activity.findViewById<ViewGroup>(R.id.snackbar_container)
            // Idles for whatever remains until firstAt + 3300: at firstAt + 600 now, that is 2700
            // ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(firstAt + 3300 - SystemClock.uptimeMillis()))
            assertEquals("the second snackbar is not the only one left", 1, container.childCount)
            assertEquals("the second snackbar is hidden before its time", 1.0f, container.alpha)

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(secondAt + 3300 - SystemClock.uptimeMillis()))
            // By secondAt + 3300 the second bar's show time and fade are over as well, so the
            // container holds no bar.
            assertEquals("the second snackbar is not taken away at its time", 0, container.childCount)
        } finally {
            content.stop()
        }
    }

    /**
     * Depth-first search for the first ViewPager2 that isShown; a pager with a hidden ancestor is
     * passed over.
     */
    private fun findPager(view: View): ViewPager2? {
        if (view is ViewPager2 && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPager(view.getChildAt(i))?.let { return it }
        return null
    }
}
