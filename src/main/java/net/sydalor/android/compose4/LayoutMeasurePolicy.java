/*
 * Measure policy that sizes its layout to the largest width and height the incoming constraints
 * allow. It hands the measurables and this policy to a MultiCallback that performs placement.
 */
package net.sydalor.android.compose4;

import java.util.List;

import net.sydalor.android.callbacks5.MultiCallback;

public final class LayoutMeasurePolicy implements androidx.compose.ui.layout.MeasurePolicy {
    public final kotlin.jvm.functions.Function0 $content;

    public LayoutMeasurePolicy(kotlin.jvm.functions.Function0 callback) {
        this.$content = callback;
    }

    @Override
    public final androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.MeasureScope target,
            List source, long p) {
        // The constraints arrive packed in the long p, and maxWidth and maxHeight read the two
        // bounds out of it.
        return androidx.compose.ui.layout.MeasureScope.layout(target, net.sydalor.android.unit.Constraints.maxWidth(p),
                net.sydalor.android.unit.Constraints.maxHeight(p), new MultiCallback(21, source, this));
    }
}
