/*
 * Checks that the Font size screen does not move the headline slider back after a change. Each
 * step sets the progress, reports it to the screen's listener as a user change, idles, and then
 * reads the progress again.
 */
package com.torvalix.app.ui.topstories

import android.view.View
import android.widget.SeekBar
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start the reader opens Settings -> Font size and drags the headline slider step
 * by step: after each step the slider stays where it was moved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FontSizeSliderTest : AppStartTest() {
    @Test
    fun theSliderStaysWhereItIsMoved() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            ComposeWindows.idle()
            ComposeWindows.click("Font size")
            val slider = activity.findViewById<SeekBar>(R.id.sliderHeadline)
            // Three consecutive values, so each step moves the slider by one from the step before.
            for (step in listOf(60, 61, 62)) {
                slider.progress = step
                // fromUser is true, as a drag reports it, so the screen handles the step as a
                // reader's change.
                shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, step, true)
                ComposeWindows.idle()
                // Read after idling, so any reset the screen posts in response would already show
                // here.
                assertEquals("the headline slider is where it was moved", step, slider.progress)
            }
        } finally {
            server.stop()
        }
    }
}
