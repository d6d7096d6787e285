@file:JvmName("SheetSurfaceCalls")

package net.sydalor.android.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Material 3's Surface as the compiled Java (SheetFrameLambda) calls it: Surface's JVM name carries
// the mangling of its Dp/Color parameters, which Java cannot call. Colors arrive as packed longs,
// elevations as floats in dp; a set bit of the caller's default mask takes the Material default.

@Composable
fun surface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, content: Function2<Composer, Int, Unit>, mask: Int,
) {
    // The mask's bits follow the caller's parameter list: modifier 0, shape 1, color 2,
    // contentColor 3, tonalElevation 4, shadowElevation 5, border 6 (always the default here).
    fun given(bit: Int) = mask and (1 shl bit) == 0
    val surfaceColor = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
    Surface(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        shape = if (given(1) && shape != null) shape else RectangleShape,
        color = surfaceColor,
        contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
        tonalElevation = if (given(4)) Dp(tonalElevation) else Dp(0f),
        shadowElevation = if (given(5)) Dp(shadowElevation) else Dp(0f),
    ) {
        content.invoke(currentComposer, 0)
    }
}
