package net.sydalor.android.n3

import androidx.compose.material3.CheckboxColors
import androidx.compose.ui.graphics.Color

/**
 * Material's checkbox colors as the compiled sign-in rows (SignInComposablesKt.ActionButton) hold
 * them: twelve packed colors in CheckboxColors' order (checkmark checked/unchecked, box checked/
 * unchecked/disabled checked/disabled unchecked/disabled indeterminate, border checked/unchecked/
 * disabled/disabled unchecked/disabled indeterminate).
 */
class PackedCheckboxColors(
    @JvmField val a_4: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
    @JvmField val i: Long, @JvmField val j: Long, @JvmField val k: Long, @JvmField val l: Long,
) {
    fun toColors(): CheckboxColors = CheckboxColors(
        Color(a_4.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()), Color(e.toULong()),
        Color(f.toULong()), Color(g.toULong()), Color(h.toULong()), Color(i.toULong()), Color(j.toULong()),
        Color(k.toULong()), Color(l.toULong()),
    )

    companion object {
        /** The packed form of Material's colors. */
        @JvmStatic
        fun of(colors: CheckboxColors): PackedCheckboxColors = PackedCheckboxColors(
            colors.checkedCheckmarkColor.value.toLong(), colors.uncheckedCheckmarkColor.value.toLong(),
            colors.checkedBoxColor.value.toLong(), colors.uncheckedBoxColor.value.toLong(),
            colors.disabledCheckedBoxColor.value.toLong(), colors.disabledUncheckedBoxColor.value.toLong(),
            colors.disabledIndeterminateBoxColor.value.toLong(), colors.checkedBorderColor.value.toLong(),
            colors.uncheckedBorderColor.value.toLong(), colors.disabledBorderColor.value.toLong(),
            colors.disabledUncheckedBorderColor.value.toLong(), colors.disabledIndeterminateBorderColor.value.toLong(),
        )
    }
}
