@file:JvmName("DimensShapes")

package net.sydalor.android.dimens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The rounded shapes of the dimens scale, with the radii in dp as the Java callers hold them. */
fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))

fun roundedTop(radius: Float): Shape = RoundedCornerShape(topStart = Dp(radius), topEnd = Dp(radius))
