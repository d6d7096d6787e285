/*
 * Turns float dp values into Dp and passes them to the Compose layout modifiers, so Java code can
 * reach functions whose Dp parameters it cannot name. For each masked parameter, the private dp
 * helper picks either Dp(value) or the default that the parameter's mask bit selects.
 */
@file:JvmName("DpModifiers")

package net.sydalor.android.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// The Dp-taking layout modifiers, for LayoutModifiers.java: Compose declares them with Dp
// parameters, whose JVM names Java cannot call. Sizes arrive as floats in dp; a set bit in a
// mask means "use the default" for that parameter, as in Kotlin's default stubs.

private fun dp(value: Float, mask: Int, bit: Int, default: Dp): Dp =
    if (mask and (1 shl bit) != 0) default else Dp(value)

fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/**
 * Bit 0 defaults horizontal and bit 1 vertical to 0 dp. Example: mask 1 with (8, 4) gives 0 dp
 * left and right and 4 dp top and bottom.
 */
fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(horizontal = dp(horizontal, mask, 0, Dp(0f)), vertical = dp(vertical, mask, 1, Dp(0f)))

/**
 * Bits 0 to 3 cover start, top, end and bottom in that order; mask 15 leaves all four sides at 0
 * dp.
 */
fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        start = dp(start, mask, 0, Dp(0f)),
        top = dp(top, mask, 1, Dp(0f)),
        end = dp(end, mask, 2, Dp(0f)),
        bottom = dp(bottom, mask, 3, Dp(0f)),
    )

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun requiredWidth(modifier: Modifier, width: Float): Modifier = modifier.requiredWidth(Dp(width))

/**
 * A defaulted bound stays Dp.Unspecified, which leaves that side unconstrained. Example: mask 2
 * with min 48 gives at least 48 dp and no maximum.
 */
fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.heightIn(min = dp(min, mask, 0, Dp.Unspecified), max = dp(max, mask, 1, Dp.Unspecified))

fun widthIn(modifier: Modifier, min: Float): Modifier = modifier.widthIn(min = Dp(min))

/**
 * Bit 0 defaults the minimum width and bit 1 the minimum height to Dp.Unspecified.
 */
fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
    modifier.defaultMinSize(dp(minWidth, mask, 0, Dp.Unspecified), dp(minHeight, mask, 1, Dp.Unspecified))

fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

/**
 * Bit 0 defaults x and bit 1 defaults y to 0 dp, so mask 3 gives no shift at all.
 */
fun offset(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
    modifier.offset(dp(x, mask, 0, Dp(0f)), dp(y, mask, 1, Dp(0f)))

fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()

fun wrapContentSize(modifier: Modifier): Modifier = modifier.wrapContentSize()

/**
 * Uses the same bits as paddingEach: 0 start, 1 top, 2 end and 3 bottom, each defaulting to 0 dp,
 * but returns the values instead of a modifier.
 */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
    PaddingValues(
        start = dp(start, mask, 0, Dp(0f)),
        top = dp(top, mask, 1, Dp(0f)),
        end = dp(end, mask, 2, Dp(0f)),
        bottom = dp(bottom, mask, 3, Dp(0f)),
    )

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

/**
 * Wraps both floats as Dp and compares the results.
 */
fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
