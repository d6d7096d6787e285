@file:JvmName("TextMeasurerCalls")

package net.sydalor.android.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.text.TextMeasurer as ComposeTextMeasurer

/**
 * Compose's text measurer as the compiled share card calls it: measure takes the constraints as
 * their packed long and the caller's default mask (bits 2 and 3 leave overflow and soft wrap at
 * their defaults).
 */
class TextMeasurer(val measurer: ComposeTextMeasurer) {
    companion object {
        @JvmStatic
        fun measure(
            measurer: TextMeasurer, text: String, style: TextStyle, maxLines: Int, constraints: Long, defaults: Int
        ): TextLayoutResult = measurer.measurer.measure(
            text, style, maxLines = maxLines, constraints = Constraints(constraints)
        )
    }
}

/** The measurer of the current composition, remembered with it (TextMeasurers hands Java callers here). */
@Composable
fun rememberMeasurer(): TextMeasurer {
    val measurer = rememberTextMeasurer()
    return remember(measurer) { TextMeasurer(measurer) }
}
