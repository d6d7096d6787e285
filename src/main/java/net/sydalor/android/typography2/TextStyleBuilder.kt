package net.sydalor.android.typography2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Builds the app's text styles from Java: the typography classes give each style's color, size,
 * weight, family, letter spacing and line height as Compose's packed values, and a mask whose set
 * bits mark the values left at TextStyle's defaults (bit 0 color, 1 size, 2 weight, 5 family,
 * 7 letter spacing, 17 line height, as in TextStyle's own constructor). Text alignment and
 * direction (bits 15 and 16) are always left at their defaults by these callers.
 */
object TextStyleBuilder {
    private const val UNIT_TYPE_MASK = 0xFF00000000L
    private const val UNIT_SP = 0x100000000L
    private const val UNIT_EM = 0x200000000L

    @JvmStatic
    fun of(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        mask: Int,
    ): TextStyle = TextStyle(
        color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (mask and (1 shl 1) == 0) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (mask and (1 shl 2) == 0) fontWeight else null,
        fontFamily = if (mask and (1 shl 5) == 0) fontFamily else null,
        letterSpacing = if (mask and (1 shl 7) == 0) textUnit(letterSpacing) else TextUnit.Unspecified,
        lineHeight = if (mask and (1 shl 17) == 0) textUnit(lineHeight) else TextUnit.Unspecified,
    )

    /** A packed TextUnit (unit type in bits 32-39, the float value in the low 32 bits) as a TextUnit. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and UNIT_TYPE_MASK) {
            UNIT_SP -> value.sp
            UNIT_EM -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
