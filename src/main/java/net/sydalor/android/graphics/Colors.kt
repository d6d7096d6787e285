package net.sydalor.android.graphics

import androidx.compose.ui.graphics.Color

/**
 * The share sheet's fixed colours as packed longs (Compose's Color.value), and alpha copies of
 * them.
 */
object Colors {
    /** Behind the share sheet (drawn at 82% opacity). */
    @JvmField
    val SCRIM: Long = Color.Black.value.toLong()

    /** The page dots that are not the current page. */
    @JvmField
    val INACTIVE: Long = Color(0xFFBDBDBD).value.toLong()

    /** The share card itself: the picture that is shared is drawn on white. */
    @JvmField
    val CARD: Long = Color.White.value.toLong()

    /** The header panel's shade (used at 10% and 95%). */
    @JvmField
    val SHADE: Long = Color.Black.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
