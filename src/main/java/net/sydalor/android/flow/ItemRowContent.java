package net.sydalor.android.flow;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.uiutil.UiHelper;
import kotlin.jvm.functions.Function2;

/**
 * Places two rows side by side with the given spacing.
 */
public final class ItemRowContent implements Function2 {
    public final ComposableLambdaImpl $firstRow;
    public final ComposableLambdaImpl $secondRow;
    public final float $spacing;

    public ItemRowContent(float spacing, ComposableLambdaImpl firstRow, ComposableLambdaImpl secondRow, int changed) {
        this.$spacing = spacing;
        this.$firstRow = firstRow;
        this.$secondRow = secondRow;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Fixed flags 433 are passed regardless of the incoming changed value.
        int changedFlags = ComposerUtils.updateChangedFlags(433);
        UiHelper.twoSlotLayout(this.$spacing, this.$firstRow, this.$secondRow, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
