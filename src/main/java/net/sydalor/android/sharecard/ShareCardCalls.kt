@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:JvmName("ShareCardCalls")

package net.sydalor.android.sharecard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp

// Members of Compose's Density and BoxWithConstraintsScope that the share card's compiled Java
// calls: Compose declares them with Dp and Constraints values, under JVM names Java cannot call.
// Sizes in dp arrive and leave as floats, constraints as their packed long.

fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

fun constraints(scope: BoxWithConstraintsScope): Long = scope.constraints.value

/**
 * TextStyle.copy in the compiled share card's shape: color, font size and line height arrive as
 * packed longs; a set bit of mask (bit 0 color, bit 1 font size, bit 17 line height, as in
 * Compose's copy) keeps the style's own value. The other arguments are always left at their
 * defaults by the share card, so the style keeps them.
 */
fun copyStyle(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
    lineHeight: Long, textAlign: Any?, textIndent: Any?, mask: Int
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else TextUnit(fontSize),
    lineHeight = if (mask and (1 shl 17) != 0) style.lineHeight else TextUnit(lineHeight)
)

/** The style's font size, packed (TextUnit.Unspecified when the style has none). */
fun fontSize(style: TextStyle): Long = style.fontSize.packedValue

/**
 * TextStyle.copy in the selected-text card's shape: a set bit of mask (bit 0 color, bit 1 font
 * size, bit 2 font weight, as in Compose's copy) keeps the style's own value; the card always
 * leaves the later arguments at their defaults, so the style keeps them.
 */
fun copyWith(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: Any?, fontSynthesis: Long, fontFamily: Long, fontFeatureSettings: Any?, letterSpacing: Any?, mask: Int
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else TextUnit(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
)
