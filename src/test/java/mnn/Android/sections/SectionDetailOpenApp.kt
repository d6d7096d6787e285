package mnn.Android.sections

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.MainActivity
import mnn.Android.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app started as StartApp starts it (the reader accepts the terms); the reader opens the
 * Sections tab and taps the Science section, whose page lists the story the local content server
 * holds for it under the section's name; a launcher shortcut to the Weather section opens its page
 * under its name too (not the section's path).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SectionDetailOpenApp {
    @Test
    fun aSectionOpensWithItsStories() {
        val server = SectionsData.server()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(mnn.Android.R.id.navigation_sections).performClick()
            assertTrue("the Sections tab lists Science",
                "Science" in ComposeWindows.composeTextsWith(activity.window.decorView, "Science"))
            ComposeWindows.click("Science")
            assertEquals("the section's page is titled with its name", "Science", pageTitle(activity, "[Comet passes close to the moon]"))
            val page = activity.findViewById<View>(mnn.Android.R.id.toolbar).parent.parent as View
            assertTrue("the loaded section's page can be pulled to refresh", page.findViewById<View>(mnn.Android.R.id.refresh).isEnabled)

            val shortcut = Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
                .putExtra("shortcut_type", "section").putExtra("shortcut_destination", "/hub/weather")
            val again = Robolectric.buildActivity(MainActivity::class.java, shortcut).setup().get()
            assertEquals("a shortcut's section page is titled with its name", "Weather", pageTitle(again, "[Frost expected by the weekend]"))
        } finally {
            server.stop()
        }
    }

    /** The title of the section page [activity] shows once the page lists [story]. */
    private fun pageTitle(activity: Activity, story: String): String {
        var shown = ""
        for (i in 0 until 60) {
            ComposeWindows.settle()
            shown = StartApp.texts(activity.window.decorView)
            if (story in shown) break
        }
        println("The section's page shows: $shown")
        assertTrue("the section's page lists its story", story in shown)
        return activity.findViewById<View>(mnn.Android.R.id.toolbar).findViewById<TextView>(mnn.Android.R.id.textTitle).text.toString()
    }
}
