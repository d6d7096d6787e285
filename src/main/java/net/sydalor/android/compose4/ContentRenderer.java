/*
 * Restart lambda for two state-driven composables. Kind 0 calls ComposeHelper.stateContent and any
 * other kind calls stateOverlay. Each gets the captured StateHolder, flag and content lambda, plus
 * the changed mask with bit 1 set through updateChangedFlags.
 */
package net.sydalor.android.compose4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.state.StateHolder;

public final class ContentRenderer implements kotlin.jvm.functions.Function2 {
    public final int $kindId;
    public final StateHolder $marker;
    public final boolean $flag;
    public final ComposableLambdaImpl $options;
    public final int $changed;

    public ContentRenderer(StateHolder marker, boolean flag, ComposableLambdaImpl options, int changed, int kindId) {
        this.$kindId = kindId;
        this.$marker = marker;
        this.$flag = flag;
        this.$options = options;
        this.$changed = changed;
    }

    /**
     * Reads only the Composer from the first argument; the second is unused.
     */
    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        int kindId = this.$kindId;
        androidx.compose.runtime.Composer var0 = (androidx.compose.runtime.Composer) paramObject1;
        switch (kindId) {
            case 0:
                {
                    int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.$changed | 1);
                    ComposeHelper.stateContent(this.$marker, this.$flag, this.$options, var0, changed);
                    break;
                }
            default:
                {
                    int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.$changed | 1);
                    ComposeHelper.stateOverlay(this.$marker, this.$flag, this.$options, var0, changed);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
