package net.sydalor.android.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The rounded shapes the composables clip to, for the Java callers. */
object RoundedShapes {

    /** A full circle (corners of 50%). */
    @JvmField
    val CircleShape: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape

    /** The same circle, under the name some callers use. */
    @JvmField
    val CIRCLE: RoundedCornerShape = CircleShape

    /** Corners of [radius] dp. */
    @JvmStatic
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Corners of [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Corners of [percent] % of the shorter side. */
    @JvmStatic
    fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
