/*
 * Forwards Java calls to Compose layout. The float-based size, padding and offset forms go through
 * DpModifiers. Fill, intrinsic size, insets, clip, placement callbacks, Spacer, Box and the
 * Column, Row and Box measure policies call the Compose functions directly. Overloads without a
 * mask pass 0, so every given value is used, while the masked forms pass the caller's mask through
 * unchanged.
 */
package net.sydalor.android.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import kotlin.jvm.functions.Function1;

/**
 * The layout modifiers and measure policies that the compiled composables call as static
 * functions. Sizes are floats in dp; the Dp-taking ones go through DpModifiers. A trailing int is
 * the default mask of the Kotlin call: a set bit leaves that parameter at its default.
 */
public final class LayoutModifiers {

    /**
     * The class has only static members, and no instances are made.
     */
    private LayoutModifiers() {
    }

    /**
     * Applies the same dp on all four sides.
     */
    public static Modifier padding(Modifier modifier, float all) {
        return DpModifiers.paddingAll(modifier, all);
    }

    /**
     * Passes mask 0, so both the horizontal and the vertical values are applied as given.
     */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return DpModifiers.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return DpModifiers.paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    /**
     * Passes mask 0, so all four sides use the given values.
     */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return DpModifiers.paddingEach(modifier, start, top, end, bottom, 0);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return DpModifiers.paddingEach(modifier, start, top, end, bottom, mask);
    }

    /**
     * Makes the same call as the five-float padding with mask, under the DpModifiers function's
     * name.
     */
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return DpModifiers.paddingEach(modifier, start, top, end, bottom, mask);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return DpModifiers.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return DpModifiers.paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    /**
     * Another name for paddingSymmetric with mask 0.
     */
    public static Modifier paddingHorizontalVertical(Modifier modifier, float horizontal, float vertical) {
        return DpModifiers.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    /**
     * Makes a square, with width and height both set to size.
     */
    public static Modifier size(Modifier modifier, float size) {
        return DpModifiers.size(modifier, size);
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return DpModifiers.size(modifier, width, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return DpModifiers.width(modifier, width);
    }

    public static Modifier height(Modifier modifier, float height) {
        return DpModifiers.height(modifier, height);
    }

    // Four arguments: the min/max form with its mask.
    public static Modifier height(Modifier modifier, float min, float max, int mask) {
        return DpModifiers.heightIn(modifier, min, max, mask);
    }

    /**
     * Bit 0 of mask leaves min unspecified and bit 1 leaves max unspecified.
     */
    public static Modifier heightIn(Modifier modifier, float min, float max, int mask) {
        return DpModifiers.heightIn(modifier, min, max, mask);
    }

    public static Modifier widthIn(Modifier modifier, float min) {
        return DpModifiers.widthIn(modifier, min);
    }

    public static Modifier requiredWidth(Modifier modifier, float width) {
        return DpModifiers.requiredWidth(modifier, width);
    }

    /**
     * Passes mask 0, so both minimums are applied; they only take effect when the incoming
     * constraints set no minimum of their own.
     */
    public static Modifier defaultMinSize(Modifier modifier, float minWidth, float minHeight) {
        return DpModifiers.defaultMinSize(modifier, minWidth, minHeight, 0);
    }

    public static Modifier defaultMinSize(Modifier modifier, float minWidth, float minHeight, int mask) {
        return DpModifiers.defaultMinSize(modifier, minWidth, minHeight, mask);
    }

    /**
     * Fraction 1.0 fills the full maximum width.
     */
    public static Modifier fillMaxWidth(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1.0f);
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /**
     * Takes a fraction of the maximum height; for example, 0.5 takes half.
     */
    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return SizeKt.fillMaxHeight(modifier, fraction);
    }

    public static Modifier fillMaxSize(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1.0f);
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /**
     * Sizes the height to the content's minimum or maximum intrinsic height, as intrinsicSize
     * picks.
     */
    public static Modifier height(Modifier modifier, IntrinsicSize intrinsicSize) {
        return IntrinsicKt.height(modifier, intrinsicSize);
    }

    public static Modifier padding(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    public static PaddingValues paddingValues(float start, float top, float end, float bottom, int mask) {
        return DpModifiers.paddingValues(start, top, end, bottom, mask);
    }

    /**
     * Puts the given dp between neighbouring children.
     */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return DpModifiers.spacedBy(space);
    }

    /**
     * Measures the content at its own height and centres it vertically when the incoming minimum
     * is larger.
     */
    public static Modifier wrapContentHeight(Modifier modifier) {
        return DpModifiers.wrapContentHeight(modifier);
    }

    public static Modifier wrapContentSize(Modifier modifier) {
        return DpModifiers.wrapContentSize(modifier);
    }

    /**
     * The ratio is width divided by height, so 2.0 makes the width twice the height.
     */
    public static Modifier aspectRatio(Modifier modifier, float ratio) {
        return DpModifiers.aspectRatio(modifier, ratio);
    }

    /**
     * Bit 0 leaves x and bit 1 leaves y at 0 dp.
     */
    public static Modifier offset(Modifier modifier, float x, float y, int mask) {
        return DpModifiers.offset(modifier, x, y, mask);
    }

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }

    /**
     * The callback receives the layout coordinates after the element is placed.
     */
    public static Modifier onPlaced(Modifier modifier, Function1 onPlaced) {
        return OnPlacedModifierKt.onPlaced(modifier, onPlaced);
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /**
     * Passes 0 as the changed flags instead of a value from the caller.
     */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * Unlike spacer, this forwards the caller's changed flags.
     */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    // Column: a vertical arrangement with a horizontal alignment.
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    // Row: a horizontal arrangement with a vertical alignment.
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    // Box: the policy for the content alignment.
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // When propagateMinConstraints is true, the box's minimum constraints are passed on to its
        // children.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** PaddingValues(horizontal, vertical); a set bit of mask (1 horizontal, 2 vertical) leaves it 0. */
    public static PaddingValues paddingValues(float horizontal, int mask) {
        // The vertical parts are always passed as 0 and defaulted, so only the horizontal value
        // can appear. When mask & 1 is set, the call passes 15, which defaults all four sides to 0
        // dp; otherwise it passes 10 (bits 1 and 3), which defaults only top and bottom. Example:
        // (8, 0) gives 8 dp start and end, and (8, 1) gives no padding.
        return DpModifiers.paddingValues(horizontal, 0.0F, horizontal, 0.0F, (mask & 1) != 0 ? 15 : 10);
    }

    // BoxWithConstraints (the share card's text measures against the box's constraints).
    public static void boxWithConstraints(Modifier modifier, Alignment contentAlignment, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed) {
        // The changed argument is not forwarded; 0 is passed to ShareSheetCalls.boxWithConstraints
        // instead.
        net.sydalor.android.sharecard.ShareSheetCalls.boxWithConstraints(modifier, contentAlignment, content, composer, 0);
    }
}
