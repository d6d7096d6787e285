package net.sydalor.android.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The draw modifiers that the compiled composables call as static functions.
 */
object DrawModifiers {
    /** Modifier.drawWithContent: [onDraw] draws the content itself (drawContent) and around it. */
    @JvmStatic
    fun drawWith(modifier: Modifier, onDraw: (ContentDrawScope) -> Unit): Modifier =
        modifier.drawWithContent { onDraw(this) }

    /**
     * The graphics layer of a compiled graphicsLayer call whose defaults mask leaves every
     * parameter at its default but the compositing strategy (mask bit 16 clear): the layer is drawn
     * offscreen, so a later BlendMode draw applies to the layer's content only. [alpha] and [shape]
     * stand for the call's positional leftovers and are not read.
     */
    @JvmStatic
    fun layer(modifier: Modifier, @Suppress("UNUSED_PARAMETER") alpha: Float, @Suppress("UNUSED_PARAMETER") shape: Any?, mask: Int): Modifier =
        if (mask and (1 shl 16) == 0) modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen) else modifier.graphicsLayer()
}
