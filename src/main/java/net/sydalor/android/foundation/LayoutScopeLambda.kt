package net.sydalor.android.foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * The content-draw lambda of a horizontally scrolled row (titlerow.TrendingTitleRowsKt, kind 1):
 * it draws the row and fades out an edge that more content lies beyond, from the row's
 * [ScrollState]. The row's layer is drawn offscreen, so the DstIn gradients fade its content only.
 */
class LayoutScopeLambda(private val state: ScrollState, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        val fade = FADE_WIDTH.toPx().coerceAtMost(size.width / 2)
        if (state.value > 0) {
            drawRect(
                Brush.horizontalGradient(listOf(Color.Transparent, Color.Black), startX = 0f, endX = fade),
                size = Size(fade, size.height),
                blendMode = BlendMode.DstIn,
            )
        }
        if (state.value < state.maxValue) {
            drawRect(
                Brush.horizontalGradient(listOf(Color.Black, Color.Transparent), startX = size.width - fade, endX = size.width),
                topLeft = Offset(size.width - fade, 0f),
                size = Size(fade, size.height),
                blendMode = BlendMode.DstIn,
            )
        }
    }

    private companion object {
        val FADE_WIDTH = 24.dp
    }
}
