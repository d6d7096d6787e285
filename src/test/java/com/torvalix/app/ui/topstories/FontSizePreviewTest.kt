/*
 * Checks that the Font size screen's sample headline grows as soon as the headline slider reaches
 * its top. The slider is set to its maximum and its registered change listener is called directly,
 * then the sample's pixel text size is compared with its size before the move.
 */
package com.torvalix.app.ui.topstories

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start the reader opens Settings -> Font size and moves the headline slider to
 * its largest size: the sample headline shows larger at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FontSizePreviewTest : AppStartTest() {
    @Test
    fun theSampleFollowsTheSlider() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            ComposeWindows.idle()
            ComposeWindows.click("Font size")
            val sample = activity.findViewById<TextView>(R.id.tvHeadlineExample)
            // textSize is in pixels, so before and after are compared on the same device scale.
            val before = sample.textSize

            val slider = activity.findViewById<SeekBar>(R.id.sliderHeadline)
            slider.progress = slider.max
            // The listener the screen registered is called directly with fromUser true, as a
            // reader's drag would report it.
            shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, slider.max, true)
            ComposeWindows.idle()
            // Any growth passes; the message shows both sizes in pixels.
            assertTrue("the sample headline is larger: $before -> ${sample.textSize}", sample.textSize > before)
        } finally {
            server.stop()
        }
    }
}
