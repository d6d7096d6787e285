/*
 * Reports whether the shared LayoutScope offset can still move in one direction. It reads the
 * current offset and the limit each time it is invoked, so the answer follows state changes.
 */
package net.sydalor.android.sync3;

import kotlin.jvm.functions.Function0;

public final class CanScrollProvider implements Function0 {
    public final int classId;
    public final LayoutScope state;

    public CanScrollProvider(LayoutScope layoutScope, int i) {
        this.classId = i;
        this.state = layoutScope;
    }

    @Override
    public final Object invoke() {
        boolean z;
        // Mode 0 is true while currentOffset is below offsetLimit, for example 40 of 120. Any
        // other mode is true once currentOffset is above 0, so both modes are false at offset 0
        // with limit 0.
        switch (this.classId) {
            case 0:
                LayoutScope layoutScope = this.state;
                if (layoutScope.currentOffset.getIntValue() < layoutScope.offsetLimit.getIntValue()) {
                    z = true;
                } else {
                    z = false;
                }
                break;
            default:
                if (this.state.currentOffset.getIntValue() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                break;
        }
        return Boolean.valueOf(z);
    }
}
