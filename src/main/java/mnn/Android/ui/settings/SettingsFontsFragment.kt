/*
 * Builds a single slider in code whose position maps to a text scale; dragging writes the same
 * scale to all four scale settings, and the slider starts from the body scale.
 */
package mnn.Android.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import kotlin.math.roundToInt

import mnn.Android.api.SettingsManager
import mnn.Android.ui.BaseFragment

/**
 * Lets the user choose the text size: one slider sets the scale factor of headlines, excerpts,
 * body text and tags together (from 0.8 to 1.6 of the base size).
 */
class SettingsFontsFragment : BaseFragment() {

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val slider = SeekBar(context)
        slider.max = STEPS
        // Reverse of the mapping below: a body scale of 1.2 gives (1.2 - 0.8) / 0.1 = 4; rounding
        // absorbs float error and out-of-range values are clamped to 0..8.
        slider.progress = ((SettingsManager.bodyScaleFactor - MIN_SCALE) / STEP).roundToInt().coerceIn(0, STEPS)
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the user's drags change the settings.
                if (!fromUser) return
                // Step 3 gives 1.1, step 8 gives 1.6.
                val scale = MIN_SCALE + progress * STEP
                SettingsManager.setHeadlineScaleFactor(scale)
                SettingsManager.setExcerptScaleFactor(scale)
                SettingsManager.setBodyScaleFactor(scale)
                SettingsManager.setTagScaleFactor(scale)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        root.addView(slider)
        return root
    }

    override fun isToolbarBackButtonEnabled(): Boolean = true

    /**
     * Eight steps of 0.1 from 0.8 end at 1.6.
     */
    private companion object {
        const val MIN_SCALE = 0.8f
        const val STEP = 0.1f
        const val STEPS = 8
    }
}
