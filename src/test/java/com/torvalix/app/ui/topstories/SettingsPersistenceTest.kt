/*
 * Runs a settings round trip under Robolectric with native graphics, against the sample content
 * server. The test records the home story's text size, then drives the settings Compose screen
 * through its semantics tree: it moves the excerpt slider to 100 and taps the night theme view,
 * which lives in another window. It then resets the process-wide night mode and builds a fresh
 * MainActivity to show both choices came back from storage. idle() advances the main looper
 * between steps, and click() fires the nearest clickable ancestor of a node found by its text.
 */
package com.torvalix.app.ui.topstories

import mnn.Android.start.AppStartTest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torvalix.app.activity.MainActivity
import java.time.Duration
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start the reader opens the settings tab, makes the headlines larger on
 * the font size screen and picks the night theme in the display settings; both apply, and a new
 * main screen on the same stored data (a restart) still has them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsPersistenceTest : AppStartTest() {
    companion object {
        /**
         * The headline story() waits for; its TextView size before and after the restart shows the
         * font choice.
         */
        private const val STORY = "Harbour bridge reopens after repairs"
    }

    @Test
    fun fontSizeAndThemeLastAfterARestart() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            val before = story(activity)

            activity.findViewById<View>(R.id.navigation_settings).performClick()
            idle()
            click(activity.findViewById(R.id.settings_screen_compose), "Font size")
            // The feed's story text follows the excerpt size.
            val slider = activity.findViewById<SeekBar>(R.id.sliderExcerpt)
            assertNotNull("the font size screen is shown", slider)
            // Assigning progress reports fromUser false to the listener; the direct call with true
            // stands in for the reader's drag.
            slider!!.progress = 100
            shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 100, true)
            idle()
            activity.onBackPressedDispatcher.onBackPressed()
            idle()

            click(activity.findViewById(R.id.settings_screen_compose), "Display settings")
            val night = windowView(R.id.nightThemeView)
            assertNotNull("the display settings sheet is shown", night)
            night!!.performClick()
            idle()
            // getDefaultNightMode is process-wide static state, hence its reset below before the
            // new activity is built.
            assertEquals("the night theme applies", androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES,
                androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())

            // A restart: a new main screen on the same stored data, in a process that starts with
            // the default night mode.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            // Only a plain MAIN intent reaches the new activity, so the larger text and the night
            // theme must come from what the first one stored.
            val again = Robolectric.buildActivity(MainActivity::class.java,
                Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)).setup().get()
            idle()
            val after = story(again)
            assertTrue("the story text is larger", after.textSize > before.textSize)
            assertEquals(com.torvalix.app.core.common.model.theme.ColorTheme.NIGHT, again.colorTheme)
            assertTrue("the main screen is dark", again.mainViewModel.visible.value)
        } finally {
            content.stop()
        }
    }

    /**
     * Polls up to 50 times, idling about one second of looper time before each look, for a
     * TextView whose text equals STORY exactly; fails the test if none turns up.
     */
    private fun story(activity: Activity): TextView {
        var found: TextView? = null
        for (i in 0 until 50) {
            idle()
            found = find(activity.window.decorView) { it is TextView && it.text.toString() == STORY } as TextView?
            if (found != null) break
        }
        assertNotNull("the home feed shows the story", found)
        return found!!
    }

    /**
     * Depth-first, parent before children; returns the first match, or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Reads WindowManagerGlobal's private mViews by reflection to reach every window's root view,
     * including sheets outside the activity's decor view; the ArrayList copy is unaffected by
     * windows opened or closed later.
     */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(global.getMethod("getInstance").invoke(null)) as List<View>)
    }

    private fun windowView(id: Int): View? = windows().firstNotNullOfOrNull { it.findViewById<View>(id) }

    /**
     * Each call advances the main looper 20 times by 50 ms (one second in all) and sleeps 5 ms per
     * step so other threads get real time.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * Forces a measure and layout at the view's current size so the semantics tree reflects the
     * latest composition; the cast requires the first child to implement ViewRootForTest.
     */
    private fun root(view: ComposeView): SemanticsNode {
        view.getChildAt(0).requestLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
        return ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun click(view: ComposeView, label: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Takes the first node in pre-order whose Text values include label exactly, then climbs
        // to the nearest ancestor with OnClick, since the text node itself may have no click
        // action; if there is no such ancestor, n ends null and n!! throws.
        var n: SemanticsNode? = all(root(view)).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.toString() == label } == true
        }
        assertNotNull("$label is shown", n)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
