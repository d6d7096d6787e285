/*
 * Forwards Android memory-trim callbacks according to kind. With kind 0 the target is a Triplet
 * whose second element is a LazyCloseable, and each trim level is pushed into its trimEvents. Any
 * other kind treats the target as a TrimTarget.
 */
package net.sydalor.android.resultcleanup;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.holder.Triplet;
import net.sydalor.android.memory.TrimTarget;

public final class MemoryCallbacks implements ComponentCallbacks2 {
    public final int kind;
    public final Object target;

    public MemoryCallbacks(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private void onConfigurationApplied(Configuration configuration) {
    }

    private void reset() {
    }

    private void clearState() {
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        switch (this.kind) {
            case 0:
                // For kind 0 a null configuration is rejected with an exception. Other kinds
                // return without checking.
                Intrinsics.checkNotNullParameter(newConfig, "newConfig");
                return;
            default:
                return;
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        switch (this.kind) {
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        switch (this.kind) {
            case 0:
                ((LazyCloseable) ((Triplet) this.target).second).trimEvents.onNext(Integer.valueOf(level));
                return;
            default:
                // Level 40 is ComponentCallbacks2.TRIM_MEMORY_BACKGROUND, so only that level and
                // higher ones reach the target. There the target is dereferenced, which throws if
                // it is null.
                if (level >= 40) {
                    ((TrimTarget) this.target).getClass();
                    return;
                }
                return;
        }
    }
}
