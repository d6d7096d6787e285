/*
 * Measure policy for exactly two children. The first child is measured at a fixed width equal to
 * the gap in pixels, and its height, clamped to the incoming constraints, sets the height of the
 * second. The layout takes the second child's size and places it through PlacementBlock.
 */
package net.sydalor.android.flow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import net.sydalor.android.lambdas2.PlacementBlock;
import net.sydalor.android.unit.ConstraintChecks;
import net.sydalor.android.unit.ConstraintOps;
import net.sydalor.android.unit.Constraints;

public final class GapLayoutPolicy implements MeasurePolicy {
    public final float $gap;

    public GapLayoutPolicy(float gap) {
        this.$gap = gap;
    }

    @Override
    public final MeasureResult measure(MeasureScope Layout, List measurables, long constraints) {
        Intrinsics.checkNotNullParameter(Layout, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // Indexes 0 and 1 are read directly, so a list with fewer than two measurables throws.
        Measurable placeable = (Measurable) measurables.get(0);
        float gap = this.$gap;
        int gapPx = Layout.roundToPx(gap);
        if (gapPx < 0) {
            ConstraintChecks.throwIllegalArgument("width must be >= 0");
        }
        // For example, a gap of 8 dp at density 2 gives 16 px as both width bounds, with height
        // bounds 0 and Integer.MAX_VALUE.
        Placeable measured = placeable.measure(Constraints.create(gapPx, gapPx, 0, Integer.MAX_VALUE));
        int height = measured.height;
        // If that child reports 40 px but the constraints allow at most 30 px, the second child is
        // measured with 30 px passed as both height arguments.
        int constrainedHeight = Constraints.constrainHeight(height, constraints);
        Measurable placeable2 = (Measurable) measurables.get(1);
        Placeable measured2 = placeable2.measure(ConstraintOps.copy(constraints, 0, 0, constrainedHeight, constrainedHeight, 3));
        int width = measured2.width;
        int height2 = measured2.height;
        PlacementBlock layout = new PlacementBlock(measured2, 11);
        return MeasureScope.layout(Layout, width, height2, layout);
    }
}
