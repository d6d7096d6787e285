@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.textunit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose's TextUnit values as packed longs, for compiled Java callers. */
object ColorOps {
    /** The text unit of the given unit type (4294967296 is sp) and value. */
    @JvmStatic
    fun pack(unitType: Long, value: Float): Long = androidx.compose.ui.unit.pack(unitType, value).packedValue

    @JvmStatic
    fun toSp(value: Double): Long = value.sp.packedValue
}
