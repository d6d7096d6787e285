package mnn.Android.sections

import mnn.Android.start.AppStartTest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.MainActivity
import mnn.Android.R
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
 * From the app's start the reader opens the Sections tab (Science, Arts, Weather),
 * taps the header's Edit to open the section edit screen, drags Science below Arts and taps Done:
 * back on the tab, Arts comes first at once, and a new main screen on the same stored data (a
 * restart) lists Arts first too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SectionEditTest : AppStartTest() {
    @Test
    fun aMovedSectionStaysMovedAfterARestart() {
        val server = SectionsData.server()
        server.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            val before = sectionsShown(activity)
            assertTrue("the Sections tab lists Science before Arts: $before", before.indexOf("Science") in 0 until before.indexOf("Arts"))

            ComposeWindows.click("Edit")
            ComposeWindows.settle()
            val list = activity.findViewById<RecyclerView>(R.id.recycler)
            assertEquals(listOf("Science", "Arts", "Weather"), rows(list))

            // The drag: the edit list's touch helper moves the first row onto the second, then
            // the drag ends.
            val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
                .filterIsInstance<ItemTouchHelper>().single()
            val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
                .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
            val dragged = list.findViewHolderForAdapterPosition(0)!!
            assertTrue(callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(1)!!))
            callback.clearView(list, dragged)
            ComposeWindows.settle()
            assertEquals(listOf("Arts", "Science", "Weather"), rows(list))
            activity.findViewById<View>(R.id.buttonDone).performClick()
            ComposeWindows.settle()

            // Back on the tab, which the reader returns to: the saved order shows.
            var back = sectionsShown(activity)
            for (i in 0 until 40) {
                if (back.indexOf("Arts") in 0 until back.indexOf("Science")) break
                ComposeWindows.settle()
                back = ComposeWindows.composeTexts(activity.window.decorView)
            }
            println("Sections tab on return: $back")
            assertTrue("Arts now comes before Science: $back", back.indexOf("Arts") in 0 until back.indexOf("Science"))

            // A restart: a new main screen on the same stored data.
            val again = Robolectric.buildActivity(MainActivity::class.java,
                Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)).setup().get()
            ComposeWindows.settle()
            again.findViewById<View>(R.id.navigation_sections).performClick()
            val after = sectionsShown(again)
            println("Sections tab after the restart: $after")
            assertTrue("and after the restart: $after", after.indexOf("Arts") in 0 until after.indexOf("Science"))
        } finally {
            server.stop()
        }
    }

    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.sectionTitle).text.toString() }

    private fun sectionsShown(activity: MainActivity) = ComposeWindows.composeTextsWith(activity.window.decorView, "Weather")
}
