@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ShareUnits")

package net.sydalor.android.units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

/**
 * A font size as the compiled share card holds it: Compose's TextUnit as its packed long.
 */
class TextSize(@JvmField val packed: Long) {
    companion object {
        /** TextUnit.Unspecified, packed. */
        @JvmField
        val UNSPECIFIED: Long = TextUnit.Unspecified.packedValue

        @JvmStatic
        fun equal(a: Long, b: Long): Boolean = TextUnit(a) == TextUnit(b)

        /** The size's number (sp or em), as TextUnit.value. */
        @JvmStatic
        fun numericValue(packed: Long): Float = TextUnit(packed).value
    }
}

/** A density of the given pixel density and font scale (provided in place of the window's). */
class DensityValues(override val density: Float, override val fontScale: Float) : Density
