package net.sydalor.android.functions2;

import net.sydalor.android.l60.t1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class ScheduledAction implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 callback;
    public final net.sydalor.android.lt.b holder;

    /**
     * The parameter i is not stored; only caseIndex chooses the branch.
     */
    public ScheduledAction(boolean enabled, kotlin.jvm.functions.Function0 callback, net.sydalor.android.lt.b pane,int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.callback = callback;
        this.holder = pane;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        int i = this.caseIndex;
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        // both cases make the same call
        switch (i) {
            case 0:{
                // ComposerUtils.updateChangedFlags(1) turns 1 into the flags passed on to t1.e. The incoming changedFlags value
                // is not used beyond the null check above.
                int flags = ComposerUtils.updateChangedFlags(1);
                t1.e(this.enabled, this.callback, this.holder, composer, flags);
                break;
            }
            default:{
                int flags = ComposerUtils.updateChangedFlags(1);
                t1.e(this.enabled, this.callback, this.holder, composer, flags);
                break;
            }
        }
        // The return value is always Unit.INSTANCE, whichever case runs.
        return Unit.INSTANCE;
    }
}
