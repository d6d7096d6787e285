/*
 * Exposes the scrolling node's current offset (mode 0) or its offset limit (any other mode) as a
 * Float, read at call time. ScrollableModifierNode pairs the two modes as a ScrollAxisRange.
 */
package net.sydalor.android.sync3;

import kotlin.jvm.functions.Function0;

public final class OffsetBoundsProvider implements Function0 {
    public final int classId;
    public final ScrollableModifierNode node;

    public OffsetBoundsProvider(ScrollableModifierNode scrollableModifierNode, int i) {
        this.classId = i;
        this.node = scrollableModifierNode;
    }

    @Override
    public final Object invoke() {
        int offset;
        switch (this.classId) {
            case 0:
                offset = this.node.offsetState.currentOffset.getIntValue();
                break;
            default:
                offset = this.node.offsetState.offsetLimit.getIntValue();
                break;
        }
        return Float.valueOf(offset);
    }
}
