package net.sydalor.android.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import net.sydalor.android.graphics.ColorFilter2

/**
 * Compose's ImageVector.Builder in the form the compiled icon code calls it: sizes as floats in
 * dp, the tint as a packed color, and the default mask of the builder's parameters (name 0,
 * defaultWidth 1, defaultHeight 2, viewportWidth 3, viewportHeight 4, tintColor 5,
 * tintBlendMode 6, autoMirror 7; a set bit takes the default: no tint, SrcIn).
 */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(
        name = if (mask and 1 == 0) name else "",
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 0x20 == 0) Color(tintColor.toULong()) else Color.Unspecified,
        tintBlendMode = (if (mask and 0x40 == 0) BLEND_MODES.getOrNull(tintBlendMode) else null) ?: BlendMode.SrcIn,
        autoMirror = mask and 0x80 == 0 && autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        // Compose's first blend modes in the order of their values (Clear 0 ... SrcIn 5 ... Modulate 13).
        private val BLEND_MODES = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate,
        )

        /** Adds a path of nodes filled with fill (a Brush, or one of the app's boxed colors). */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Any?) {
            val brush: Brush? = when (fill) {
                null -> null
                is Brush -> fill
                is net.sydalor.android.graphics.SolidColor -> SolidColor(Color(fill.value.toULong()))
                is ColorFilter2 -> SolidColor(Color(fill.value.toULong()))
                else -> null
            }
            builder.builder.addPath(nodes, fill = brush)
        }
    }
}
