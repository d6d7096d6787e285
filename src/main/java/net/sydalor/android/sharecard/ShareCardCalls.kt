@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:JvmName("ShareCardCalls")

package net.sydalor.android.sharecard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Members of Compose's Density and BoxWithConstraintsScope that the share card's compiled Java
// calls: Compose declares them with Dp and Constraints values, under JVM names Java cannot call.
// Sizes in dp arrive and leave as floats, constraints as their packed long.

fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

fun constraints(scope: BoxWithConstraintsScope): Long = scope.constraints.value
