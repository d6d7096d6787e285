/*
 * A layout and semantics node that lets a single child scroll along one axis. Measuring gives the
 * child unbounded space on that axis, clamps the node to its constraints, and writes the overflow,
 * viewport and content sizes into the shared LayoutScope. Placement then offsets the child by the
 * clamped current offset, and semantics expose that offset and its limit as a scroll range on the
 * matching axis. vertical picks the axis throughout, and offsetState must be set before measuring.
 */
package net.sydalor.android.sync3;

import androidx.compose.foundation.gestures.Orientation;

import net.sydalor.android.layout.CacheEntry;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import net.sydalor.android.node.IntrinsicScope;
import net.sydalor.android.node.LayoutModifierNode;
import net.sydalor.android.node.SemanticsModifierNode;
import net.sydalor.android.reflect.PropertyRef;
import net.sydalor.android.semantics.LayoutModifier;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import net.sydalor.android.semantics.ScrollAxisRange;
import net.sydalor.android.semantics.SemanticsKeys;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import net.sydalor.android.notificationcategory.Node2;
import net.sydalor.android.unit.Constraints;

public final class ScrollableModifierNode extends Node2 implements LayoutModifierNode, SemanticsModifierNode {
    public LayoutScope offsetState;
    public boolean vertical;

    @Override
    public final void applySemantics(SemanticsPropertyReceiver layoutNode) {
        SemanticsPropertiesKt.reset(layoutNode);
        // Both providers read offsetState when invoked, not when the range is built.
        ScrollAxisRange axisRange = new ScrollAxisRange(new OffsetBoundsProvider(this, 0), new OffsetBoundsProvider(this, 1));
        if (this.vertical) {
            LayoutModifier layoutModifier = SemanticsKeys.VERTICAL_SCROLL;
            PropertyRef property = SemanticsPropertiesKt.PROPERTIES[13];
            layoutNode.set(layoutModifier, axisRange);
            return;
        }
        LayoutModifier layoutModifier2 = SemanticsKeys.HORIZONTAL_SCROLL;
        PropertyRef property2 = SemanticsPropertiesKt.PROPERTIES[12];
        layoutNode.set(layoutModifier2, axisRange);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, CacheEntry cacheEntry, int i) {
        // Intrinsics pass MAX_VALUE along the scroll axis and keep the cross-axis size: a vertical
        // node asks for height at the given width, and a horizontal one asks at unbounded width.
        return cacheEntry.minIntrinsicHeight(this.vertical ? i : Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, CacheEntry cacheEntry, int i) {
        return cacheEntry.maxIntrinsicHeight(this.vertical ^ true ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, CacheEntry cacheEntry, int i) {
        // For widths the roles swap, and a vertical node passes the child an unbounded height
        // instead of the given one.
        if (this.vertical) {
            i = Integer.MAX_VALUE;
        }
        return cacheEntry.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, CacheEntry cacheEntry, int i) {
        return cacheEntry.maxIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, CacheEntry cacheEntry, long constraints) {
        // The constraints are checked for the scroll orientation before measuring.
        ClickableModifiers.checkConstraints(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        int childMaxHeight = this.vertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints);
        // The child gets minimum sizes of 0, a cross axis limited by the constraints and an
        // unbounded scroll axis, so it can grow past the viewport.
        Placeable placeable = cacheEntry.measure(Constraints.copy(constraints, 0, this.vertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5));
        int width = placeable.width;
        int maxWidth = Constraints.maxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = Constraints.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Overflow is how far the child exceeds the viewport on the scroll axis: a vertical child
        // of 800 with a max height of 500 gives height 500 and overflow 300.
        int overflow = placeable.height - height;
        int widthOverflow = placeable.width - width;
        if (!this.vertical) {
            overflow = widthOverflow;
        }
        // The overflow becomes the offset limit, and the scroll-axis viewport and content sizes
        // are stored before placement reads them.
        this.offsetState.updateOffsetLimit(overflow);
        this.offsetState.viewportSize.setIntValue(this.vertical ? height : width);
        LayoutScope scopeState = this.offsetState;
        scopeState.contentSize.setIntValue(this.vertical ? placeable.height : placeable.width);
        // The placement lambda is branch 0 of CompositeLambda, which clamps the offset to
        // 0..overflow.
        return MeasureScope.layout(measureScope, width, height, new CompositeLambda(this, overflow, placeable, 0));
    }
}
